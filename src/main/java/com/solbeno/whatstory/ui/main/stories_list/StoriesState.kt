/*
 * Sealed states for the stories screen: singleton objects for loading, refresh, connectivity and
 * empty cases, plus data classes carrying loaded stories, an error, dialog string resources, or a
 * current state paired with a kept loaded list.
 */
package com.solbeno.whatstory.ui.main.stories_list

import androidx.annotation.StringRes
import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.data.cloud.models.AdStory
import com.solbeno.whatstory.data.cloud.models.Story
import java.util.Random

sealed class StoriesState {
    object StoriesLoadingState : StoriesState()
    object StoriesRefreshingState : StoriesState()
    object StoriesOnlineState : StoriesState()
    object StoriesOfflineState : StoriesState()
    object StoriesEmptyState : StoriesState()
    data class StoriesLoadedState(private val _stories: ArrayList<Story>) : StoriesState() {
        lateinit var lastDoc: DocumentSnapshot
        var loadAd: Boolean = false
        /**
         * A read-only view of the same list, so later additions and resets show through it.
         */
        val stories: List<Story> = _stories

        fun addStories(stories: List<Story>) {
            this._stories.addAll(stories)
        }

        fun addAd(adStory: AdStory, bound: Int) {
            // With 10 stories and bound 3, the ad lands at index 10, 9 or 8; bound must be between
            // 1 and size + 1.
            _stories.add(_stories.size - Random().nextInt(bound), adStory)
            loadAd = false
        }

        fun reset() {
            _stories.clear()
        }

        /**
         * Check this before reading lastDoc.
         */
        val isDocInit get() = ::lastDoc.isInitialized
    }

    data class StoriesErrorState(val exception: Exception?) : StoriesState()
    data class PartialState(
        var currentState: StoriesState,
        var loadedState: StoriesLoadedState? = null
    ) : StoriesState()

    data class ShowMessageDialogState(@StringRes val title: Int, @StringRes val content: Int) :
        StoriesState()
}
