/*
 * Reports a finished react change to onReactResult with the story and type. Unlike the add and
 * remove handlers, it also passes -1, the captured react's type and then 1.
 */
package com.solbeno.whatstory.ui.story.details

import com.google.android.gms.tasks.Task
import com.solbeno.whatstory.data.cloud.models.React
import com.solbeno.whatstory.data.cloud.models.Story

class ReactChangedResultHandler(
    private val viewModel: StoryDetailsViewModel,
    private val react: React,
    private val story: Story,
    private val type: Int
) : (Task<Void>) -> Unit {

    override fun invoke(it: Task<Void>) {
        viewModel.onReactResult(story, type, it, -1, react.type, 1)
    }

}
