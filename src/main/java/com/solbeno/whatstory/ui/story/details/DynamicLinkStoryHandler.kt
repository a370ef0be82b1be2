/*
 * Builds a story model from a document fetched through a dynamic link and hands it to the view
 * model, or reports the story as not found. The numeric type field picks the model: 0 for video, 1
 * for text, 2 for image, and any other value for a plain Story. A missing type field counts as 0.
 */
package com.solbeno.whatstory.ui.story.details

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.data.cloud.models.ImageStory
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.VideoStory

class DynamicLinkStoryHandler(
    private val viewModel: StoryDetailsViewModel
) : (Task<DocumentSnapshot>) -> Unit {

    override fun invoke(storyTask: Task<DocumentSnapshot>) {
        if (storyTask.isSuccessful) {
            val result = storyTask.result
            val type = result.getLong("type")?.toInt() ?: 0

            val story = when (type) {
                0 -> VideoStory.deserializeDocument(result)
                1 -> TextStory.deserializeDocument(result)
                // These two branches map the fields with toObject and then set id from the
                // document ID.
                2 -> result.toObject(ImageStory::class.java)?.apply {
                    id = result.id
                }
                else -> result.toObject(Story::class.java)?.apply {
                    id = result.id
                }
            }

            // A null model, for example toObject on a document that does not exist, leads to
            // handleStoryNotFound(true), the same as a failed fetch.
            if (story != null)
                viewModel.onStoryLoaded(story)
            else
                viewModel.handleStoryNotFound(true)
        } else
            viewModel.handleStoryNotFound(true)
    }

}
