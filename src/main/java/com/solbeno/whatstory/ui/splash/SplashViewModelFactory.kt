/*
 * Supplies SplashViewModel instances built with the auth manager and repository it holds.
 */
package com.solbeno.whatstory.ui.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager

class SplashViewModelFactory (
    private val auth: AuthManager,
    private val repository: FlamesCloudRepository
) : ViewModelProvider.NewInstanceFactory(){

    /**
     * The cast to T is unchecked, so callers must request SplashViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SplashViewModel(auth, repository) as T
    }
}
