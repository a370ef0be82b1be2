/*
 * Registers a Kodein factory that builds a MediaListViewModelFactory from a
 * MediaListViewModel.Params argument, with FlamesCloudContentProvider as its single injected
 * dependency.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.ui.gallery.media.media_list.MediaListViewModel
import com.solbeno.whatstory.ui.gallery.media.media_list.MediaListViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Factory
import org.kodein.di.instance
import org.kodein.type.generic

class MediaListViewModelFactoryBinding(private val mainBuilder: DI.MainBuilder) :
    () -> DIBinding<*, *, MediaListViewModelFactory> {
    /**
     * Lookups must pass exactly MediaListViewModel.Params as the argument type to match this
     * binding; an unbound content provider surfaces as a Kodein not-found error at retrieval, not
     * here.
     */
    override fun invoke(): DIBinding<*, *, MediaListViewModelFactory> =
        Factory(
            mainBuilder.contextType,
            generic<MediaListViewModel.Params>(),
            generic<MediaListViewModelFactory>(),
        ) { params: MediaListViewModel.Params ->
            MediaListViewModelFactory(
                instance<FlamesCloudContentProvider>(),
                params,
            )
        }
}
