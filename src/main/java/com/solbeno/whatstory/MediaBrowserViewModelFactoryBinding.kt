/*
 * Declares how Kodein creates a MediaBrowserViewModelFactory from a MediaBrowserViewModel.Params
 * argument, injecting the FlamesCloudRepository and StorageManager bound in the same container.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserViewModel
import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Factory
import org.kodein.di.instance
import org.kodein.type.generic

class MediaBrowserViewModelFactoryBinding(private val mainBuilder: DI.MainBuilder) :
    () -> DIBinding<*, *, MediaBrowserViewModelFactory> {
    /**
     * Factory does not cache, so each retrieval with its own Params gets a new view-model factory;
     * both dependencies are looked up inside the lambda at that moment.
     */
    override fun invoke(): DIBinding<*, *, MediaBrowserViewModelFactory> =
        Factory(
            mainBuilder.contextType,
            generic<MediaBrowserViewModel.Params>(),
            generic<MediaBrowserViewModelFactory>(),
        ) { params: MediaBrowserViewModel.Params ->
            MediaBrowserViewModelFactory(
                instance<FlamesCloudRepository>(),
                instance<StorageManager>(),
                params,
            )
        }
}
