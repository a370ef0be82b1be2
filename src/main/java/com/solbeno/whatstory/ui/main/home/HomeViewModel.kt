/*
 * Extends the shared stories list model with a second, separately paged feed of popular stories,
 * and sends the parent's first-page and next-page requests to random stories. The popular feed
 * keeps its own LiveData and LoadState. The first read of popStoriesState starts page one. After
 * that, checkForNextPopularStories asks for later pages after the last loaded document once the
 * list reaches its end. Every repository task completes into onStoriesLoaded with the target
 * LiveData and its load state.
 */
package com.solbeno.whatstory.ui.main.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.data.cloud.models.LoadState
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.main.stories_list.HomeState
import com.solbeno.whatstory.ui.main.stories_list.StoriesListViewModel
import com.solbeno.whatstory.ui.main.stories_list.StoriesState

class HomeViewModel(
    repository: FlamesCloudRepository,
    storage: StorageManager
) : StoriesListViewModel(repository, storage) {

    /**
     * Created lazily by the popStoriesState getter, so _popStoriesState must not be touched before
     * that getter has run once.
     */
    private lateinit var _popStoriesState: MutableLiveData<StoriesState.PartialState>
    private val popLoadState = LoadState()
    val popStoriesState: LiveData<StoriesState.PartialState>
        get() {
            // On the first read only, this posts a loading state and requests the first
            // POPULAR_PAGE_THRESHOLD (5) popular stories; later reads return the same LiveData
            // without a new request.
            if (!::_popStoriesState.isInitialized) {
                _popStoriesState = MutableLiveData()
                popLoadState.loading = true
                _popStoriesState.value =
                    StoriesState.PartialState(StoriesState.StoriesLoadingState)
                repository.getPopularStories(POPULAR_PAGE_THRESHOLD).also {
                    it?.addOnCompleteListener { task ->
                        onStoriesLoaded(
                            task,
                            _popStoriesState,
                            popLoadState,
                            popLoadState.requestVersion
                        )
                    }
                }
            }
            return _popStoriesState
        }

    fun increasePopularPage() {
        popLoadState.currentPage++
    }

    /**
     * Fetches the next popular page only when all of these hold: the last visible position is the
     * last loaded story, a last document exists, loading is allowed, no load is running, and at
     * least 5 items are shown. For example, with 5 stories loaded and position 4 visible, it
     * fetches 5 more after lastDoc.
     */
    fun checkForNextPopularStories(lastVisibleItemPosition: Int, totalItemCount: Int) {
        (popStoriesState.value?.loadedState)?.takeIf { state ->
            lastVisibleItemPosition == state.stories.size - 1 && state.isDocInit
        }?.let { state ->

            // Check load ability
            if (popLoadState.loadAbility && !popLoadState.loading && totalItemCount >= POPULAR_PAGE_THRESHOLD) {
                popLoadState.loading = true
                _popStoriesState.value!!.currentState = StoriesState.StoriesLoadingState
                // Reassigning the same object lets observers see the changed currentState, since
                // mutating it in place does not notify them.
                _popStoriesState.value = _popStoriesState.value

                // Get next popular stories
                repository.getNextPopularStories(state.lastDoc, POPULAR_PAGE_THRESHOLD)?.
                addOnCompleteListener { task ->
                    onStoriesLoaded(task, _popStoriesState, popLoadState, popLoadState.requestVersion)
                }
            }
        }
    }

    // override parent fun
    override fun requestFirstStoriesPayload(threshold: Long, reqVersion: Int) {
        // This screen's main list is filled with random stories, and the caller's reqVersion is
        // forwarded unchanged to onStoriesLoaded.
        repository.getRandomStories(threshold)?.addOnCompleteListener { task ->
            onStoriesLoaded(task, storiesState, loadState, reqVersion)
        }
    }

    override fun requestNextStoriesPayload(doc: DocumentSnapshot, threshold: Long, reqVersion: Int) {
        repository.getNextRandomStories(doc, threshold)?.addOnCompleteListener { task ->
            onStoriesLoaded(task, storiesState, loadState, reqVersion)
        }
    }

    fun startStoryCreator() {
        // Switches to the create-story state only while storage reports being online; otherwise
        // the call does nothing.
        if(storage.isOnline) {
            storiesState.value!!.currentState = HomeState.StoriesCreateStory
            storiesState.value = storiesState.value
        }
    }

    companion object {
        private const val POPULAR_PAGE_THRESHOLD = 5L
    }
}
