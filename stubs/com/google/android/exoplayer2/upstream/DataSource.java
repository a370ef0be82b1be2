// Stand-in for ExoPlayer 2's DataSource: the stand-in player reads no media data, so it is a type only.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    interface Factory {
    }
}
