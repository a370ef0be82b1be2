/*
 * Builds an ImageCropperViewModelFactory from the caller's params plus a
 * FlamesCloudContentProvider fetched from the DI container at creation time.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperViewModelFactory
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.BindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Kept as a singleton object that the cropper binding reuses for every retrieval.
 */
internal object ImageCropperViewModelFactory__Creator :
    (BindingDI<*>, ImageCropperViewModelFactory.Params) -> ImageCropperViewModelFactory {
    override fun invoke(
        factory: BindingDI<*>,
        params: ImageCropperViewModelFactory.Params
    ): ImageCropperViewModelFactory {
        // The context is cast to DirectDIAware to reach directDI, and the provider is requested by
        // type token with a null tag, so only an untagged binding matches; if the context is not
        // DirectDIAware, the cast throws.
        return ImageCropperViewModelFactory(
            ((factory as DirectDIAware).directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(ImageCropperContentProviderTypeReference().superType)
                            as JVMTypeToken<FlamesCloudContentProvider>,
                    FlamesCloudContentProvider::class.java
                ),
                null
            )),
            params
        )
    }
}
