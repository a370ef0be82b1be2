/*
 * Builds a TrendingViewModel from the given repository and storage manager, whatever class is
 * requested. Because the cast is unchecked, a mismatched request fails only where the caller uses
 * the result.
 */
package com.solbeno.whatstory.ui.main.trending

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager

class TrendingViewModelFactory(
        private val repository: FlamesCloudRepository,
        private val storage: StorageManager
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TrendingViewModel(repository, storage) as T
    }
}
