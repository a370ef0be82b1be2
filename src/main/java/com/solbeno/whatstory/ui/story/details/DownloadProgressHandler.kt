/*
 * Updates a download notification's progress bar each time the download reports bytes, as a whole
 * percentage. The shared IntRef keeps track across calls of whether a positive percentage has been
 * seen yet.
 */
package com.solbeno.whatstory.ui.story.details

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.firebase.storage.FileDownloadTask
import kotlin.jvm.internal.Ref

internal class DownloadProgressHandler(
    private val previous: Ref.IntRef,
    private val mBuilder: NotificationCompat.Builder,
    private val start: Int,
    private val nmc: NotificationManagerCompat,
    private val notificationId: Int,
    private val max: Int
) : (FileDownloadTask.TaskSnapshot) -> Unit {

    override fun invoke(it: FileDownloadTask.TaskSnapshot) {
        // For example, 250 of 1000 bytes gives 25, and truncation turns 999 of 1000 into 99.
        val progress = ((it.bytesTransferred.toDouble() / it.totalByteCount) * 100).toInt()
        // The first positive percentage resets the bar to start of start, stores that percentage
        // and then shows it against max. Snapshots at zero percent before that post nothing.
        if (previous.element == 0 && progress > 0) {
            mBuilder.setProgress(start, start, false)
            nmc.notify(notificationId, mBuilder.build())

            previous.element = progress
            mBuilder.setProgress(max, progress, false)
            nmc.notify(notificationId, mBuilder.build())
        } else if (previous.element > 0) {
            mBuilder.setProgress(max, progress, false)
            nmc.notify(notificationId, mBuilder.build())
        }
    }

}
