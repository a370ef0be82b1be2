package com.solbeno.whatstory.ui.viewer

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.R
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider

class ImageViewerViewModelFactory(
    private val storage: StorageManager,
    private val contentProvider: FlamesCloudContentProvider,
    private val params: Params
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Every request returns an ImageViewerViewModel for the stored params; the cast to T is
     * unchecked. A profile picture (type 0) waits behind the default avatar, any other image
     * behind the silver colour.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = with(params) {
        ImageViewerViewModel(
            storage,
            contentProvider,
            name,
            downloadName,
            saveName,
            ext,
            type,
            if (type == 0) R.drawable.def_profile_pic else R.color.colorSilver,
            download,
            title
        ) as T
    }

    /**
     * What the viewer shows and saves.
     *
     * @param name the image's id; it names the temporary file a download is written to
     * @param downloadName the image's file name in its storage folder
     * @param saveName the file name given to a saved copy
     * @param ext the file extension, without the dot
     * @param type the storage folder type (0 profile pictures, 5 image stories, 7 covers, ...)
     * @param title the toolbar title
     * @param download whether the viewer offers the download action
     */
    data class Params(
        val name: String,
        val downloadName: String,
        val saveName: String,
        val ext: String,
        val type: Int,
        val title: String,
        val download: Boolean
    ) : Parcelable {

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readByte() != 0.toByte()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(downloadName)
            parcel.writeString(saveName)
            parcel.writeString(ext)
            parcel.writeInt(type)
            parcel.writeString(title)
            parcel.writeByte(if (download) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Params> {
            override fun createFromParcel(parcel: Parcel): Params = Params(parcel)

            override fun newArray(size: Int): Array<Params?> = arrayOfNulls(size)
        }
    }
}
