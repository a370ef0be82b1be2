/*
 * Creates the user-info view model from a Context, a repository, auth and storage managers, a
 * content provider and LoginData, which a default ViewModelProvider factory could not supply.
 */
package com.solbeno.whatstory.ui.register.user_info

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.ui.register.models.LoginData

class UserInfoViewModelFactory(
    private val context: Context,
    private val repository: FlamesCloudRepository,
    private val authManager: AuthManager,
    private val storageManager: StorageManager,
    private val contentProvider: FlamesCloudContentProvider,
    private val loginData: LoginData
): ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is ignored, and every call returns a new UserInfoViewModel cast to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        UserInfoViewModel(
            context, repository, authManager, storageManager, contentProvider, loginData
        ) as T
}
