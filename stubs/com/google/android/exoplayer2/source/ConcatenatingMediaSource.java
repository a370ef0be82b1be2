// Stand-in for ExoPlayer 2's ConcatenatingMediaSource: plays its sources one after another, one window each.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class ConcatenatingMediaSource extends BaseMediaSource {
    private final List<MediaSource> sources = new ArrayList<>();

    @Override
    public int getWindowCount() {
        int count = 0;
        for (MediaSource source : sources) count += source.getWindowCount();
        return count;
    }

    @Override
    public MediaItem getMediaItem(int windowIndex) {
        for (MediaSource source : sources) {
            if (windowIndex < source.getWindowCount()) return source.getMediaItem(windowIndex);
            windowIndex -= source.getWindowCount();
        }
        return null;
    }

    public void addMediaSource(MediaSource source) {
        sources.add(source);
        // The listener runs at once here; the library applies such changes on the player's
        // playback thread.
        notifyWindowCountChanged();
    }
}
