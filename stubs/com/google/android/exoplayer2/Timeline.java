// Stand-in for ExoPlayer 2's Timeline: only the number of windows (one per media item) is known.
package com.google.android.exoplayer2;

public class Timeline {
    private final int windowCount;

    public Timeline(int windowCount) {
        this.windowCount = windowCount;
    }

    public int getWindowCount() {
        return windowCount;
    }
}
