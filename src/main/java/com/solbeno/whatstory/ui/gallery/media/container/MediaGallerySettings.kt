/*
 * Carries the gallery options through a Parcel: whether to crop, which crop type to use, and a
 * gallery kind that is assigned after construction. Fields are written and read in the same order:
 * the crop flag as a byte, then the crop type, then the gallery name.
 */
package com.solbeno.whatstory.ui.gallery.media.container

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import com.solbeno.whatstory.R

data class MediaGallerySettings(
    val cropMedia: Boolean,
    val cropType: Int
) : Parcelable {
    /**
     * This is outside the constructor, so equals, hashCode and copy ignore it, and writeToParcel
     * throws if it was never assigned.
     */
    lateinit var gallery: Gallery

    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readInt()
    ) {
        // Falls back to images when no gallery type was written
        gallery = parcel.readString()?.let { Gallery.valueOf(it) } ?: Gallery.IMAGE
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (cropMedia) 1 else 0)
        parcel.writeInt(cropType)
        parcel.writeString(gallery.name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MediaGallerySettings> {
        override fun createFromParcel(parcel: Parcel): MediaGallerySettings {
            return MediaGallerySettings(parcel)
        }

        override fun newArray(size: Int): Array<MediaGallerySettings?> {
            return arrayOfNulls(size)
        }
    }

    enum class Gallery(
        @StringRes
        val title: Int
    ) {
        IMAGE(R.string.media_gallery_photos_title),
        VIDEO(R.string.media_gallery_videos_title)
    }
}
