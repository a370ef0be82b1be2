/*
 * Defines the closed set of states the user profile screen can be put into, so a consumer can
 * match them exhaustively with when. Variants that carry data, such as story lists, a user or
 * dialog resources, are data classes with value equality; variants that only signal an event or a
 * flag are singleton objects.
 */
package com.solbeno.whatstory.ui.user

import androidx.recyclerview.widget.RecyclerView

import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.ui.viewer.ImageViewerViewModelFactory

sealed class UserProfileState {

    data class InitRecycler(val stories: List<Story>):UserProfileState()
    /**
     * Unlike InitRecycler, this variant holds the RecyclerView itself, so anything holding the
     * state keeps that view referenced.
     */
    data class InitFeaturedRecycler(val stories: List<Story>, val recycler: RecyclerView):UserProfileState()
    data class StoriesAddedState(val stories: List<Story>, val start: Int, val count: Int, val addAd : Boolean) : UserProfileState()
    data class FeaturedStoriesAddedState(val stories: List<Story>, val start: Int, val count: Int) : UserProfileState()
    data class OpenConversationState(val user: User) : UserProfileState()
    data class OpenImageViewerState(val params: ImageViewerViewModelFactory.Params) : UserProfileState()
    data class OpenFollowingListState(val uid: String) : UserProfileState()
    data class OpenFollowersListState(val uid: String) : UserProfileState()
    data class DataQueryingErrorState(val exception: UnauthorizedAccessException) : UserProfileState()
    /**
     * action defaults to null, so a dialog state can be built from only title, content and tag.
     */
    data class ShowMessageDialogState(val title: Int, val content: Int, val tag: String, val action: Int? = null) : UserProfileState()
    object OpenProfileSettingsState : UserProfileState()
    object NoProfilePictureState : UserProfileState()
    object NoCoverPhotoState : UserProfileState()
    object ProtectedProfilePictureState : UserProfileState()
    object ProtectedCoverPhotoState : UserProfileState()
    object VerifiedAccountState : UserProfileState()
    object MonetizationEnabledState : UserProfileState()
    object BackButtonClickedState : UserProfileState()
}
