/*
 * Builds the monetization view model with its repository and auth manager, whatever view model
 * class is requested.
 */
package com.solbeno.whatstory.ui.settings.monetization.container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager

@Suppress("UNCHECKED_CAST")
class MonetizationViewModelFactory(private val repository: FlamesCloudRepository, private val auth: AuthManager) :
        ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never checked, so the unchecked cast hands back this instance as any requested
     * type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>) = (MonetizationViewModel(repository, auth) as T)
}
