/*
 * Starts the story download through the view model when invoked, and takes no arguments.
 */
package com.solbeno.whatstory.ui.story.details

class RewardAdHandler(
    private val viewModel: StoryDetailsViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.startDownloadingStory()
    }

}
