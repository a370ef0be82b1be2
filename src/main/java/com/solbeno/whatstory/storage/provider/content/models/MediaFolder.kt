package com.solbeno.whatstory.storage.provider.content.models

import android.content.Context
import android.net.Uri
import com.solbeno.whatstory.R

/**
 * A media store bucket (folder) and the number of items of one kind found in it.
 */
class MediaFolder(val name: String, val bucketId: Long, var firstMediaUri: Uri) {

    private var mediaNumber = 0

    fun increaseMediaNumber() {
        mediaNumber++
    }

    fun sizeStr(context: Context): String =
        context.resources.getQuantityString(R.plurals.media_folder_size, mediaNumber, mediaNumber)
}
