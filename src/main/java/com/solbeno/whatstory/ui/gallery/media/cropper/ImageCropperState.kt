/*
 * The screen states the cropper ViewModel emits and the activity renders; each state carries only
 * the values its UI action needs.
 */
package com.solbeno.whatstory.ui.gallery.media.cropper

import android.net.Uri

sealed class ImageCropperState {
    data class ImageCropperInitState(val uri: Uri, val type: Int) : ImageCropperState()
    data class ImageCropperRotateClickedState(val degree: Int) : ImageCropperState()
    data class ImageCropperCompleteClickedState(val saveUri: Uri) :
        ImageCropperState()
    object ImageCropperCancelClickedState : ImageCropperState()
}
