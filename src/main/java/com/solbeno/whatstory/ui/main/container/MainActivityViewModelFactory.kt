/*
 * Builds MainActivityViewModel from the repository and interactor it holds, and returns that
 * instance whatever class is requested, so it is only valid for that view model.
 */
package com.solbeno.whatstory.ui.main.container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository

class MainActivityViewModelFactory (
    private val repository: FlamesCloudRepository,
    private val mainActivityInteract: MainActivityInteract
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MainActivityViewModel(repository, mainActivityInteract) as T
    }
}
