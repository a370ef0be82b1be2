/*
 * Keeps the cropper's source URI and crop type and exposes them as a LiveData of screen states,
 * which the activity renders. The LiveData is created on first read and starts in the init state.
 * The public methods replace its value with a rotate, cancel or complete state. completeCropping
 * also creates the temp file that the cropped image is saved into.
 */
package com.solbeno.whatstory.ui.gallery.media.cropper

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import java.io.File

class ImageCropperViewModel(
    private val contentProvider: FlamesCloudContentProvider,
    private val uri: Uri,
    private val type: Int
) : ViewModel() {

    /**
     * cancelCropping, rotateImage and completeCropping write here without checking, so
     * imageCropperState must be read first or lateinit access throws.
     */
    private lateinit var _imageCropperState: MutableLiveData<ImageCropperState>

    val imageCropperState: LiveData<ImageCropperState>
        get() {
            if (!::_imageCropperState.isInitialized) {
                _imageCropperState =
                    MutableLiveData(
                        ImageCropperState.ImageCropperInitState(
                            uri,
                            type
                        )
                    )
            }

            return _imageCropperState
        }

    /**
     * Does nothing before the first read, because the getter already starts with the init state.
     */
    fun resetToInitState() {
        if (::_imageCropperState.isInitialized)
            _imageCropperState.value = ImageCropperState.ImageCropperInitState(uri, type)
    }

    fun cancelCropping() {
        _imageCropperState.value = ImageCropperState.ImageCropperCancelClickedState
    }

    fun rotateImage() {
        // Every call emits 90, so each click asks the view to rotate by a quarter turn.
        _imageCropperState.value = ImageCropperState.ImageCropperRotateClickedState(90)
    }

    fun completeCropping() {
        // When the provider returns null, completion is skipped and no state is emitted.
        val (name, extension) = contentProvider.getImageNameAndType(uri) ?: return
        // For "photo" and "jpg" this gives a temp file such as photo123.jpg. A name shorter than
        // three characters is padded with underscores.
        val tempFile = File.createTempFile(name.padEnd(3, '_'), ".$extension")

        _imageCropperState.value =
            ImageCropperState.ImageCropperCompleteClickedState(Uri.fromFile(tempFile))
    }
}
