/*
 * Builds SearchProfilesViewModel with the given repository and storage for a ViewModelProvider.
 * create ignores modelClass and casts unchecked, so only requests for SearchProfilesViewModel get
 * a matching instance.
 */
package com.solbeno.whatstory.ui.search.profiles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager

class SearchProfilesViewModelFactory internal constructor(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager
) : ViewModelProvider.NewInstanceFactory() {


    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SearchProfilesViewModel(repository, storage) as T
    }

}
