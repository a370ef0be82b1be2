package com.solbeno.whatstory.storage.provider.content.models

import android.net.Uri
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProviderImpl

/**
 * An image or video of the device gallery; id is its media store id and size is in bytes.
 */
abstract class LocalMedia(
    val name: String,
    val id: Long,
    val uri: Uri,
    val size: Long,
    val ext: String
) : Parcelable {

    val selected: LiveData<Boolean> = MutableLiveData(false)

    val sizeStr: String
        get() = FlamesCloudContentProviderImpl.formatSize(size)

    val isVideo: Boolean
        get() = this is LocalVideo

    open val durationStr: String?
        get() = null

    override fun describeContents() = 0
}
