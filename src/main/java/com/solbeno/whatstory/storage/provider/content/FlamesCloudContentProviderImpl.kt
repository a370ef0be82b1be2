/*
 * Saves images, bitmaps and videos into Android's shared MediaStore collections, deletes media
 * with a fallback that asks the user for consent, and reads folders, per-folder media and
 * downloaded stories back as LiveData. Every insert follows one pattern: on API 29 and later a row
 * is inserted with RELATIVE_PATH and IS_PENDING set to 1, bytes are written through a file
 * descriptor, and IS_PENDING is then cleared; on older versions a real file is created, its path
 * is stored in DATA and it is passed to the media scanner afterwards. The readers launch on
 * GlobalScope with the IO dispatcher and post into LiveData that is returned at once, so callers
 * observe the result rather than await it. State is shared across calls through three reused
 * MutableLiveData fields and through the download bucket ids in BucketsProvider, which the first
 * story insert records and getDownloadedMedia later reads.
 */
package com.solbeno.whatstory.storage.provider.content

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.app.Activity
import android.app.RecoverableSecurityException
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.StrictMode
import android.provider.MediaStore
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.data.cloud.models.LocalStory
import com.solbeno.whatstory.data.provider.buckets.BucketsProvider
import com.solbeno.whatstory.storage.provider.content.models.LocalFile
import com.solbeno.whatstory.storage.provider.content.models.LocalImage
import com.solbeno.whatstory.storage.provider.content.models.LocalVideo
import com.solbeno.whatstory.storage.provider.content.models.MediaFolder

import java.io.ByteArrayOutputStream
import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Holds no per-call state besides the LiveData fields below; every MediaStore access goes through
 * the given Context's contentResolver.
 */
