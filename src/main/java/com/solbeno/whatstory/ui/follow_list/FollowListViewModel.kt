/*
 * Pages through one user's followers or followings from the cloud repository, ten at a time, and
 * publishes both the list and a transient state through one LiveData. Reading followsState first
 * starts the initial query. After that, checkForNextFollows fetches later pages starting from the
 * last document. Every query lands in onFollowersLoaded, which appends the results and clears the
 * loading flag. Clicks, per-row user lookups and resetToLoadedState all change the same state
 * object, and onFollowClicked needs followsState to have been read first.
 */
package com.solbeno.whatstory.ui.follow_list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.solbeno.whatstory.controllers.CountriesManager
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager

class FollowListViewModel(
    private val repository: FlamesCloudRepository,
    val storage: StorageManager,
    private val follow: Follow
) : ViewModel() {

    /**
     * Paging bookkeeping: loading blocks overlapping requests, loadAbility turns false for good
     * once a page comes back empty or missing, and currentPage moves only through increasePage.
     */
    data class FollowListLoadState(
        var loading: Boolean = false,
        var loadAbility: Boolean = true,
        var currentPage: Int = 0
    )

    companion object {
        /**
         * Used as the page size for every query, and also as the minimum item count before another
         * page is requested.
         */
        private const val PAGE_THRESHOLD = 10L
    }

    private var _followsState: MutableLiveData<FollowListState.PartialState>? = null
    private val loadState = FollowListLoadState()
    val countriesManager: CountriesManager by lazy { CountriesManager() }

    /**
     * Created lazily on first read, which sets the loading flag and state and starts the first
     * query; later reads return the same object without querying.
     */
    val followsState: LiveData<FollowListState.PartialState>
        get() {
            if(_followsState == null) {
                _followsState = MutableLiveData()
                loadState.loading = true
                _followsState!!.value = FollowListState.PartialState(FollowListState.FollowsLoadingState)
                if(isFollowers()) {
                    repository.getFollowers(
                        userId = follow.to,
                        limit = PAGE_THRESHOLD,
                        this::onFollowersLoaded
                    )
                }else {
                    repository.getFollowing(
                        userId = follow.from,
                        limit = PAGE_THRESHOLD,
                        this::onFollowersLoaded
                    )
                }
            }
            return _followsState!!
        }

    fun getCurrentPage() = loadState.currentPage

    /**
     * A Follow with to set lists that user's followers; otherwise it lists the followings of from.
     */
    private fun isFollowers() = follow.to != null

    fun checkForNextFollows(lastVisibleItemPosition: Int, totalItemCount: Int) {
        followsState.value?.loadedState?.also { follows ->
            if(lastVisibleItemPosition == follows.getFollows().size - 1) {
                // Without a last document there is no cursor to continue from.
                if(!follows.isDocInit()) return
                // A totalItemCount under 10 means the first page was already short, so no further
                // page is requested.
                if(loadState.loadAbility && !loadState.loading && totalItemCount >= PAGE_THRESHOLD) {
                    loadState.loading = true
                    _followsState!!.value = _followsState!!.value!!.apply {
                        currentState = FollowListState.FollowsLoadingState
                    }
                    if(isFollowers()) {
                        repository.getNextFollowers(
                            userId = follow.to,
                            limit = PAGE_THRESHOLD,
                            previous = follows.lastDoc,
                            this::onFollowersLoaded
                        )
                    }else {
                        repository.getNextFollowing(
                            userId = follow.from,
                            limit = PAGE_THRESHOLD,
                            previous = follows.lastDoc,
                            this::onFollowersLoaded
                        )
                    }
                }
            }
        }
    }

    fun increasePage() {
        loadState.currentPage++
    }

    private fun onFollowersLoaded(task: Task<QuerySnapshot>) {
        if(task.isSuccessful) {
            val followsResult = task.result
            if(followsResult != null && !followsResult.isEmpty) {
                _followsState!!.value = _followsState!!.value!!.apply {
                    // The first successful page creates the loaded list; later pages append to it.
                    val followListState = loadedState ?: FollowListState.FollowsLoadedState(arrayListOf())

                    // Documents that fail to convert are dropped, and each kept Follow takes its
                    // document id.
                    followListState.addFollows(followsResult.documents.mapNotNull { data ->
                        data.toObject(Follow::class.java)?.apply { this.id = data.id }
                    })
                    // The last document becomes the cursor for the next page.
                    followListState.lastDoc = followsResult.documents.last()
                    currentState = followListState
                    loadedState = followListState
                }
            }else {
                // A missing or empty page means there is nothing more to load
                loadState.loadAbility = false
                _followsState!!.value = _followsState!!.value!!.apply {
                    currentState = FollowListState.FollowsEmptyState
                }
            }
        }else {
            // An error leaves loadAbility true, so a later scroll can try again.
            _followsState!!.value = _followsState!!.value!!.apply {
                currentState = FollowListState.FollowsErrorState(task.exception)
            }
        }
        // Cleared in every branch, after the state has been published.
        loadState.loading = false
    }

    fun onFollowClicked(follow: Follow) {
        _followsState!!.value = _followsState!!.value!!.apply {
            // Opens the other party: the follower in a followers list, the followed user
            // otherwise.
            currentState = FollowListState.FollowClickedState(
                (if(isFollowers()) follow.from else follow.to)!!
            )
        }
    }

    fun getUser(follow: Follow): LiveData<ModelState<User>> {
        // Only the first call for each Follow fetches; later calls return its stored state, even
        // one holding an error.
        if(follow.userState.value == null) {
            follow.updateUserState(ModelState.ModelLoadingState())
            repository.getUserData(
                userId = if (isFollowers()) follow.from else follow.to
            ){ task ->
                follow.updateUserState(
                    if (task.isSuccessful) {
                        // A successful task with no result yields the empty state.
                        task.result?.let { ModelState.ModelLoadedState(User.deserializeDocument(it)!!) }
                            ?: ModelState.ModelEmptyState()
                    } else {
                        ModelState.ModelErrorState(task.exception)
                    }
                )
            }
        }
        return follow.userState
    }

    /**
     * Swaps the transient state back to the loaded list without notifying observers, because the
     * value is never reassigned.
     */
    fun resetToLoadedState() {
        _followsState?.value?.also { state ->
            state.loadedState?.also { loadedState ->
                state.currentState = loadedState
            }
        }
    }
}
