/*
 * Passes the finished follow write task to the view model's onFollowResult, whatever its outcome.
 */
package com.solbeno.whatstory.ui.story.details

import com.google.android.gms.tasks.Task

class FollowResultHandler(
    private val viewModel: StoryDetailsViewModel
) : (Task<Void>) -> Unit {

    override fun invoke(task: Task<Void>) {
        viewModel.onFollowResult(task)
    }

}
