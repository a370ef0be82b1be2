package com.solbeno.whatstory.storage.provider.content.models

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class LocalImage(name: String, id: Long, uri: Uri, size: Long, ext: String) :
    LocalMedia(name, id, uri, size, ext) {

    val sizeMB: Float
        get() = size / (1024f * 1024f)

    constructor(parcel: Parcel) : this(
        parcel.readString()!!, parcel.readLong(), parcel.readParcelable(Uri::class.java.classLoader)!!,
        parcel.readLong(), parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(id)
        parcel.writeParcelable(uri, flags)
        parcel.writeLong(size)
        parcel.writeString(ext)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocalImage> {
            override fun createFromParcel(parcel: Parcel) = LocalImage(parcel)
            override fun newArray(size: Int) = arrayOfNulls<LocalImage>(size)
        }
    }
}
