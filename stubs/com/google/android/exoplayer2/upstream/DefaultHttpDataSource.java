// Stand-in for ExoPlayer 2's DefaultHttpDataSource: its factory only; there is no network here.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSource {
    private DefaultHttpDataSource() {
    }

    public static final class Factory implements DataSource.Factory {
    }
}
