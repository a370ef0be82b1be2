package com.solbeno.whatstory.storage.provider.content

import android.app.Activity
import android.content.IntentSender
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import com.solbeno.whatstory.data.cloud.models.LocalStory
import com.solbeno.whatstory.storage.provider.content.models.LocalFile
import com.solbeno.whatstory.storage.provider.content.models.LocalImage
import com.solbeno.whatstory.storage.provider.content.models.LocalVideo
import com.solbeno.whatstory.storage.provider.content.models.MediaFolder
import java.io.File

/**
 * The device's media store as the app uses it: the camera, saving files into the app's folders,
 * deleting, and listing folders, media and downloaded stories. Lists are delivered through
 * LiveData once they are read.
 */
interface FlamesCloudContentProvider {

    val retrievedImageFolders: LiveData<List<MediaFolder>>

    val retrievedVideoFolders: LiveData<List<MediaFolder>>

    val retrievedDownloadedFiles: LiveData<List<LocalStory>>

    /**
     * Starts the camera; the picture comes back to the caller's onActivityResult with code 43.
     */
    fun getImageThroughCamera(activity: Activity)

    fun getImageThroughCamera(fragment: Fragment)

    /**
     * The insert functions return null when nothing was written. dir is relative to the shared
     * storage root, e.g. "Pictures/FlamesCloud/Stories".
     */
    fun insertImageFileAtLocation(name: String, dir: String, file: File): LocalFile?

    fun insertImageBitmapAtLocation(name: String, dir: String, bitmap: Bitmap): LocalFile?

    fun insertVideoFileAtLocation(name: String, dir: String, file: File): LocalFile?

    /**
     * Exactly one callback runs, on the main thread; onNeedRequestUserAction gets the consent
     * request to launch when the file belongs to another app.
     */
    suspend fun deleteFile(
        uri: Uri,
        onDeleteSuccess: () -> Unit,
        onDeleteError: (RuntimeException) -> Unit,
        onNeedRequestUserAction: (IntentSender) -> Unit
    )

    fun scanNewFile(paths: Array<String>)

    /**
     * The display name without its extension, and the MIME subtype.
     */
    fun getImageNameAndType(uri: Uri): Pair<String, String>?

    suspend fun getVideoFolders(): LiveData<List<MediaFolder>>

    suspend fun getImageFolders(): LiveData<List<MediaFolder>>

    suspend fun getVideosByFolder(bucketId: Long): LiveData<List<LocalVideo>>

    suspend fun getImagesByFolder(bucketId: Long): LiveData<List<LocalImage>>

    fun getDownloadedMedia(): LiveData<List<LocalStory>>
}
