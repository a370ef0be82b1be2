/*
 * Builds Firebase Storage references for a fixed folder tree and uses them to upload, download and
 * display media. An integer type code chosen by each caller selects the folder, and each method
 * maps the codes slightly differently. Uploads and downloads first check connectivity, start a
 * Firebase task, and report back through the listeners passed in. Image display goes through
 * Glide, which loads straight from a StorageReference. The class holds no mutable state: all
 * references are built once in the constructor from the application context and the default
 * storage bucket.
 */
package com.solbeno.whatstory.storage.cloud

import android.accounts.NetworkErrorException
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.internal.exceptions.UriNotFoundException
import com.solbeno.whatstory.storage.cloud.models.UploadState
import java.io.File
import java.io.IOException

/**
 * Keeps only the application context, so an instance can outlive the activity that created it.
 */
class StorageManager(context: Context) {
    private val appContext: Context = context.applicationContext

    // External cache dir when writable and available, otherwise the internal cache dir
    val cacheFile: File = appContext.run {
        val externalDir = if (Permissions.isExternalStorageWritable()) externalCacheDir else null
        externalDir ?: cacheDir
    }

    /**
     * Root of the default bucket; every folder below hangs off it, e.g. the profile folder
     * resolves to images/profile.
     */
    private val mStorageReference: StorageReference = FirebaseStorage.getInstance().reference

    private val mImagesFolder = mStorageReference.child(IMAGES)
    private val mVideosFolder = mStorageReference.child(VIDEOS)
    private val mAudiosFolder = mStorageReference.child(AUDIOS)

    /**
     * Resolves to audios/messages/recordings, while image messages go to images/messages.
     */
    private val mRecordMessagesFolder = mAudiosFolder.child(MESSAGES).child(RECORDINGS)
    private val mImageMessagesFolder = mImagesFolder.child(MESSAGES)

    private val mProfileFolder = mImagesFolder.child(PROFILE)
    private val mCoversFolder = mImagesFolder.child(COVERS)
    private val mThumbnailsFolder = mImagesFolder.child(THUMBNAILS)
    private val mCollectionsFolder = mImagesFolder.child(COLLECTIONS)
    private val mVideosStoriesFolder = mVideosFolder.child(STORIES)
    private val mImagesStoriesFolder = mImagesFolder.child(STORIES)

    /**
     * Both this function and the property below would compile to a JVM method named isOnline; the
     * JvmName on the getter renames the property's getter to isOnlineProperty so the two can
     * coexist.
     */
    fun isOnline(): Boolean = isOnline

