// Stand-in for Google Mobile Ads' NativeAdOptions: the video options and media aspect ratio asked for.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.VideoOptions;

public class NativeAdOptions {
    public static final int NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2;

    /**
     * Unlike the public class, this stub has no getters, so the stored video options and aspect
     * ratio are never read back.
     */
    private final VideoOptions videoOptions;
    private final int mediaAspectRatio;

    private NativeAdOptions(VideoOptions videoOptions, int mediaAspectRatio) {
        this.videoOptions = videoOptions;
        this.mediaAspectRatio = mediaAspectRatio;
    }

    public static class Builder {
        private VideoOptions videoOptions;
        private int mediaAspectRatio;

        public Builder setVideoOptions(VideoOptions options) {
            videoOptions = options;
            return this;
        }

        public Builder setMediaAspectRatio(int ratio) {
            mediaAspectRatio = ratio;
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions(videoOptions, mediaAspectRatio);
        }
    }
}
