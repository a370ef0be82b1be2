/*
 * Turns the result of a one-shot fetch of the current user's document into a ModelState and posts
 * it to the MutableLiveData it was given.
 */
package com.solbeno.whatstory.ui.story.details

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.User

class CurrentUserLoadHandler(
    private val data: MutableLiveData<ModelState<User>>
) : (Task<DocumentSnapshot>) -> Unit {

    override fun invoke(it: Task<DocumentSnapshot>) {
        val state: ModelState<User>
        state = if (it.isSuccessful) {
            val result = it.result
            // An existing document becomes a loaded state and a missing one becomes an empty
            // state, not an error.
            if (result.exists())
                ModelState.ModelLoadedState(User.deserializeDocument(result)!!)
            else
                ModelState.ModelEmptyState()
        } else
            ModelState.ModelErrorState(it.exception)

        // Assigning value on a MutableLiveData must happen on the main thread, so this callback
        // has to run there.
        data.value = state
    }

}
