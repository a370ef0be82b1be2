/*
 * Defines every state the story-creation screen can report, each carrying only the data needed to
 * act on it, such as permissions, a video player, a content provider or a tag. States without a
 * payload are singleton objects, while the rest are data classes compared by their fields.
 */
package com.solbeno.whatstory.ui.story.create

import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.fragments.VideoPlayer
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider

/**
 * Being sealed, all subclasses are declared here, so a `when` over a StoryCreateState can be
 * exhaustive without an else branch.
 */
sealed class StoryCreateState {
    object StoryPostedSuccessfullyState : StoryCreateState()
    data class SelectVideoClickedState(val permissions: Permissions) : StoryCreateState()
    data class DataQueryingErrorState(val exception: UnauthorizedAccessException) : StoryCreateState()
    data class SelectImgClickedState(val tag: String) : StoryCreateState()
    data class ShowMessageDialogState(val title: Int, val content: Int, val tag: String): StoryCreateState()
    data class OpenCameraState(val contentProvider: FlamesCloudContentProvider): StoryCreateState()
    object ShowNetworkErrorState: StoryCreateState()
    data class InitPlayerState(val player: VideoPlayer, val tag: String) : StoryCreateState()
    /**
     * Carries the player to be removed, pairing with InitPlayerState, which also carries a tag.
     */
    data class RemovePlayerState(val player: VideoPlayer): StoryCreateState()
    object OpenImageGalleryState: StoryCreateState()
    /**
     * An explicit no-action state.
     */
    object DoNothingState: StoryCreateState()
}
