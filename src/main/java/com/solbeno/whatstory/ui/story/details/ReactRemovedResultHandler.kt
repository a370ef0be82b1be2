/*
 * Reports a finished react removal to onReactResult with the story and type and a fixed -1, where
 * the add handler passes 1.
 */
package com.solbeno.whatstory.ui.story.details

import com.google.android.gms.tasks.Task
import com.solbeno.whatstory.data.cloud.models.Story

class ReactRemovedResultHandler(
    private val viewModel: StoryDetailsViewModel,
    private val story: Story,
    private val type: Int
) : (Task<Void>) -> Unit {

    override fun invoke(it: Task<Void>) {
        viewModel.onReactResult(story, type, it, -1)
    }

}
