/*
 * Builds a MediaListViewModel from the stored provider and params for any requested class, so the
 * unchecked cast holds only when MediaListViewModel is requested.
 */
package com.solbeno.whatstory.ui.gallery.media.media_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider

class MediaListViewModelFactory(
    private val contentProvider: FlamesCloudContentProvider,
    private val params: MediaListViewModel.Params
) : ViewModelProvider.NewInstanceFactory()  {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MediaListViewModel(contentProvider, params) as T
    }
}
