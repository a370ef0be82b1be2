/*
 * Builds a Kodein factory binding that takes MediaGallerySettings and yields a
 * MediaGalleryViewModelFactory. Both types become type tokens through named TypeReference
 * subclasses. MediaGalleryViewModelFactory__Creator builds the result from the settings alone.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.gallery.media.container.MediaGallerySettings
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Factory
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * The builder is kept only to read the context type under which the binding is registered.
 */
internal class MediaGalleryViewModelFactoryBinding(private val builder: DI.MainBuilder) :
    () -> DIBinding<*, MediaGallerySettings, MediaGalleryViewModelFactory> {
    /**
     * Produces a new binding description on every call, with no caching.
     */
    override fun invoke():
            DIBinding<*, MediaGallerySettings, MediaGalleryViewModelFactory> {
        // A factory binding invokes the creator on each retrieval, so each lookup with settings
        // produces a separate gallery factory.
        return Factory(
            contextType = builder.contextType,
            argType = GenericJVMTypeTokenDelegate(
                typeToken(MediaGallerySettingsTypeReference().superType)
                        as JVMTypeToken<MediaGallerySettings>,
                MediaGallerySettings::class.java
            ),
            createdType = GenericJVMTypeTokenDelegate(
                typeToken(MediaGalleryViewModelFactoryTypeReference().superType)
                        as JVMTypeToken<MediaGalleryViewModelFactory>,
                MediaGalleryViewModelFactory::class.java
            ),
            creator = MediaGalleryViewModelFactory__Creator
        )
    }
}
