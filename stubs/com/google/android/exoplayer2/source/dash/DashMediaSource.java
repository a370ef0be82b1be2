// Stand-in for ExoPlayer 2's DashMediaSource: one media item (a DASH manifest), nothing is fetched.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DashMediaSource extends BaseMediaSource {
    private final MediaItem mediaItem;

    private DashMediaSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    @Override
    public MediaItem getMediaItem(int windowIndex) {
        return windowIndex == 0 ? mediaItem : null;
    }

    public static final class Factory {
        /**
         * The factory argument is ignored; the library loads the manifest through it.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }

        public DashMediaSource createMediaSource(MediaItem mediaItem) {
            return new DashMediaSource(mediaItem);
        }
    }
}
