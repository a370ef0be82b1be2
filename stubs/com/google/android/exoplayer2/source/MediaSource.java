// Stand-in for ExoPlayer 2's MediaSource. A player stand-in decodes nothing: it only needs to know how many windows
// (media items) a source has, which item plays in each, and when that number changes.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public interface MediaSource {
    int getWindowCount();

    /** The media item of a window, or null for an index outside the source. */
    MediaItem getMediaItem(int windowIndex);

    /** The listener runs whenever getWindowCount() changes; null removes it. */
    void setOnWindowCountChanged(Runnable listener);
}
