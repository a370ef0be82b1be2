/*
 * Supplies ImageCropperViewModel instances to ViewModelProvider, passing the injected content
 * provider along with the URI and crop type bundled in Params. The cast is unchecked, so an
 * ImageCropperViewModel is returned whatever class is requested.
 */
package com.solbeno.whatstory.ui.gallery.media.cropper

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider

class ImageCropperViewModelFactory(
    private val contentProvider: FlamesCloudContentProvider,
    private val params: Params
) :
    ViewModelProvider.NewInstanceFactory() {
    data class Params(val uri: Uri, val type: Int)

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ImageCropperViewModel(contentProvider, params.uri, params.type) as T
    }
}
