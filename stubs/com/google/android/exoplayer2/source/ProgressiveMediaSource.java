// Stand-in for ExoPlayer 2's ProgressiveMediaSource: one media item (a plain media file), nothing is fetched.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.upstream.DataSource;

public final class ProgressiveMediaSource extends BaseMediaSource {
    private final MediaItem mediaItem;

    private ProgressiveMediaSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public MediaItem getMediaItem(int windowIndex) {
        return windowIndex == 0 ? mediaItem : null;
    }

    public static final class Factory {
        /**
         * The factory argument is ignored; the library loads the media through it.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public ProgressiveMediaSource createMediaSource(MediaItem mediaItem) {
            return new ProgressiveMediaSource(mediaItem);
        }
    }
}
