package com.solbeno.whatstory.storage.provider.content.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.solbeno.whatstory.controllers.DateFormatter

/**
 * duration is in milliseconds.
 */
class LocalVideo(val duration: Long, name: String, id: Long, uri: Uri, size: Long, ext: String) :
    LocalMedia(name, id, uri, size, ext) {

    override val durationStr: String
        get() = DateFormatter.formatMilliseconds(duration)

    constructor(parcel: Parcel) : this(
        parcel.readLong(), parcel.readString()!!, parcel.readLong(),
        parcel.readParcelable(Uri::class.java.classLoader)!!, parcel.readLong(), parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(duration)
        parcel.writeString(name)
        parcel.writeLong(id)
        parcel.writeParcelable(uri, flags)
        parcel.writeLong(size)
        parcel.writeString(ext)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalVideo> {
            override fun createFromParcel(parcel: Parcel) = LocalVideo(parcel)
            override fun newArray(size: Int) = arrayOfNulls<LocalVideo>(size)
        }
    }
}
