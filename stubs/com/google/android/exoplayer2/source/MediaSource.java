// Stand-in for ExoPlayer 2's MediaSource. A player stand-in decodes nothing: it only needs to know how many windows
// (media items) a source has and when that number changes.
package com.google.android.exoplayer2.source;

public interface MediaSource {
    int getWindowCount();

    /** The listener runs whenever getWindowCount() changes; null removes it. */
    void setOnWindowCountChanged(Runnable listener);
}
