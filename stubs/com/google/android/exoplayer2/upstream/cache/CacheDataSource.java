// Stand-in for ExoPlayer 2's CacheDataSource: its factory only, wrapping an upstream factory with a cache.
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheDataSource {
    private CacheDataSource() {
    }

    public static final class Factory implements DataSource.Factory {
        private Cache cache;
        private DataSource.Factory upstreamDataSourceFactory;

        public Factory setCache(Cache cache) {
            this.cache = cache;
            return this;
        }

        public Factory setUpstreamDataSourceFactory(DataSource.Factory factory) {
            upstreamDataSourceFactory = factory;
            return this;
        }
    }
}
