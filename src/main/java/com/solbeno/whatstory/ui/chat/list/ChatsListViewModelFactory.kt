/*
 * Builds the chat list view model from the repository and storage manager it is given.
 */
package com.solbeno.whatstory.ui.chat.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager

class ChatsListViewModelFactory(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not checked, so this always returns a ChatsListViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatsListViewModel(
        repository,
        storage
    ) as T
}
