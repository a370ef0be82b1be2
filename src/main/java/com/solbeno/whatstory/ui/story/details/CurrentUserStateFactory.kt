/*
 * Gives back a new, empty MutableLiveData for the current user's load state on each call, so no
 * two holders share one instance.
 */
package com.solbeno.whatstory.ui.story.details

import androidx.lifecycle.MutableLiveData
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.User

object CurrentUserStateFactory : () -> MutableLiveData<ModelState<User>> {
    override fun invoke(): MutableLiveData<ModelState<User>> = MutableLiveData()
}
