package com.solbeno.whatstory.ui.gallery.media.container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MediaGalleryViewModelFactory(
    private val settings: MediaGallerySettings
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Every request returns a MediaGalleryViewModel for the stored settings; the cast to T is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MediaGalleryViewModel(settings) as T
    }
}
