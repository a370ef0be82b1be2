/*
 * Forwards a finished next-up stories query, together with its string argument, to the view
 * model's onNextUpStoriesLoaded unchanged.
 */
package com.solbeno.whatstory.ui.story.details

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

class NextUpStoriesLoadedHandler(
    private val viewModel: StoryDetailsViewModel
) : (Task<QuerySnapshot>, String) -> Unit {

    override fun invoke(task: Task<QuerySnapshot>, value: String) {
        viewModel.onNextUpStoriesLoaded(task, value)
    }

}
