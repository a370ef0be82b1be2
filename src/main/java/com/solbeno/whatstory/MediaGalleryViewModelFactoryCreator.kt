/*
 * Supplies the creator that the gallery binding calls to wrap the caller's settings in a
 * MediaGalleryViewModelFactory.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.gallery.media.container.MediaGallerySettings
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryViewModelFactory
import org.kodein.di.bindings.BindingDI

/**
 * Kept as a singleton object and reused by the binding.
 */
internal object MediaGalleryViewModelFactory__Creator :
    (BindingDI<*>, MediaGallerySettings) -> MediaGalleryViewModelFactory {
    override fun invoke(factory: BindingDI<*>, settings: MediaGallerySettings): MediaGalleryViewModelFactory {
        // The DI context goes unused; only the settings reach the constructor.
        return MediaGalleryViewModelFactory(
            settings
        )
    }
}
