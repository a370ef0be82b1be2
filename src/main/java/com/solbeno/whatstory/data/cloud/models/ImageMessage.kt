package com.solbeno.whatstory.data.cloud.models

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.Date

class ImageMessage(
    val content: String? = null,
    val ext: String? = null,
    val size: Long? = null,
    from: Boolean? = null,
    type: Int? = null,
    sent: Date? = null,
    delivered: Date? = null,
    seen: Date? = null
) : Message(from, type, sent, delivered, seen) {

    /**
     * Set only on the placeholder shown while the image uploads.
     */
    var localUri: Uri? = null

    /**
     * Name of the uploaded file: the message document id plus the extension.
     */
    val displayName: String
        get() = "$id.$ext"

    private val _selected = MutableLiveData(false)
    val selected: LiveData<Boolean>
        get() = _selected

    fun select() {
        _selected.value = true
    }

    fun unselect() {
        _selected.value = false
    }
}
