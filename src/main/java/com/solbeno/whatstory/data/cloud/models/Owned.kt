/*
 * Loads the User who owns an object and publishes each step as a ModelState through LiveData.
 * getOwnerState fetches from the repository at most once, and setOwnerState seeds a known user
 * only when no state is set yet. Once a loaded state is set, loading, empty and error states can
 * no longer replace it.
 */
package com.solbeno.whatstory.data.cloud.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.internal.exceptions.OwnerNotFoundException

open class Owned(val _id: String? = null) : Identifier() {

    private val _ownerState = MutableLiveData<ModelState<User>>()
    val ownerState: LiveData<ModelState<User>>
        get() = _ownerState

    private fun updateOwnerState(state: ModelState<User>) {
        // A loaded state always replaces the current one. Any other state is applied only while
        // the current state is not loaded.
        if (state is ModelState.ModelLoadedState<*> || _ownerState.value !is ModelState.ModelLoadedState<*>) {
            _ownerState.value = state
        }
    }

    fun setOwnerState(state: ModelState.ModelLoadedState<User>) {
        if (_ownerState.value == null) {
            _ownerState.value = state
        }
    }

    fun getOwnerState(repository: FlamesCloudRepository) {
        val userId = _id
        // If owner id is null, return error state
        if (userId == null) {
            // This runs before the already-set check, so a missing id posts an error over any
            // state that is not loaded.
            return updateOwnerState(ModelState.ModelErrorState(OwnerNotFoundException()))
        }

        // User is immutable, so skip if already Loading or Loaded
        if (_ownerState.value != null) return

        // Return Loading state
        updateOwnerState(ModelState.ModelLoadingState())

        // Load user info
        repository.getUserData(userId) { task ->
            val result: ModelState<User> = if (task.isSuccessful) {
                task.result.let { document ->
                    if (document.exists()) {
                        // An existing document must deserialize to a non-null user, or !! throws.
                        val user = User.deserializeDocument(document)!!
                        ModelState.ModelLoadedState(user)
                    } else {
                        // If document doesn't exist return Empty state
                        ModelState.ModelEmptyState()
                    }

                }
            } else {
                // If task failed, return error state
                ModelState.ModelErrorState(task.exception)
            }
            // setValue on LiveData must run on the main thread, so this relies on the callback
            // arriving there.
            updateOwnerState(result)
        }
    }
}
