package com.solbeno.whatstory.ui.gallery.media.folders_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider

class FoldersListViewModelFactory(
    private val contentProvider: FlamesCloudContentProvider
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Every request returns a FoldersListViewModel over the stored provider; the cast to T is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FoldersListViewModel(contentProvider) as T
    }
}
