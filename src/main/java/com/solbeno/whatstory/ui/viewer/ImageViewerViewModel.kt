/*
 * Holds the state behind the image viewer screen and performs its two actions: filling the zoom
 * view through the storage manager, and saving the file to device storage. Loading runs when data
 * binding passes the view to loadImage. A download first fetches the file to a temporary location
 * while a notification tracks progress. It then inserts the file into a shared folder chosen by
 * type through the content provider and reports the result in a toast. The inDownload flag is
 * shared by the starter and the completion callback, so each view model runs at most one download
 * at a time.
 */
package com.solbeno.whatstory.ui.viewer

import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbeno.whatstory.R
import com.solbeno.whatstory.internal.views.zoom.ZoomImageView
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import es.dmoral.toasty.Toasty
import java.util.Random

class ImageViewerViewModel (
    private val storage: StorageManager,
    internal val contentProvider: FlamesCloudContentProvider,
    private val name: String,
    private val downloadName: String,
    internal val saveName: String,
    private val ext: String,
    internal val type: Int,
    private val placeholder: Int,
    val download: Boolean,
    title: String
) : ViewModel(), ImageViewerListener {
    /**
     * Seeded once with the constructor title and exposed only as read-only LiveData through
     * imageTitle.
     */
    private val _imageTitle = MutableLiveData<String>(title)
    val imageTitle: LiveData<String>
        get() = _imageTitle
    /**
     * Set when a download starts and cleared in the completion callback, whether the download
     * succeeded or failed.
     */
    internal var inDownload = false

    /**
     * Event for Binding
     */
    override fun loadImage(zoomImage: ZoomImageView) {
        // Loads by downloadName, not name, and passes type and placeholder on to the storage
        // manager.
        storage.loadImage(zoomImage, downloadName, type, placeholder)
    }

    fun startDownloading(context: Context) {
        // The download callbacks can outlive the activity that was passed in, so they keep the
        // application context instead.
        val mContext = context.applicationContext

        // A second tap while a download is running only shows the in-progress toast.
        if(!inDownload) {
            inDownload = true
            Toasty.info(mContext, mContext.getString(R.string.download_process_started), Toasty.LENGTH_LONG, true).show()
            val mBuilder = NotificationCompat.Builder(
                mContext,
                mContext.getString(R.string.DOWNLOAD_CHANNEL_ID)
            ).apply {
                setContentTitle(mContext.getString(R.string.download_image_process_title))
                setContentText(mContext.getString(R.string.download_process_main_content))
                setSmallIcon(R.drawable.ic_file_download_white_34dp)
                priority = NotificationCompat.PRIORITY_HIGH
            }
            // The id, from 0 to 99, ties every later update in this download to the same
            // notification.
            val notificationId = Random().nextInt(100)
            var oldProgress = 0
            val notificationManager = NotificationManagerCompat.from(mContext)
            // Shows an indeterminate bar until the first byte count arrives.
            mBuilder.setProgress(0, 0, true)
            notificationManager.notify(notificationId, mBuilder.build())
            storage.downloadFileToTemp(downloadName, name, ext, type, {
                // Integer percentage: for example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                val progress = (it.bytesTransferred * 100 / it.totalByteCount).toInt()
                when {
                    // On the first positive percentage, the indeterminate bar is cleared and a 0
                    // to 100 bar is shown. While progress stays at 0, no update is posted.
                    oldProgress == 0 && progress > 0 -> {
                        mBuilder.setProgress(0,0, false)
                        notificationManager.notify(notificationId, mBuilder.build())
                        oldProgress = progress
                        mBuilder.setProgress(100, progress, false)
                        notificationManager.notify(notificationId, mBuilder.build())
                    }
                    // After that switch, every callback repaints the bar with the latest
                    // percentage.
                    oldProgress > 0 -> {
                        mBuilder.setProgress(100, progress, false)
                        notificationManager.notify(notificationId, mBuilder.build())
                    }
                }

            }) { task, file ->
                if(task.isSuccessful) {
                    mBuilder.setContentText(mContext.getString(R.string.download_process_complete)).setProgress(0, 0, false)
                    notificationManager.notify(notificationId, mBuilder.build())

                    // Types 0, 5 and 7 go to separate image folders under Pictures, and every
                    // other type is inserted as a video under Movies.
                    val result = when(type) {
                        0 -> contentProvider.insertImageFileAtLocation(saveName, "Pictures/FlamesCloud/ProfilePictures", file)
                        5 -> contentProvider.insertImageFileAtLocation(saveName, "Pictures/FlamesCloud/Stories", file)
                        7 -> contentProvider.insertImageFileAtLocation(saveName, "Pictures/FlamesCloud/ProfileCovers", file)
                        else -> contentProvider.insertVideoFileAtLocation(saveName, "Movies/FlamesCloud/Stories", file)
                    }
                    // A null result from the provider counts as a failed save; otherwise the saved
                    // path is appended to the message.
                    if(result != null) Toasty.success(mContext, mContext.getString(R.string.download_saved)+" ${result.path}", Toasty.LENGTH_LONG, true).show()
                    else Toasty.error(mContext, mContext.getString(R.string.gen_error_msg_content), Toasty.LENGTH_LONG, true).show()
                } else {
                    mBuilder.setContentText(mContext.getString(R.string.download_process_failed)).setProgress(0, 0, false)
                    notificationManager.notify(notificationId, mBuilder.build())
                    Toasty.error(mContext, mContext.getString(R.string.download_process_failed), Toasty.LENGTH_LONG, true).show()
                }
                // Reset only here, so a new download can start only after this callback has run.
                inDownload = false
            }
        } else {
            if(inDownload) {
                Toasty.info(mContext, mContext.getString(R.string.download_process_in_progress), Toasty.LENGTH_LONG, true).show()
            } else {
                Toasty.error(mContext, mContext.getString(R.string.gen_error_msg_content), Toasty.LENGTH_LONG, true).show()
            }
        }
    }
}
