/*
 * Models the follow-list screen's states as a closed set of cases, where the loaded state grows
 * its list in place.
 */
package com.solbeno.whatstory.ui.follow_list

import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.data.cloud.models.Follow

sealed class FollowListState {
    object FollowsLoadingState : FollowListState()
    data class FollowsLoadedState(private val _follows: ArrayList<Follow>) : FollowListState() {
        /**
         * Reading this before it is assigned throws, so call isDocInit first; it is also left out
         * of equals.
         */
        lateinit var lastDoc: DocumentSnapshot

        fun getFollows(): List<Follow> = _follows
        /**
         * Appends to the wrapped list, so lists already returned by getFollows show the new items.
         */
        fun addFollows(follows: List<Follow>) {
            _follows.addAll(follows)
        }

        fun isDocInit() = ::lastDoc.isInitialized
    }

    object FollowsEmptyState : FollowListState()
    data class FollowsErrorState(val exception: Exception?) : FollowListState()
    data class FollowClickedState(val uid: String) : FollowListState()
    data class PartialState(
        var currentState: FollowListState,
        var loadedState: FollowsLoadedState? = null
    ) :
        FollowListState()
}
