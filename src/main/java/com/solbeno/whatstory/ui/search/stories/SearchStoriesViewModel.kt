/*
 * Runs a paged story search and exposes its state to the screen as LiveData. The first call to
 * getSearchStoriesState creates the state in a loading phase and hands the search intent to
 * handleIntent, which resets the loaded results and asks the repository for the first page. Each
 * page comes back through onStoriesLoaded, which turns documents into stories by their type field,
 * appends them, keeps the last document as a cursor and publishes a new PartialState.
 * checkForNextStories then asks for later pages near the end of the list. Story taps open the
 * details screen, and every tenth tap may show an interstitial ad instead.
 */
package com.solbeno.whatstory.ui.search.stories

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.AdUtil
import com.solbeno.whatstory.data.cloud.models.ImageStory
import com.solbeno.whatstory.data.cloud.models.LoadState
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.internal.recycler.OnItemClickListener
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.main.stories_list.StoriesRecyclerListener
import com.solbeno.whatstory.ui.search.stories.SearchStoriesState.PartialState
import com.solbeno.whatstory.ui.search.stories.SearchStoriesState.SearchStoriesEmptyState
import com.solbeno.whatstory.ui.search.stories.SearchStoriesState.SearchStoriesErrorState
import com.solbeno.whatstory.ui.search.stories.SearchStoriesState.SearchStoriesLoadingState
import com.solbeno.whatstory.ui.search.stories.SearchStoriesState.SearchStoriesQueryExtractedState
import com.solbeno.whatstory.ui.search.stories.SearchStoriesState.SearchStoriesResetState
import com.solbeno.whatstory.ui.story.details.StoryDetailsActivity
import com.solbeno.whatstory.ui.user.UserProfileActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SearchStoriesViewModel(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager
) : ViewModel(), OnItemClickListener, StoriesRecyclerListener, AdUtil.InterstitialAdViewer {

    private val _showLoadingUi = MutableLiveData(false)
    val showLoadingUi: LiveData<Boolean>
        get() = _showLoadingUi

    private val _showProfilesEmptyUi = MutableLiveData(false)
    val showProfilesEmptyUi: LiveData<Boolean>
        get() = _showProfilesEmptyUi

    /**
     * Created only by getSearchStoriesState, so handleIntent, onStoriesLoaded and
     * checkForNextStories must not run before it, since they read it directly.
     */
    private lateinit var _searchStoriesState: MutableLiveData<PartialState>

    /**
     * Shared paging bookkeeping: currentPage counts the pages loaded so far, loading blocks
     * overlapping requests, and loadAbility stops paging after an empty page.
     */
    private val loadState = LoadState()


    override var interstitialAd: InterstitialAd? = null

    override var entranceStory: Story? = null
    /**
     * Counts story taps toward INTERSTITIAL_THRESHOLD and goes back to 0 when the threshold is
     * reached.
     */
    override var viewedNumber: Int = 0


    fun getSearchStoriesState(
        intent: Intent,
        context: Context,
    ): LiveData<PartialState> {
        // Only the first call builds the state and starts the search; later calls return the same
        // LiveData, and the intent and context passed to them are ignored.
        if (!::_searchStoriesState.isInitialized) {
            displayStoriesEmptyUi(false)
            displayLoadingUi()

            _searchStoriesState = MutableLiveData(
                PartialState(
                    currentState = SearchStoriesLoadingState
                )
            )

            // Runs on the main dispatcher because handleIntent assigns LiveData.value, which is
            // only allowed on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                handleIntent(intent)
            }

            prepareInterstitialAdUnit(context)
        }
        return _searchStoriesState
    }

    val searchKeyword: String?
        get() {
            // Null as well while no search has set the keyword.
            return if (::_searchStoriesState.isInitialized)
                try { _searchStoriesState.value?.loadedState?.keyword } catch (e: UninitializedPropertyAccessException) { null }
            else null
        }

    fun resetToLoadedState() {
        if (::_searchStoriesState.isInitialized) {
            _searchStoriesState.value?.let {
                // Replaces a passing state, such as empty, error or reset, with the accumulated
                // results so the screen shows the list again.
                it.currentState = it.loadedState
            }
        }
    }

    fun handleIntent(intent: Intent?) {
        // Other intents, or a search intent without a query, change nothing, so a first call stays
        // in the loading state.
        if (intent != null && Intent.ACTION_SEARCH == intent.action) {
            intent.getStringExtra(SearchManager.QUERY)?.let {
                // Strips leading and trailing '@' characters, for example "@@abc@" becomes "abc".
                val queryKeyword = it.trim('@')


                // Runs only when there are loaded results to clear; the repository search below
                // runs either way.
                _searchStoriesState.value?.loadedState?.apply {
                    // The old count is read before resetInfo clears the list, so the reset state
                    // can tell the observer how many items to remove.
                    val oldStoriesPartialCapacity = stories.size

                    //cleaning for search resetState
                    _searchStoriesState.value =
                        PartialState(SearchStoriesQueryExtractedState(queryKeyword, false), this)
                    setSearchKeyword(queryKeyword)
                    resetInfo()
                    // Setting loading to true keeps checkForNextStories from asking for a second
                    // page while the first one is still on its way.
                    resetLoadState()

                    _searchStoriesState.value =
                        PartialState(
                            SearchStoriesResetState(oldStoriesPartialCapacity),
                            this
                        )
                }
                displayStoriesEmptyUi(false)
                displayLoadingUi()

                repository.searchStories(
                    queryKeyword,
                    PAGE_THRESHOLD,
                    this::onStoriesLoaded
                )
            }
        }
    }

    private fun prepareInterstitialAdUnit(context: Context) {
        AdUtil.prepareInterstitialAdUnit(context, this)
    }

    private fun onStoriesLoaded(fetchTask: Task<QuerySnapshot>) {
        // A new PartialState object is published, but it wraps the same loadedState instance,
        // which is changed in place below.
        val oldStatePartialCopy = _searchStoriesState.value!!.let {
            PartialState(
                currentState = it.currentState,
                loadedState = it.loadedState
            )
        }

        oldStatePartialCopy.currentState = if (fetchTask.isSuccessful) {
            val result = fetchTask.result
            if (result != null && !result.isEmpty) {
                oldStatePartialCopy.loadedState.apply {
                    // documents whose model can't be deserialized are skipped, except for unknown types
                    val newStories = result.documents.mapNotNull {
                        // A document without a type field is treated as 0, a video story.
                        when (it.getLong("type")?.toInt() ?: 0) {
                            0 -> VideoStory.deserializeDocument(it)
                            1 -> TextStory.deserializeDocument(it)
                            // toObject does not fill in the document id, so it is copied in by
                            // hand.
                            2 -> (it.toObject(ImageStory::class.java))?.apply {
                                id = it.id
                            }
                            else -> {
                                (it.toObject(Story::class.java))?.apply {
                                    id = it.id
                                } as Story
                            }
                        }
                    }

                    // currentPage is the number of pages loaded before this one, so the flag is
                    // set only on even pages from 2 that are full. For example, page 2 with 5
                    // stories sets it, page 3 does not, and page 4 with 3 stories does not.
                    loadAd = loadState.currentPage >= 2 &&
                            loadState.currentPage % 2 == 0 &&
                            newStories.size >= PAGE_THRESHOLD

                    addStories(newStories)

                    // This result is not empty, so last() has a document; it becomes the cursor
                    // for searchNextStories.
                    setLastUserDoc(result.documents.last())
                }

                loadState.currentPage++

                oldStatePartialCopy.loadedState
            } else {
                // An empty page stops further paging. The empty view shows only when nothing has
                // been loaded at all; earlier results stay in loadedState.
                loadState.loadAbility = false
                if (loadState.currentPage == 0) {
                    displayStoriesEmptyUi()
                }

                SearchStoriesEmptyState
            }
        } else {
            // On failure loadAbility stays as it was, so a later scroll can try again.
            if (loadState.currentPage == 0) {
                displayStoriesEmptyUi()
            }

            SearchStoriesErrorState(fetchTask.exception)
        }

        _searchStoriesState.value = oldStatePartialCopy

        displayLoadingUi(false)

        // Cleared last, which lets checkForNextStories ask for the next page.
        loadState.loading = false
    }

    fun checkForNextStories(
        lastVisibleItemPosition: Int,
        totalItemCount: Int,
    ) {
        _searchStoriesState.value?.loadedState?.let {
            val lastCursor = it.lastUserDoc
            val storiesCount = it.stories.size

            // Triggers only when the last visible item is exactly the last one or the third from
            // last. With 10 stories, that is position 9 or position 7; position 8 does not trigger
            // it.
            if (lastVisibleItemPosition != storiesCount - 1
                && lastVisibleItemPosition != storiesCount - 3
            ) return

            // There is no cursor until a first page has loaded.
            if (lastCursor != null) {
                // If the list holds fewer than PAGE_THRESHOLD items, the first page was short, so
                // no more pages are requested.
                if (loadState.loadAbility &&
                    !loadState.loading &&
                    totalItemCount >= PAGE_THRESHOLD
                ) {
                    loadState.loading = true

                    repository.searchNextStories(
                        lastCursor,
                        it.keyword,
                        PAGE_THRESHOLD,
                        this::onStoriesLoaded
                    )
                }
            }
        }
    }


    /**
     * Shows or hides the loading indicator.
     */
    private fun displayLoadingUi(display: Boolean = true) {
        _showLoadingUi.value = display
    }

    /**
     * Shows or hides the empty results view.
     */
    private fun displayStoriesEmptyUi(display: Boolean = true) {
        _showProfilesEmptyUi.value = display
    }

    private fun resetLoadState() {
        loadState.loading = true
        loadState.loadAbility = true
        loadState.currentPage = 0
    }

    override fun onClick(view: View, position: Int) {}

    override fun onLongClick(view: View, position: Int) {}

    override fun loadUserImage(view: ImageView, user: User) {
        // Loads the profile picture only when both the id and img_date are set; otherwise the
        // default picture is shown.
        if (user.id != null &&
            user.img_date != null
        ) storage.loadImage(view, user.id, 0)
        else view.setImageResource(R.drawable.def_profile_pic)
    }

    override fun loadImage(
        imageView: ImageView,
        name: String?,
        type: Int,
        placeholder: Int
    ) {
        storage.loadImage(imageView, name, type, placeholder)
    }

    override fun clearImageLoad(imageView: ImageView) {
        storage.clearImageLoad(imageView)
    }

    override fun onStoryClicked(story: Story, context: Context) {
        // Taps 1 to 9 open details. On the tenth tap a loaded ad is shown and the story is kept in
        // entranceStory; with no ad loaded, details open and the counter still resets.
        viewedNumber++
        if (viewedNumber == INTERSTITIAL_THRESHOLD &&
            interstitialAd != null
        ) {
            viewedNumber = 0
            entranceStory = story
            AdUtil.setInterstitialAdListener(context, this)
            // The context must be an Activity, or this cast throws.
            interstitialAd?.show((context as Activity))
        } else {
            if (viewedNumber == INTERSTITIAL_THRESHOLD) {
                viewedNumber = 0
            }
            context.startActivity(
                Intent(
                    context,
                    StoryDetailsActivity::class.java
                ).apply {
                    // For a type other than 0, 1 or 2, details open without the "story" extra.
                    when (story.type) {
                        0 -> (story as VideoStory).let {
                            putExtra(
                                "story",
                                story as Parcelable
                            )
                        }
                        2 -> (story as ImageStory).let {
                            putExtra(
                                "story",
                                story as Parcelable
                            )
                        }
                        1 -> (story as TextStory).let {
                            putExtra(
                                "story",
                                story as Parcelable
                            )
                        }
                    }
                })
        }
    }

    override fun onUserClicked(story: Story, context: Context) {
        // Nothing happens when _id is null; otherwise it is passed as the profile's "user_id".
        story._id?.let {
            context.startActivity(
                Intent(
                    context,
                    UserProfileActivity::class.java
                ).apply
                {
                    putExtra("user_id", it)
                })
        }
    }

    override fun getUser(story: Story) {
        story.getOwnerState(repository)
    }

    override fun getWatchHistory(story: VideoStory) {
        story.getHistoryState(repository)
    }

    companion object {
        private const val INTERSTITIAL_THRESHOLD = 10

        private const val SHOW_AFTER: Byte = 2
        /**
         * Used as the page size for each request, as the full-page test for loadAd, and as the
         * minimum list size for paging.
         */
        const val PAGE_THRESHOLD = 5L
    }
}
