// Stand-in for ExoPlayer 2's TrackGroupArray: only how many track groups there are.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
    public final int length;

    public TrackGroupArray(int length) {
        this.length = length;
    }

    public boolean isEmpty() {
        return length == 0;
    }
}
