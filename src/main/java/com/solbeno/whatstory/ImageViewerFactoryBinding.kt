/*
 * Exposes a Kodein factory binding, so ImageViewerViewModelFactory is retrieved with an argument
 * rather than shared.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.viewer.ImageViewerViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.factory
import org.kodein.di.instance

/**
 * Builds ImageViewerViewModelFactory from the bound StorageManager and
 * FlamesCloudContentProvider plus the Params given at retrieval.
 */
internal class ImageViewerFactoryBinding(
    private val builder: DI.MainBuilder
) : Function0<DIBinding<*, *, ImageViewerViewModelFactory>> {

    override operator fun invoke() = builder.run {
        // factory runs this block on every retrieval, so each call yields a fresh
        // ImageViewerViewModelFactory holding its own params, while both instance() calls resolve
        // by parameter type.
        factory { params: ImageViewerViewModelFactory.Params ->
            ImageViewerViewModelFactory(
                instance(),
                instance(),
                params
            )
        }
    }
}
