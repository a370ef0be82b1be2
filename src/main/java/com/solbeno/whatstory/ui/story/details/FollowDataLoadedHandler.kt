/*
 * Forwards the finished follow-data query task to the view model's onFollowDataLoaded without
 * inspecting its success or failure.
 */
package com.solbeno.whatstory.ui.story.details

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

class FollowDataLoadedHandler(
    private val viewModel: StoryDetailsViewModel
) : (Task<QuerySnapshot>) -> Unit {

    override fun invoke(task: Task<QuerySnapshot>) {
        viewModel.onFollowDataLoaded(task)
    }

}
