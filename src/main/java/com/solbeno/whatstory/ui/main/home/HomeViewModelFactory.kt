/*
 * Builds HomeViewModel instances from the given repository and storage manager for a
 * ViewModelProvider.
 */
package com.solbeno.whatstory.ui.main.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager

class HomeViewModelFactory(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is not inspected, so every request returns a HomeViewModel cast to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomeViewModel(repository, storage) as T
    }
}