    @Suppress("DEPRECATION")
    @get:JvmName("isOnlineProperty")
    val isOnline: Boolean
        get() {
            val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 23 the active network's capabilities are checked. A network counts as
            // online by its transport kind alone (Wi-Fi, cellular or Ethernet), and no active
            // network gives false.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val netInfo = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
                netInfo?.run {
                    hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                } ?: false
            } else {
                // Before API 23 the deprecated NetworkInfo is used and only Wi-Fi or mobile types
                // count.
                val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                activeNetwork?.run {
                    type == ConnectivityManager.TYPE_WIFI || type == ConnectivityManager.TYPE_MOBILE
                } ?: false
            }
        }

    /**
     * Returns at once; the download URL arrives later through cListener. A null uri or being
     * offline yields an Error state and starts no upload.
     */
    fun uploadFile(
        uri: Uri?, name: String, type: Int,
        pListener: ((UploadTask.TaskSnapshot) -> Unit)? = null,
        cListener: (Task<Uri>) -> Unit
    ): UploadState {
        try {
            if (uri != null) {
                if (isOnline) {
                    // Type codes: 0 profile, 1 thumbnails, 3 collections, 7 covers, 4 image
                    // stories. Any other code, e.g. 2, lands in videos/stories/<name>.
                    val folderToRoot = when (type) {
                        0 ->
                            mProfileFolder
                        1 ->
                            mThumbnailsFolder
                        3 ->
                            mCollectionsFolder
                        7 ->
                            mCoversFolder
                        4 ->
                            mImagesStoriesFolder
                        else -> mVideosStoriesFolder
                    }
                    val reference = folderToRoot.child(name)
                    val uploadTask = reference.putFile(uri)
                    pListener?.let { uploadTask.addOnProgressListener(it) }
                    uploadTask
                        .continueWithTask {
                            if (!it.isSuccessful) {
                                // Rethrowing makes the continuation task fail with the upload's
                                // own exception, so cListener sees the failure instead of a
                                // download-URL request for a missing object.
                                throw it.exception ?: Exception("Upload did not complete")
                            }
                            reference.downloadUrl
                        }
                        .addOnCompleteListener(cListener)
                    // The caller gets the live upload task inside the Uploading state, while
                    // completion still flows only through cListener.
                    return UploadState.Uploading(uploadTask)
                }
                return UploadState.Error(NetworkErrorException())
            } else return UploadState.Error(UriNotFoundException())
        } catch (e: IOException) {
            return UploadState.Error(e)
        } catch (e: Exception) {
            return UploadState.Error(e)
        }
    }

    /**
     * Unlike uploadFile, this method returns nothing: offline and thrown errors go to eListener,
     * and the download URL goes to cListener.
     */
    fun uploadMessage(
        type: Int,
        uri: Uri,
        name: String,
        eListener: (Exception?) -> Unit,
        pListener: ((UploadTask.TaskSnapshot) -> Unit)? = null,
        cListener: (Task<Uri>) -> Unit
    ) {
        try {
            if (isOnline) {
                // Type 1 is an audio recording, anything else an image
                val folderToRoot = if (type == 1)
                    mRecordMessagesFolder
                else
                    mImageMessagesFolder
                val reference = folderToRoot.child(name)
                val uploadTask = reference.putFile(uri)
                pListener?.let { uploadTask.addOnProgressListener(it) }
                uploadTask
                    .continueWithTask {
                        if (!it.isSuccessful) {
                            // eListener is called here, and the download URL is still requested
                            // afterwards, so cListener also fires after a failed upload.
                            eListener(it.exception)
                        }
                        reference.downloadUrl
                    }
                    .addOnCompleteListener(cListener)
            } else eListener(NetworkErrorException())
        } catch (e: IOException) {
            eListener(e)
        } catch (e: Exception) {
            eListener(e)
        }
    }

    /**
     * Downloads into a new temp file and hands both the task and that file to downloadCompleted.
     * When offline, nothing is started and neither callback is called.
     */
    fun downloadFileToTemp(
        downloadName: String?,
        name: String,
        ext: String,
        type: Int,
        progressListener: ((FileDownloadTask.TaskSnapshot) -> Unit)? = null,
        downloadCompleted: (Task<FileDownloadTask.TaskSnapshot>, File) -> Unit
    ) {
        // This mapping adds code 5, which also goes to image stories. Code 8 adds a subfolder
        // named after name, so it reads videos/stories/<name>/<name>.<ext> when downloadName is
        // null.
        val folder: StorageReference =
            when (type) {
                0 ->
                    mProfileFolder
                1 ->
                    mThumbnailsFolder
                3 ->
                    mCollectionsFolder
                7 ->
                    mCoversFolder
                4 ->
                    mImagesStoriesFolder
                5 ->
                    mImagesStoriesFolder
                8 ->
                    mVideosStoriesFolder.child(name)
                else -> mVideosStoriesFolder
            }

        if (isOnline) {
            try {
                // The file goes in the default temporary directory, not cacheFile. createTempFile
                // needs a prefix of at least three characters: a name like "ab" throws
                // IllegalArgumentException, which the second catch only logs.
                val downloadFile = File.createTempFile(
                    name,
                    ".$ext"
                )

                // An explicit downloadName overrides the remote file name; otherwise the name is
                // name.ext, e.g. "clip" and "mp4" give clip.mp4.
                val downloadTask = folder
                    .child(
                        downloadName ?: "$name.$ext"
                    )
                    .getFile(downloadFile)
                progressListener?.let { downloadTask.addOnProgressListener(it) }
                downloadTask.addOnCompleteListener { task ->
                    downloadCompleted(task, downloadFile)
                }
            } catch (e: IOException) {
                // Failures are only logged, so the caller gets no callback in this case.
                Log.e("Trace_FlamesCloud", e.toString(), e)
            } catch (e: Exception) {
                Log.e("Trace_FlamesCloud", e.toString())
            }
        }
    }

    /**
     * Turning off both the disk and memory caches makes each call fetch from storage again. An
     * object re-uploaded under the same name therefore shows its new content. A null name does
     * nothing.
     */
    fun loadImageWithoutCache(
        imageView: ImageView,
        name: String?,
        type: Int,
        placeholder: Int = R.color.colorSilver
    ) {
        if (name != null) {
            val ref: StorageReference = when (type) {
                0 ->
                    mProfileFolder
                1 ->
                    mThumbnailsFolder
                3 ->
                    mCollectionsFolder
                6 ->
                    mImageMessagesFolder
                7 ->
                    mCoversFolder
                else -> mImagesStoriesFolder
            }.child(name)
            Glide.with(imageView.context)
                .load(ref)
                .placeholder(placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(imageView)
        }
    }

    /**
     * Same folder mapping as the uncached loader, including 6 for message images, but with Glide's
     * default caching.
     */
    fun loadImage(imageView: ImageView, name: String?, type: Int, placeholder: Int = R
        .color.colorSilver) {
        if (name != null) {
            val ref = when (type) {
                0 ->
                    mProfileFolder
                1 ->
                    mThumbnailsFolder
                3 ->
                    mCollectionsFolder
                6 ->
                    mImageMessagesFolder
                7 ->
                    mCoversFolder
                else -> mImagesStoriesFolder
            }
            Glide.with(imageView.context)
                .load(ref.child(name))
                .placeholder(placeholder)
                .into(imageView)
        }
    }

    /**
     * Cancels any pending Glide request for this view and releases the image it held.
     */
    fun clearImageLoad(imageView: ImageView) {
        Glide.with(imageView.context).clear(imageView)
    }

    /**
     * This mapping has no case for 7, so a covers code falls through to image stories. The
     * placeholder is also used as the error image.
     */
    fun loadImageToBitmap(
        context: Context,
        name: String?,
        type: Int,
        placeholder: Int = R.color.colorSilver,
        cornerRadius: Int,
        target: CustomTarget<Bitmap>
    ) {
        if (name != null) {
            val ref = when (type) {
                0 ->
                    mProfileFolder
                1 ->
                    mThumbnailsFolder
                3 ->
                    mCollectionsFolder
                6 ->
                    mImageMessagesFolder
                else -> mImagesStoriesFolder
            }
            // CenterCrop runs before RoundedCorners, so the corners are rounded on the final
            // cropped size rather than being cut off by a later crop.
            Glide.with(context)
                .asBitmap()
                .load(ref.child(name))
                .placeholder(placeholder)
                .error(placeholder)
                .transform(CenterCrop(), RoundedCorners(cornerRadius))
                .into(target)
        }
    }

    /**
     * Same Glide pipeline as loadImageToBitmap, but for a local drawable resource id instead of a
     * storage object.
     */
    fun loadResourceToBitmap(
        context: Context,
        rid: Int,
        placeholder: Int = R.color.colorSilver,
        cornerRadius: Int,
        target: CustomTarget<Bitmap>
    ) {
        Glide.with(context)
            .asBitmap()
            .load(rid)
            .placeholder(placeholder)
            .error(placeholder)
            .transform(CenterCrop(), RoundedCorners(cornerRadius))
            .into(target)
    }

    /**
     * The request is tied to the application context, so an activity's lifecycle does not cancel
     * it. On success action gets the bitmap; on failure error is called.
     */
    fun loadUriToBitmap(uri: Uri, error: () -> Unit, action: (Bitmap) -> Unit) {
        Glide.with(appContext).asBitmap().load(uri)
            .placeholder(R.color.colorSilver)
            .into(
                object : CustomTarget<Bitmap>() {
                    // Nothing is held after the bitmap goes to action, so there is nothing to
                    // release here.
                    override fun onLoadCleared(placeholder: Drawable?) {}
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        action(resource)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        error()
                    }
                }
            )
    }

    companion object {
        // Storage folder names
        private const val PROFILE = "profile"
        private const val COLLECTIONS = "collections"
        private const val COVERS = "covers"
        private const val STORIES = "stories"
        private const val IMAGES = "images"
        private const val VIDEOS = "videos"
        private const val AUDIOS = "audios"
        private const val MESSAGES = "messages"
        private const val THUMBNAILS = "thumbnails"
        private const val RECORDINGS = "recordings"
    }
}
