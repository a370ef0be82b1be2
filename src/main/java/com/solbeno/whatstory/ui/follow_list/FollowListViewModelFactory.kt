/*
 * Builds a FollowListViewModel from the repository, storage manager and Follow given to this
 * factory, so the view model can take constructor arguments.
 */
package com.solbeno.whatstory.ui.follow_list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager

class FollowListViewModelFactory(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager,
    private val follow: Follow
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        // Every requested class receives a FollowListViewModel through an unchecked cast.
        return FollowListViewModel(repository, storage, follow) as T
    }

}
