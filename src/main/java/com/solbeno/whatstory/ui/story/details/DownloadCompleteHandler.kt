/*
 * Finishes a story download by marking the notification complete or failed and copying the
 * downloaded file into shared media through the view model's content provider. A toast then
 * reports the outcome. Image stories go under a pictures folder and every other type under a
 * movies folder, named by saveName. A successful download is also recorded in download history
 * with the byte count from the task result. The loaded state's in-download flag is cleared last,
 * after either branch.
 */
package com.solbeno.whatstory.ui.story.details

import android.content.Context
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.FileDownloadTask
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.Story
import es.dmoral.toasty.Toasty
import java.io.File

class DownloadCompleteHandler(
    private val mBuilder: NotificationCompat.Builder,
    private val context: Context,
    private val start: Int,
    private val nmc: NotificationManagerCompat,
    private val notificationId: Int,
    private val story: Story,
    private val viewModel: StoryDetailsViewModel,
    private val saveName: String,
    private val state: StoryDetailsState.StoryLoadedState
) : (Task<FileDownloadTask.TaskSnapshot>, File) -> Unit {

    override fun invoke(task: Task<FileDownloadTask.TaskSnapshot>, file: File) {
        if (task.isSuccessful) {
            mBuilder.setContentText(context.getString(R.string.download_process_complete))
                .setProgress(start, start, false)
            nmc.notify(notificationId, mBuilder.build())
            // Type 2 stories are images, everything else is stored as video
            val localFile = if (story.type == 2)
                viewModel.contentProvider.insertImageFileAtLocation(
                    saveName, "Pictures/FlamesCloud/Stories", file
                )
            else
                viewModel.contentProvider.insertVideoFileAtLocation(
                    saveName, "Movies/FlamesCloud/Stories", file
                )
            // A null from the content provider means the copy into shared storage produced no
            // file, and the history entry below is still written in that case.
            if (localFile != null)
                Toasty.success(
                    context,
                    "${context.getString(R.string.download_saved)} ${localFile.path}",
                    Toast.LENGTH_LONG, true
                ).show()
            else
                Toasty.error(
                    context, context.getString(R.string.gen_error_msg_content),
                    Toast.LENGTH_LONG, true
                ).show()
            // The byte count comes from the cloud task's result, not from the local copy.
            viewModel.repository.addStoryToDownloadHistory(
                story.id, story._id, task.result.totalByteCount
            )
        } else {
            // The failure branch resets the bar the same way as the success branch, so the
            // notification stops showing progress either way.
            mBuilder.setContentText(context.getString(R.string.download_process_failed))
                .setProgress(start, start, false)
            nmc.notify(notificationId, mBuilder.build())
            Toasty.error(
                context, context.getString(R.string.download_process_failed),
                Toast.LENGTH_LONG, true
            ).show()
        }
        // This sits outside both branches, so the flag is reset on failure as well as on success.
        state.setInDownload(false)
    }

}
