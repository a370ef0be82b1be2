/*
 * Builds a FollowingViewModel from the injected repository and storage manager, so the view model
 * can receive constructor arguments that the default no-argument factory cannot supply.
 */
package com.solbeno.whatstory.ui.main.following

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager

class FollowingViewModelFactory(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager,
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FollowingViewModel(repository, storage) as T
    }
}
