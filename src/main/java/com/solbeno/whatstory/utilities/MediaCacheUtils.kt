package com.solbeno.whatstory.utilities

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * The disk cache the media players read through. A folder may be opened by one cache only, so one
 * cache per folder is kept for the whole process.
 */
class MediaCacheUtils {
    companion object {
        private const val MAX_CACHE_BYTES = 100L * 1024 * 1024

        private val caches = HashMap<String, Cache>()

        @Synchronized
        fun getCache(directory: File, context: Context): Cache =
            caches.getOrPut(directory.absolutePath) {
                SimpleCache(
                    directory,
                    LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
                    ExoDatabaseProvider(context.applicationContext)
                )
            }
    }
}
