/*
 * Builds ContentViewModel from the repository, storage and auth managers it was given, so the
 * fragment can obtain the model through ViewModelProvider.
 */
package com.solbeno.whatstory.ui.studio.content

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager

class ContentViewModelFactory(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager,
    private val auth: AuthManager
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The unchecked cast relies on modelClass being ContentViewModel; the class argument itself is
     * not examined.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ContentViewModel(repository, storage, auth) as T
    }
}
