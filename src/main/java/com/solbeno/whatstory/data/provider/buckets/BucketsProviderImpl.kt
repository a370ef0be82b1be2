/*
 * Images and videos each keep one stored id, read through getters whose default is -1. The exists
 * checks and getDownloadBuckets treat -1 as absent, so once deleteDownloadBuckets removes both
 * keys, both getters return -1 and the list comes back empty.
 */
package com.solbeno.whatstory.data.provider.buckets

import android.content.Context

/**
 * Keeps the media store bucket ids of the download folders in SharedPreferences; -1 means unset.
 */
class BucketsProviderImpl(context: Context) : BucketsProvider {

    private val preferences =
        context.getSharedPreferences(DOWNLOAD_BUCKETS, Context.MODE_PRIVATE)

    /**
     * apply writes to disk in the background, but a get right after it already reads the new value
     * from the in-memory preferences.
     */
    override fun setImagesDownloadBucket(bucketId: Long) {
        preferences.edit().putLong(IMAGES_BUCKET, bucketId).apply()
    }

    override fun getImagesDownloadBucket(): Long = preferences.getLong(IMAGES_BUCKET, -1L)

    override fun setVideosDownloadBucket(bucketId: Long) {
        preferences.edit().putLong(VIDEOS_BUCKET, bucketId).apply()
    }

    override fun getVideosDownloadBucket(): Long = preferences.getLong(VIDEOS_BUCKET, -1L)

    override fun isImagesDownloadBucketExists(): Boolean = getImagesDownloadBucket() != -1L

    override fun isVideosDownloadBucketExists(): Boolean = getVideosDownloadBucket() != -1L

    /**
     * Images come before videos and unset ids are dropped, e.g. images 12 with videos unset gives
     * [12].
     */
    override fun getDownloadBuckets(): List<Long> =
        listOf(getImagesDownloadBucket(), getVideosDownloadBucket()).filter { it != -1L }

    override fun deleteDownloadBuckets() {
        preferences.edit().remove(IMAGES_BUCKET).remove(VIDEOS_BUCKET).apply()
    }

    companion object {
        private const val DOWNLOAD_BUCKETS = "download_buckets"
        private const val IMAGES_BUCKET = "images"
        private const val VIDEOS_BUCKET = "videos"
    }
}
