package com.solbeno.whatstory.ui.main.downloads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider

class DownloadsViewModelFactory(
    private val contentProvider: FlamesCloudContentProvider
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always builds a DownloadsViewModel, so callers must ask for that
     * class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DownloadsViewModel(contentProvider) as T
    }
}