class FlamesCloudContentProviderImpl(
    private val context: Context,
    private val bucketsProvider: BucketsProvider
) : FlamesCloudContentProvider {

    /**
     * Reused by every getImageFolders call, so observers of the public LiveData receive each new
     * scan without having to re-subscribe.
     */
    private val _retrievedImageFolders: MutableLiveData<List<MediaFolder>> = MutableLiveData()
    override val retrievedImageFolders: LiveData<List<MediaFolder>>
        get() = _retrievedImageFolders

    /**
     * Backing field for getVideoFolders; it is shared in the same way as the image folder field.
     */
    private val _retrievedVideoFolders: MutableLiveData<List<MediaFolder>> = MutableLiveData()
    override val retrievedVideoFolders: LiveData<List<MediaFolder>>
        get() = _retrievedVideoFolders

    /**
     * Filled only by getDownloadedMedia, which posts the merged and sorted image and video story
     * list here.
     */
    private val _retrievedDownloadedFiles: MutableLiveData<List<LocalStory>> = MutableLiveData()
    override val retrievedDownloadedFiles: LiveData<List<LocalStory>>
        get() = _retrievedDownloadedFiles

    /**
     * Request code 43 is hard-coded, so the activity's onActivityResult must check for 43 to pick
     * up the camera result.
     */
    override fun getImageThroughCamera(activity: Activity) {
        //Camera Intent
        activity.startActivityForResult(getCameraIntentAndUri(), 43)
    }

    /**
     * Uses the same request code 43 as the activity overload; the fragment receives the result in
     * its own onActivityResult.
     */
    override fun getImageThroughCamera(fragment: Fragment) {
        //Camera Intent
        fragment.startActivityForResult(getCameraIntentAndUri(), 43)
    }

    /**
     * Only the capture action is set on the intent, with no output location extra, so the camera
     * app decides what it returns in the result.
     */
    private fun getCameraIntentAndUri(): Intent {
        //Camera Intent
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // reset the VM policy to a default one
        val builder: StrictMode.VmPolicy.Builder = StrictMode.VmPolicy.Builder()
        // Replaces the process-wide VM policy with an empty one, which drops any VM checks set
        // earlier in the process, not just for this intent.
        StrictMode.setVmPolicy(builder.build())

        return intent
    }

    /**
     * Inserts the file provided at specified location (DCIM/FlamesCloud/...) for
     * all storage types
     **/
    override fun insertImageFileAtLocation(
        name: String,
        dir: String,
        file: File
    ): LocalFile? {
        // A missing or zero-length source returns null before any MediaStore row is created, so no
        // empty pending entry is left behind.
        if (!file.exists() || file.length() == 0L) return null
        val contentResolver = context.contentResolver
        // VERSION_CODES.Q is API 29, where RELATIVE_PATH and IS_PENDING exist and
        // VOLUME_EXTERNAL_PRIMARY can be used.
        val isScopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        val collection =
            MediaStore.Images.Media
                .getContentUri(if (isScopedStorage) MediaStore.VOLUME_EXTERNAL_PRIMARY else MediaStore.VOLUME_EXTERNAL)

        val values = ContentValues().apply {
            put(MediaStore.Files.FileColumns.DISPLAY_NAME, name)
        }
        // Set only in the legacy branch, where it holds the file path for the media scanner; it
        // stays null on scoped storage.
        var dest: String? = null
        if (isScopedStorage) {
            values.apply {
                put(
                    MediaStore.Files.FileColumns.RELATIVE_PATH,
                    dir
                )
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        } else {
            // Example: dir "Pictures/FlamesCloud/Stories" and name "a.jpg" resolve to <external
            // storage root>/Pictures/FlamesCloud/Stories/a.jpg.
            val f = File(Environment.getExternalStoragePublicDirectory(""), "$dir/$name")
            if (f.parentFile?.exists() == false) f.parentFile?.mkdirs()
            // Creates an empty file when none exists, so DATA points at a real file before the
            // insert; an existing non-empty file is kept and then written through the descriptor.
            if (!f.exists() || f.length() == 0L) f.createNewFile()
            dest = f.path
            values.put(MediaStore.Files.FileColumns.DATA, f.absolutePath)
        }
        val uri = contentResolver.insert(collection, values)
        uri?.let {
            // Reads the whole source file into memory and writes it in one call; `use` closes the
            // descriptor even if the write throws.
            contentResolver.openFileDescriptor(uri, "w", null).use { pfd ->
                ParcelFileDescriptor.AutoCloseOutputStream(pfd).write(file.readBytes())
            }
            if (isScopedStorage) {
                // values is cleared first so this update changes only IS_PENDING and does not
                // write the name or path again.
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                contentResolver.update(uri, values, null, null)
            } else {
                scanNewFile(arrayOf(dest!!))
            }

            // if images download bucket is not set, then set bucket from given uri
            if (!bucketsProvider.isImagesDownloadBucketExists() && dir == DIRECTORY_IMAGES_STORIES)
                getFileBucketId(uri)?.let {
                    bucketsProvider.setImagesDownloadBucket(it)
                }

            // The size reported is that of the source file, and the path is relative to the
            // external storage root rather than absolute.
            return LocalFile(
                name,
                uri,
                file.length(),
                "$dir/$name"
            )
        }

        // Reached only when the MediaStore insert returned no URI.
        return null
    }

    /**
     * Inserts the bitmap provided at specified location (DCIM/FlamesCloud/...) for
     * all storage types
     **/
    override fun insertImageBitmapAtLocation(
        name: String,
        dir: String,
        bitmap: Bitmap
    ): LocalFile? {
        // There is no existence check like the one in the file variants, because the bytes come
        // from the bitmap.
        val contentResolver = context.contentResolver
        val isScopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        val collection =
            MediaStore.Images.Media
                .getContentUri(if (isScopedStorage) MediaStore.VOLUME_EXTERNAL_PRIMARY else MediaStore.VOLUME_EXTERNAL)

        val values = ContentValues().apply {
            // ".jpeg" is appended here and in the paths, but the returned LocalFile keeps the bare
            // name, so with name "cover" its name is "cover" and its path ends in "cover.jpeg".
            put(MediaStore.Files.FileColumns.DISPLAY_NAME, "$name.jpeg")
        }
        var dest: String? = null
        if (isScopedStorage) {
            values.apply {
                put(
                    MediaStore.Files.FileColumns.RELATIVE_PATH,
                    dir
                )
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        } else {
            val f = File(Environment.getExternalStoragePublicDirectory(""), "$dir/$name.jpeg")
            if (f.parentFile?.exists() == false) f.parentFile?.mkdirs()
            if (!f.exists() || f.length() == 0L) f.createNewFile()
            dest = f.path
            values.put(MediaStore.Files.FileColumns.DATA, f.absolutePath)
        }
        val uri = contentResolver.insert(collection, values)
        uri?.let {
            val stream = ByteArrayOutputStream()
            // Compresses to JPEG at quality 100 into memory first, so the byte count is known
            // before the descriptor is opened.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            contentResolver.openFileDescriptor(uri, "w", null).use { pfd ->
                ParcelFileDescriptor.AutoCloseOutputStream(pfd).write(stream.toByteArray())
            }
            if (isScopedStorage) {
                values.clear()
                values.put(MediaStore.Images.Media.IS_PENDING, 0)
                // Clearing IS_PENDING publishes the image, just as in insertImageFileAtLocation.
                contentResolver.update(uri, values, null, null)
            } else {
                scanNewFile(arrayOf(dest!!))
            }

            // The size is the compressed JPEG byte count, not the in-memory size of the bitmap;
            // unlike the image file variant, no download bucket is recorded here.
            return LocalFile(name, uri, stream.size().toLong(), "$dir/$name.jpeg")
        }

        return null
    }

    /**
     * Same insert, write and publish sequence as insertImageFileAtLocation, but against the Video
     * collection.
     */
    override fun insertVideoFileAtLocation(name: String, dir: String, file: File): LocalFile? {
        // A missing or empty source returns null before any row or file is created.
        if (!file.exists() || file.length() == 0L) return null
        val contentResolver = context.contentResolver
        val isScopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        val collection =
            MediaStore.Video.Media
                .getContentUri(if (isScopedStorage) MediaStore.VOLUME_EXTERNAL_PRIMARY else MediaStore.VOLUME_EXTERNAL)
        val values = ContentValues().apply {
            put(MediaStore.Files.FileColumns.DISPLAY_NAME, name)
        }
        var dest: String? = null
        if (isScopedStorage) {
            values.apply {
                put(
                    MediaStore.Files.FileColumns.RELATIVE_PATH,
                    dir
                )
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
        } else {
            // Legacy path example: dir "Movies/FlamesCloud/Stories" and name "v.mp4" resolve to
            // <external storage root>/Movies/FlamesCloud/Stories/v.mp4.
            val f = File(Environment.getExternalStoragePublicDirectory(""), "$dir/$name")
            if (f.parentFile?.exists() == false) f.parentFile?.mkdirs()
            if (!f.exists() || f.length() == 0L) f.createNewFile()
            dest = f.path
            values.put(MediaStore.Files.FileColumns.DATA, f.absolutePath)
        }
        val uri = contentResolver.insert(collection, values)
        uri?.let {
            // The whole video is loaded with readBytes before writing, so memory use grows with
            // the file size.
            contentResolver.openFileDescriptor(uri, "w", null).use { pfd ->
                ParcelFileDescriptor.AutoCloseOutputStream(pfd).write(file.readBytes())
            }
            if (isScopedStorage) {
                values.clear()
                // Clearing IS_PENDING makes the video visible to other apps on API 29 and later.
                values.put(MediaStore.Video.Media.IS_PENDING, 0)
                contentResolver.update(uri, values, null, null)
            } else {
                scanNewFile(arrayOf(dest!!))
            }

            //if videos download bucket is not set, then set bucket from given uri
            if (!bucketsProvider.isVideosDownloadBucketExists())
                // Unlike the image variant there is no directory check, so the first successful
                // video insert in any directory records the videos bucket.
                getFileBucketId(uri)?.let {
                    bucketsProvider.setVideosDownloadBucket(it)
                }

            return LocalFile(
                name,
                uri,
                file.length(),
                "$dir/$name"
            )
        }

        // Reached only when insert returned no URI.
        return null
    }

    /**
     * The delete itself runs on the caller's dispatcher; only the callbacks are moved to Main
     * through GlobalScope, so they can run after this function has returned.
     */
    override suspend fun deleteFile(
        uri: Uri,
        onSuccessListener: () -> Unit,
        onErrorListener: (RuntimeException) -> Unit,
        onRequestAction: (IntentSender) -> Unit
    ) {
        // SecurityException is caught before the general Exception handler, so permission failures
        // take the consent path and are not reported as plain errors.
        try {
            // first try remove request without asking user
            context.contentResolver.delete(uri, null, null)
            // The deleted row count is not checked, so success is posted whenever delete returns
            // without throwing, including when it matched zero rows.
            GlobalScope.launch(Dispatchers.Main) { onSuccessListener() }
        } catch (securityException: SecurityException) {
            // if remove request failed, then request user permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On API 29 and later, a RecoverableSecurityException carries a user action whose
                // IntentSender the caller can launch to ask for consent before deleting again.
                val recoverableSecurityException =
                    securityException as? RecoverableSecurityException
                val intentSender =
                    recoverableSecurityException?.userAction
                        ?.actionIntent?.intentSender

                GlobalScope.launch(Dispatchers.Main) {
                    // If the exception is not recoverable or has no action, the error callback
                    // receives the security exception wrapped in a RuntimeException.
                    intentSender?.let { onRequestAction(it) }
                        ?: onErrorListener(
                            RuntimeException(
                                securityException.message,
                                securityException
                            )
                        )
                }
            } else
                GlobalScope.launch(Dispatchers.Main) {
                    // Before API 29 there is no consent flow, so a SecurityException always goes
                    // to the error callback.
                    onErrorListener(
                        RuntimeException(
                            securityException.message,
                            securityException
                        )
                    )
                }
        } catch (e: Exception) {
            // Any other failure, such as an invalid URI, is wrapped so that the error callback
            // always receives a RuntimeException.
            GlobalScope.launch(Dispatchers.Main) {
                onErrorListener(RuntimeException(e.message, e))
            }
        }
    }

    override fun scanNewFile(paths: Array<String>) {
        // Null MIME types let the scanner infer the type from each path; with no callback,
        // completion is not reported and the scan runs asynchronously.
        MediaScannerConnection.scanFile(context, paths, null, null)
    }

    /**
     * Returns null when storage is not readable, when the query yields no cursor or no row, or
     * when reading throws; the caller then leaves the bucket unset.
     */
    private fun getFileBucketId(uri: Uri): Long? {
        val projection = arrayOf(MediaStore.Files.FileColumns.BUCKET_ID)
        if (Permissions.isExternalStorageReadable()) {
            val cursor =
                context.contentResolver.query(uri, projection, null, null, null)
            cursor?.use {
                try {
                    if (cursor.moveToFirst()) {
                        val bucketIdColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID)
                        // Returning from inside `use` still closes the cursor.
                        return cursor.getLong(bucketIdColumn)
                    }
                } catch (_: Exception) {
                }
            }
        }
        return null
    }

    /**
     * Returns the display name without its extension, paired with the MIME subtype, or null when
     * storage is not readable or the lookup fails.
     */
    override fun getImageNameAndType(uri: Uri): Pair<String, String>? {
        val projection = arrayOf(
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.MIME_TYPE
        )

        if (Permissions.isExternalStorageReadable()) {
            val cursor =
                context.contentResolver.query(uri, projection, null, null, null)
            cursor?.use {
                try {
                    if (cursor.moveToFirst()) {
                        val nameColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                        val typeColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)

                        val name =
                            cursor.getString(nameColumn)
                        val type =
                            cursor.getString(typeColumn)
                                .removePrefix("image/")

                        var lastDotIndex = name.lastIndexOf(".")

                        // without a usable extension the whole name is kept
                        lastDotIndex = if (lastDotIndex > 0 && lastDotIndex < name.length - 1)
                            // Examples: "photo.final.png" cuts at index 11 and gives
                            // "photo.final"; ".hidden" has its dot at index 0 and "name." ends
                            // with a dot, so both names are kept whole.
                            lastDotIndex
                        else
                            name.length

                        val onlyName = name.substring(0, lastDotIndex)

                        // A null name or MIME type makes the calls above throw; the empty catch
                        // then turns that into a null result.
                        return Pair(onlyName, type)
                    }
                } catch (_: Exception) {
                }
            }
        }
        return null
    }

    override suspend fun getVideoFolders(): LiveData<List<MediaFolder>> {
        // Returns the shared video LiveData at once; it is updated when the background scan
        // finishes.
        return getMediaFolders(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            _retrievedVideoFolders
        )
    }

    override suspend fun getImageFolders(): LiveData<List<MediaFolder>> {
        // Returns the shared image LiveData at once, with the same asynchronous update as the
        // video variant.
        return getMediaFolders(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            _retrievedImageFolders
        )
    }

    /**
     * Groups every row of the collection by bucket id into MediaFolder entries, in the order each
     * bucket first appears in the cursor.
     */
    private fun getMediaFolders(
        allMediaUri: Uri,
        retrievedMediaFolders: MutableLiveData<List<MediaFolder>>
    ): LiveData<List<MediaFolder>> {
        // run on the IO dispatcher
        GlobalScope.launch(Dispatchers.IO) {
            val folders = ArrayList<MediaFolder>()
            // Holds the same bucket ids as folders and is used only to check whether a row starts
            // a new folder.
            val bucketIdList = ArrayList<Long>()

            // The Images column names are also used for the video URI; they are the same shared
            // media column constants.
            val projection = arrayOf(
                MediaStore.MediaColumns._ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.BUCKET_ID
            )

            if (Permissions.isExternalStorageReadable()) {
                val cursor =
                    context.contentResolver.query(allMediaUri, projection, null, null, null)
                cursor?.let {
                    try {
                        if (cursor.moveToFirst()) {
                            val idColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
                            val titleColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
                            val bucketIdColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)

                            do {
                                // Get values of columns for a given media item.
                                val id = cursor.getLong(idColumn)
                                val title = cursor.getString(titleColumn)
                                val bucketId = cursor.getLong(bucketIdColumn)

                                val mediaContentUri = ContentUris.withAppendedId(allMediaUri, id)

                                // check if bucketIdList already has the bucketId
                                if (bucketIdList.contains(bucketId)) {
                                    // Each later row of the same bucket overwrites firstMediaUri,
                                    // so after the loop it holds the URI of the last row seen for
                                    // that bucket.
                                    val existedFolder = folders.firstOrNull { it.bucketId == bucketId }
                                    existedFolder?.let {
                                        it.firstMediaUri = mediaContentUri
                                        it.increaseMediaNumber()
                                    }
                                    // In a Kotlin do-while, continue still evaluates moveToNext,
                                    // so the loop moves on to the next row instead of repeating
                                    // this one.
                                    continue
                                }

                                // if bucketIdList doesn't have the bucketId, then the bucketId is new and
                                // so add it to the bucketIdList, too
                                bucketIdList.add(bucketId)

                                // A new folder starts from its first row's URI and bucket name;
                                // increaseMediaNumber is then called once for this row and once
                                // for each later row of the bucket.
                                val mediaFolder =
                                    MediaFolder(title, bucketId, mediaContentUri)
                                folders.add(mediaFolder)

                                // increase mediaNumber of recently created folder
                                mediaFolder.increaseMediaNumber()

                            } while (cursor.moveToNext())
                        }
                        cursor.close()
                    } catch (e: Exception) {
                        Log.e("Trace_FlamesCloud", e.message, e)
                    }
                }
            }

            // Posts even when permission is missing or the query failed, so observers receive an
            // empty list instead of nothing.
            retrievedMediaFolders.postValue(folders)
        }

        // Returned before the coroutine finishes; observers see the new list only after postValue
        // runs.
        return retrievedMediaFolders
    }

    /**
     * Unlike the folder readers, each call creates and returns its own LiveData.
     */
    override suspend fun getVideosByFolder(bucketId: Long): LiveData<List<LocalVideo>> {
        val localVideos = MutableLiveData<List<LocalVideo>>()
        // run on the IO dispatcher
        GlobalScope.launch(Dispatchers.IO) {
            val videos = ArrayList<LocalVideo>()
            val videoCollection =
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI

            val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DURATION
            )

            if (Permissions.isExternalStorageReadable()) {
                val cursor =
                    context.contentResolver.query(
                        videoCollection,
                        projection,
                        "${MediaStore.Video.Media.BUCKET_ID} = ?",
                        arrayOf(bucketId.toString()),
                        null
                    )
                cursor?.let {
                    try {
                        if (cursor.moveToFirst()) {
                            val idColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                            val nameColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
                            val sizeColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                            val typeColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
                            val durationColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)

                            do {
                                // Get values of columns for a given video.
                                val id = cursor.getLong(idColumn)
                                val name = cursor.getString(nameColumn)
                                val size = cursor.getLong(sizeColumn)
                                val type =
                                    cursor.getString(typeColumn)
                                val duration = cursor.getLong(durationColumn)
                                // Examples: "clip.mp4" gives "mp4"; "clip" with MIME "video/webm"
                                // has no dot, falls back to the MIME type and gives "webm".
                                val extension =
                                    name.substringAfterLast('.', "")
                                        .ifBlank { type.removePrefix("video/") }

                                val mediaContentUri =
                                    ContentUris.withAppendedId(videoCollection, id)

                                videos += LocalVideo(
                                    duration,
                                    name,
                                    id,
                                    mediaContentUri,
                                    size,
                                    extension
                                )

                            } while (cursor.moveToNext())
                        }
                        cursor.close()
                    } catch (e: Exception) {
                        Log.e("Trace_FlamesCloud", e.message, e)
                    }
                }
            }
            // reverse the existed videoList to show latest videos at first
            videos.reverse()
            // No sort order is passed to the query, so this is the reverse of the order the
            // provider returns.
            localVideos.postValue(videos)
        }

        return localVideos
    }

    /**
     * Same flow as getVideosByFolder, but for images and without a duration column.
     */
    override suspend fun getImagesByFolder(bucketId: Long): LiveData<List<LocalImage>> {
        val localImages = MutableLiveData<List<LocalImage>>()
        // run on the IO dispatcher
        GlobalScope.launch(Dispatchers.IO) {
            val images = ArrayList<LocalImage>()
            val imageCollection =
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI

            val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.Media.MIME_TYPE
            )

            if (Permissions.isExternalStorageReadable()) {
                val cursor =
                    context.contentResolver.query(
                        imageCollection,
                        projection,
                        "${MediaStore.Images.Media.BUCKET_ID} = ?",
                        arrayOf(bucketId.toString()),
                        null
                    )
                cursor?.let {
                    try {
                        if (cursor.moveToFirst()) {
                            val idColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
                            val nameColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
                            val sizeColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
                            val typeColumn =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)

                            do {
                                // Get values of columns for a given image.
                                val id = cursor.getLong(idColumn)
                                val name = cursor.getString(nameColumn)
                                val size = cursor.getLong(sizeColumn)
                                val type =
                                    cursor.getString(typeColumn)
                                // Example: "img.png" gives "png"; "img" with "image/jpeg" gives
                                // "jpeg".
                                val extension =
                                    name.substringAfterLast('.', "")
                                        .ifBlank { type.removePrefix("image/") }

                                val mediaContentUri =
                                    ContentUris.withAppendedId(imageCollection, id)

                                images += LocalImage(name, id, mediaContentUri, size, extension)

                            } while (cursor.moveToNext())
                        }
                        cursor.close()
                    } catch (e: Exception) {
                        Log.e("Trace_FlamesCloud", e.message, e)
                    }
                }
            }
            // reverse the existed imageList to show latest images at first
            images.reverse()
            // Posts the list even when it is empty.
            localImages.postValue(images)
        }

        return localImages
    }

    /**
     * get images and videos in {DIRECTORY_IMAGES_STORIES & DIRECTORY_VIDEO_STORIES} folders
     **/
    override fun getDownloadedMedia(): LiveData<List<LocalStory>> {
        // run on the IO dispatcher
        GlobalScope.launch(Dispatchers.IO) {
            val appStories = arrayListOf<LocalStory>()

            // -1L means no images bucket has been stored yet, so the images query is skipped; the
            // bucket is set by insertImageFileAtLocation.
            val imagesBucketId = bucketsProvider.getImagesDownloadBucket()
            val imagesJob =
                if (imagesBucketId != -1L) async {
                    getMediaStory(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        imagesBucketId, DIRECTORY_IMAGES_STORIES, "image/", 2
                    )
                } else null

            // The videos bucket is recorded by insertVideoFileAtLocation; -1L skips the query.
            val videosBucketId = bucketsProvider.getVideosDownloadBucket()
            val videosJob =
                if (videosBucketId != -1L) async {
                    getMediaStory(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        videosBucketId, DIRECTORY_VIDEO_STORIES, "video/", 0
                    )
                } else null

            // A skipped job adds an empty list, so one missing bucket still lets the other
            // bucket's stories through.
            appStories += (imagesJob?.await() ?: arrayListOf()) +
                    (videosJob?.await() ?: arrayListOf())

            // order local media by modified time
            if (appStories.size > 1) appStories.sortByDescending { it.modified }

            // Posts to the shared field, which is also what this function returns at once.
            _retrievedDownloadedFiles.postValue(appStories)
        }

        return retrievedDownloadedFiles
    }

    /**
     * This method can be used to get story messages from local storage.
     * Fill in the parameters according to the explanations below.
     *
     * @param mediaUri
     *  implicit uri for media [IMAGE or VIDEO] e.g.
     *  [MediaStore.Images.Media.EXTERNAL_CONTENT_URI]
     * @param bucketId
     *  bucket id of story folder in media storage [IMAGE or VIDEO] e.g.
     *  MediaStore.Images.Media.BUCKET_ID
     * @param dir
     *  directory of the story folder name in media storage [IMAGE or VIDEO]
     *  which stories stored in e.g.
     *  DIRECTORY_IMAGES_STORIES e.g. "Pictures/FlamesCloud/Stories"
     * @param prefix
     *  mime type of the stories e.g. "image/"
     * @param type
     *  story type of the media e.g. 2 for image
     */
    suspend fun getMediaStory(
        mediaUri: Uri,
        bucketId: Long,
        dir: String,
        prefix: String,
        type: Int
    ): List<LocalStory> {
        val localStories = arrayListOf<LocalStory>()
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATE_MODIFIED
        )

        if (Permissions.isExternalStorageReadable()) {
            val cursor =
                context.contentResolver.query(
                    mediaUri,
                    projection,
                    "${MediaStore.Files.FileColumns.BUCKET_ID} = ?",
                    arrayOf(bucketId.toString()),
                    null
                )
            cursor?.let {
                try {
                    if (cursor.moveToFirst()) {
                        val idColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
                        val nameColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME)
                        val sizeColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
                        val lastModifiedColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_MODIFIED)
                        val typeColumn =
                            cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE)

                        do {
                            // Get values of columns for a given story.
                            val id = cursor.getLong(idColumn)
                            val name = cursor.getString(nameColumn)
                            val size = cursor.getLong(sizeColumn)
                            // Example: a DATE_MODIFIED of 1,000 seconds becomes 1,000,000
                            // milliseconds.
                            val lastModified =
                                cursor.getLong(lastModifiedColumn) * 1000L // mul 1000 to convert it to millisecond
                            val mimeType = cursor.getString(typeColumn)

                            // The content URI is the collection URI with the row id appended, e.g.
                            // .../media/42 for id 42.
                            val mediaContentUri =
                                ContentUris.withAppendedId(mediaUri, id)

                            // The path is built from dir and the display name, not read from the
                            // row, so it points into dir even if the bucket's files lie elsewhere;
                            // type is passed through unchanged (2 for images and 0 for videos in
                            // getDownloadedMedia).
                            localStories += LocalStory(
                                mediaContentUri,
                                File(
                                    Environment.getExternalStoragePublicDirectory(""),
                                    "$dir/$name"
                                ).path,
                                name,
                                mimeType,
                                size,
                                lastModified,
                                type
                            )

                        } while (cursor.moveToNext())
                    }
                    // Closing here releases the cursor once all rows have been read.
                    cursor.close()
                } catch (e: Exception) {
                    Log.e("Trace_FlamesCloud", e.message, e)
                }
            }
        }

        // An empty list is returned when storage is not readable, no cursor is returned or reading
        // throws.
        return localStories
    }

    /**
     * The directory constants are relative to the external storage root; they are used as
     * RELATIVE_PATH on API 29 and later and joined to the root on older versions.
     */
    companion object {
        const val DIRECTORY_CAMERA_PROFILE_COVERS = "DCIM/FlamesCloud/Camera/ProfileCovers"
        const val DIRECTORY_PROFILE_COVERS = "Pictures/FlamesCloud/ProfileCovers"
        const val DIRECTORY_CAMERA_PROFILE_PICTURES = "DCIM/FlamesCloud/Camera/ProfilePictures"
        const val DIRECTORY_PROFILE_PICTURES = "Pictures/FlamesCloud/ProfilePictures"
        const val DIRECTORY_CAMERA_STORIES = "DCIM/FlamesCloud/Camera/Stories"
        const val DIRECTORY_IMAGES_STORIES = "Pictures/FlamesCloud/Stories"
        const val DIRECTORY_VIDEO_STORIES = "Movies/FlamesCloud/Stories"
        /**
         * 1024 as a float, so the divisions in formatSize keep their fractional part.
         */
        private const val BYTE = 1024.0f

        /**
         * Under 1,048,576 bytes the size is shown in KB, otherwise in MB: 1536 gives "1.50 KB",
         * 3145728 gives "3.00 MB", 0 gives "0.00 KB".
         */
        fun formatSize(bytes: Long): String {
            var result = bytes.toFloat()
            val suffix: String
            if (result < BYTE * BYTE) {
                result /= BYTE
                suffix = " KB"
            } else {
                result /= BYTE * BYTE
                suffix = " MB"
            }
            // String.format uses the default locale, so the decimal separator can be a comma, e.g.
            // "1,50 KB".
            return "${String.format("%.2f", result)}$suffix"
        }
    }

}
