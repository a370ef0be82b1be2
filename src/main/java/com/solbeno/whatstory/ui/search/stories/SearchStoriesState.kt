/*
 * Models the states of the story search screen. PartialState pairs the current state with a loaded
 * state that carries results across pages. The loaded state appends stories batch by batch and
 * records the size of the latest batch. It also holds the last user DocumentSnapshot and an ad
 * flag, and resetInfo clears all of these but keeps the keyword.
 */
package com.solbeno.whatstory.ui.search.stories

import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.data.cloud.models.AdStory
import com.solbeno.whatstory.data.cloud.models.Story
import java.util.Random

sealed class SearchStoriesState
{
    data class PartialState(
            var currentState: SearchStoriesState,
            var loadedState: SearchStoriesLoadedState = SearchStoriesLoadedState()
    ) : SearchStoriesState()

    object SearchStoriesLoadingState : SearchStoriesState()
    object SearchStoriesEmptyState : SearchStoriesState()
    data class SearchStoriesErrorState(val ex: Exception?) : SearchStoriesState()
    data class SearchStoriesResetState(val count: Int) : SearchStoriesState()
    data class SearchStoriesQueryExtractedState(val query: String, val submit : Boolean) : SearchStoriesState()
    class SearchStoriesLoadedState : SearchStoriesState()
    {
        /**
         * Reading this before setSearchKeyword is called throws
         * UninitializedPropertyAccessException.
         */
        lateinit var keyword: String
            private set
        var lastPayloadCount : Int = 0
        var lastUserDoc: DocumentSnapshot? = null
            private set
        var loadAd = false

        private val _stories: MutableList<Story> = mutableListOf()
        /**
         * This is a read-only view of the same list, so it reflects later adds and clears.
         */
        val stories: List<Story> = _stories

        fun setSearchKeyword(keyword : String) {
            this.keyword = keyword
        }

        /* Inserts the ad at a random position among the last `threshold` stories */
        fun addAd(adStory: AdStory, threshold: Int)
        {
            // The threshold must be positive. With 10 stories and threshold 3, the shift is 0 to
            // 2, so the ad lands at index 10, 9 or 8.
            val randomShift = Random().nextInt(threshold)
            _stories.add(_stories.size - randomShift, adStory)
            loadAd = false
        }

        fun addStories(stories: List<Story>)
        {
            // This is replaced, not summed, so it counts only the latest batch.
            lastPayloadCount = stories.size
            _stories.addAll(stories)
        }

        fun setLastUserDoc(doc: DocumentSnapshot) { lastUserDoc = doc }

        fun resetInfo()
        {
            _stories.clear()
            lastPayloadCount = 0
            lastUserDoc = null
            loadAd = false
        }

    }
}
