/*
 * Passes the finished unfollow write task to onFollowResult, the same view model method the follow
 * handler uses.
 */
package com.solbeno.whatstory.ui.story.details

import com.google.android.gms.tasks.Task

class UnfollowResultHandler(
    private val viewModel: StoryDetailsViewModel
) : (Task<Void>) -> Unit {

    override fun invoke(task: Task<Void>) {
        viewModel.onFollowResult(task)
    }

}
