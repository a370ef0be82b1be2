/*
 * Builds a MediaBrowserViewModel from the held repository and storage plus the conversation and
 * other values unpacked from params, whatever ViewModel class is requested.
 */
package com.solbeno.whatstory.ui.chat.details.browser

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager

class MediaBrowserViewModelFactory(
    private val repository: FlamesCloudRepository,
    val storage: StorageManager,
    private val params: MediaBrowserViewModel.Params
): ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast means requesting any class other than MediaBrowserViewModel fails at
        // the caller.
        return MediaBrowserViewModel(
            repository, storage, params.conversation, params.other
        ) as T
    }

}
