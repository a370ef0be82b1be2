/*
 * Declares get and set for separate image and video download bucket ids, existence checks for
 * each, and listing and deleting download buckets as a group.
 */
package com.solbeno.whatstory.data.provider.buckets

interface BucketsProvider {

    fun setImagesDownloadBucket(
        bucketId: Long
    )

    fun getImagesDownloadBucket(): Long

    fun setVideosDownloadBucket(
        bucketId: Long
    )

    fun getVideosDownloadBucket(): Long

    fun isImagesDownloadBucketExists(): Boolean

    fun isVideosDownloadBucketExists(): Boolean

    fun getDownloadBuckets(): List<Long>

    fun deleteDownloadBuckets()

}
