/*
 * Sealed StoriesState subtypes for the following list: empty; loaded with Follow entries; reset,
 * which carries an optional earlier StoriesLoadedState; a load error with a nullable exception;
 * and an unauthorized query error.
 */
package com.solbeno.whatstory.ui.main.stories_list

import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException

sealed class FollowingState : StoriesState() {
    object FollowingEmptyState : FollowingState()
    data class FollowingLoadedState(val following: List<Follow>) : FollowingState()
    data class ResetLoadedState(val following: List<Follow>,
                                val loadedState: StoriesState.StoriesLoadedState?) : FollowingState()
    data class LoadingFollowingErrorState(val ex: Exception?) : FollowingState()
    data class DataQueryingErrorState(val exception: UnauthorizedAccessException) : FollowingState()
}
