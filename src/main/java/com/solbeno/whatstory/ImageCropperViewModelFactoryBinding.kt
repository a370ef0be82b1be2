/*
 * Builds a Kodein factory binding that takes ImageCropperViewModelFactory.Params and yields an
 * ImageCropperViewModelFactory. Type tokens for both come from named TypeReference subclasses.
 * ImageCropperViewModelFactory__Creator builds the result and pulls its content provider from the
 * container.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Factory
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Holds the DI main builder only to read its contextType when the binding is produced.
 */
internal class ImageCropperViewModelFactoryBinding(private val builder: DI.MainBuilder) :
    () -> DIBinding<*, ImageCropperViewModelFactory.Params, ImageCropperViewModelFactory> {
    /**
     * Returns a new binding description on each call; nothing is stored.
     */
    override fun invoke():
            DIBinding<*, ImageCropperViewModelFactory.Params, ImageCropperViewModelFactory> {
        // The creator performs its provider lookup inside invoke, so a missing
        // FlamesCloudContentProvider binding shows up only when this factory is retrieved, not
        // when it is registered.
        return Factory(
            contextType = builder.contextType,
            argType = GenericJVMTypeTokenDelegate(
                typeToken(ImageCropperParamsTypeReference().superType)
                        as JVMTypeToken<ImageCropperViewModelFactory.Params>,
                ImageCropperViewModelFactory.Params::class.java
            ),
            createdType = GenericJVMTypeTokenDelegate(
                typeToken(ImageCropperViewModelFactoryTypeReference().superType)
                        as JVMTypeToken<ImageCropperViewModelFactory>,
                ImageCropperViewModelFactory::class.java
            ),
            creator = ImageCropperViewModelFactory__Creator
        )
    }
}
