package com.solbeno.whatstory.data.cloud.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProviderImpl
import java.io.File

/**
 * A story file on the device: a downloaded story (extension then holds the MIME type) or a saved
 * status (extension holds the file extension). modified is in milliseconds; type is 2 for images
 * and 0 for videos, as for stored stories.
 */
class LocalStory(
    val uri: Uri,
    val path: String,
    val name: String,
    val extension: String?,
    val size: Long,
    val modified: Long,
    val type: Int
) : Parcelable {

    /**
     * File name used when the story is copied into the app's folders.
     */
    val saveName: String
        get() = File(path).name

    val dateAndSize: String
        get() = "${DateUtils.getRelativeTimeSpanString(modified)} - ${FlamesCloudContentProviderImpl.formatSize(size)}"

    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Uri::class.java.classLoader)!!, parcel.readString()!!,
        parcel.readString()!!, parcel.readString(), parcel.readLong(), parcel.readLong(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uri, flags)
        parcel.writeString(path)
        parcel.writeString(name)
        parcel.writeString(extension)
        parcel.writeLong(size)
        parcel.writeLong(modified)
        parcel.writeInt(type)
    }

    override fun describeContents() = 0

    companion object {
        val IMAGES_EXTENSIONS = listOf("jpg", "jpeg", "png", "webp", "gif")
        val VIDEOS_EXTENSIONS = listOf("mp4", "3gp", "mkv", "webm")

        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalStory> {
            override fun createFromParcel(parcel: Parcel) = LocalStory(parcel)
            override fun newArray(size: Int) = arrayOfNulls<LocalStory>(size)
        }
    }
}
