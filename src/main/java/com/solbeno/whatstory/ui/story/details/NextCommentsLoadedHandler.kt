/*
 * Forwards the finished query task for the next page of comments to the view model's
 * onNextCommentsLoaded without inspecting it.
 */
package com.solbeno.whatstory.ui.story.details

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

class NextCommentsLoadedHandler(
    private val viewModel: StoryDetailsViewModel
) : (Task<QuerySnapshot>) -> Unit {

    override fun invoke(task: Task<QuerySnapshot>) {
        viewModel.onNextCommentsLoaded(task)
    }

}
