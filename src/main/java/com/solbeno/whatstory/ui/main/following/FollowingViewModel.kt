package com.solbeno.whatstory.ui.main.following

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.cloud.models.LoadState
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.internal.exceptions.DataOverRequestedException
import com.solbeno.whatstory.internal.exceptions.OtherMemberNotFoundException
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.main.stories_list.FollowingState
import com.solbeno.whatstory.ui.main.stories_list.StoriesListViewModel
import com.solbeno.whatstory.ui.main.stories_list.StoriesState

/**
 * [ViewModel] class for the followed users and their stories
 * */
class FollowingViewModel(
    repository: FlamesCloudRepository,
    storage: StorageManager
) : StoriesListViewModel(repository, storage),
    FollowingUsersRecyclerListener {

    companion object {
        /** the page size for loading all user following the current user */
        private const val USERS_PAGE_THRESHOLD = 15L

        /** the maximum number of users that its stories can be loaded at once. [DataOverRequestedException]
         * is thrown if the page size is above 10 */
        private const val REQUEST_USERS_THRESHOLD = 10
    }

    /** an instance of [FollowingLoadState] */
    private val followingLoadState = FollowingLoadState()

    private val _showLoadingUi = MutableLiveData(false)

    /** A [LiveData] holding sub-page UI loading state [MutableLiveData<Boolean>].
     * When true, the loading indicator view is displayed instead
     * of recycler view items in the Following Users page.
     * */
    val showLoadingUi: LiveData<Boolean>
        get() = _showLoadingUi

    private val _showNextLoadingUi = MutableLiveData(false)

    /** A [LiveData] holding sub-page next page UI loading state [MutableLiveData<Boolean>].
     * When true, the next page loading indicator of the following users is displayed.
     * */
    val showNextLoadingUi: LiveData<Boolean>
        get() = _showNextLoadingUi

    private val _showUsersUi = MutableLiveData(false)

    /** A [LiveData] holding sub-page UI state [MutableLiveData<Boolean>]. When true,
     * the following users recycler view is displayed. */
    val showUsersUi: LiveData<Boolean>
        get() = _showUsersUi

    /**
     * revert [storiesState] to its last held loaded [StoriesState.StoriesLoadedState] state
     * */
    override fun resetToLoadedState() {
        // check if storiesState has been initialised with any state info
        if (isStoriesStateInit) {
            storiesState.value?.let {
                // The reset state carries the followed users and the last loaded stories.
                it.currentState = FollowingState.ResetLoadedState(
                    followingLoadState.following, it.loadedState
                )
            }
        }
    }

    override fun init(context: Activity, permissionsOwner: Any) {
        // request read and write permissions before loading
        permissions.getReadWritePermissions(permissionsOwner) {
            if (storage.isOnline()) {
                // add that following users were being loaded to the current stories loading state
                loadState.loading = true
                followingLoadState.loading = true
                // Earlier loaded stories are kept only when storiesState already holds a state.
                storiesState.value = StoriesState.PartialState(
                    StoriesState.StoriesLoadingState,
                    if (isStoriesStateInit) storiesState.value?.loadedState else null
                )

                displayUsersUi()
                displayUsersLoadingUi()
                displayEmptyUi(false)
                // start loading all user following the current user
                requestFirstUsersPayload()
                prepareInterstitialAdUnit(context)
            } else {
                // Offline, both the users list and the empty UI are hidden and only the offline
                // state is shown.
                displayUsersUi(false)
                displayUsersLoadingUi(false)
                displayEmptyUi(false)
                storiesState.value = StoriesState.PartialState(StoriesState.StoriesOfflineState)
            }
        }
    }

    /**
     * load the first page of all the users the current user is following
     * */
    private fun requestFirstUsersPayload() {
        // An UnauthorizedAccessException from starting the query is reported as a querying error,
        // and no listener is attached.
        try {
            repository.getFirstFollowingUsers(USERS_PAGE_THRESHOLD).addOnCompleteListener(this::onFollowingLoaded)
        } catch (ex: UnauthorizedAccessException) {
            displayUsersLoadingUi(false)
            loadState.loading = false
            followingLoadState.loading = false
            storiesState.value = StoriesState.PartialState(
                FollowingState.DataQueryingErrorState(ex), storiesState.value?.loadedState
            )
        }
    }

    /** [this::onFollowingLoaded] lambda callback that is triggered when all the users that the
     * current user is following are loaded with success or error
     * */
    private fun onFollowingLoaded(task: Task<QuerySnapshot>) {
        /** A subsequent follow state based on the status of [task] */
        val followingState = if (task.isSuccessful) {
            // get users retrieved by [task]
            val result = task.result
            if (result == null || result.isEmpty) {
                // No more users pages will be requested.
                followingLoadState.loadAbility = false
                // update the current stories loading state to empty
                if (followingLoadState.currentPage == 0) {
                    storiesState.value = StoriesState.PartialState(
                        StoriesState.StoriesEmptyState, storiesState.value?.loadedState
                    )
                    displayUsersUi(false)
                    displayEmptyUi()
                    loadState.loading = false
                }
                FollowingState.FollowingEmptyState
            } else {
                // deserialized usersResponse
                val deserializedUsers = result.documents.mapNotNull {
                    // Document ids are copied onto each Follow. Documents that deserialize to null
                    // are dropped.
                    it.toObject(Follow::class.java)?.apply { id = it.id }
                }
                followingLoadState.addFollowing(deserializedUsers)
                // get most recent doc [queryDocumentSnapshot]
                val mostRecentDoc = result.documents.last()
                followingLoadState.lastUserDoc = mostRecentDoc
                // check if this is the first page of users
                if (followingLoadState.currentPage == 0) {
                    // select up to the first 10 users
                    val selectedUsers = if (followingLoadState.following.size > REQUEST_USERS_THRESHOLD) {
                        // subList returns a view backed by _following. setSelectedUsers copies it
                        // at once, so it must be used before _following changes again.
                        followingLoadState.following.subList(0, REQUEST_USERS_THRESHOLD)
                    } else {
                        followingLoadState.following
                    }
                    followingLoadState.setSelectedUsers(selectedUsers)
                    // load the stories of the selected users
                    requestFirstStoriesPayload()
                }
                // The page counter is raised only after the first-page check, so only the first
                // non-empty page picks the initial selection and starts the stories load.
                followingLoadState.currentPage += 1
                // Success
                FollowingState.FollowingLoadedState(followingLoadState.following)
            }
        } else {
            // Issue occurred while retrieving data
            // update the current stories loading state to error
            if (followingLoadState.currentPage == 0) {
                storiesState.value = StoriesState.PartialState(
                    StoriesState.StoriesErrorState(task.exception),
                    storiesState.value?.loadedState
                )
                displayUsersUi(false)
                displayEmptyUi()
                loadState.loading = false
            }
            FollowingState.LoadingFollowingErrorState(task.exception)
        }
        // This replaces the empty or error stories state set above with the following state and
        // keeps the loaded stories. Each assignment is dispatched to active observers, so both
        // states are delivered.
        storiesState.value = StoriesState.PartialState(
            followingState, storiesState.value?.loadedState
        )
        displayUsersNextLoadingUi(false)
        displayUsersLoadingUi(false)
        // Cleared last. checkForNextUsers refuses to start another page while this flag is true.
        this.followingLoadState.loading = false
    }

    private fun displayUsersUi(value: Boolean = true) {
        _showUsersUi.value = value
    }

    private fun displayUsersLoadingUi(value: Boolean = true) {
        _showLoadingUi.value = value
    }

    private fun displayUsersNextLoadingUi(value: Boolean = true) {
        _showNextLoadingUi.value = value
    }


    /** request the first page of the stories of the current selected users */
    override fun requestFirstStoriesPayload(threshold: Long, reqVersion: Int) {
        // Follows with a null `to` are dropped, so the id list can be shorter than the selection.
        // setSelectedUsers and replaceSelected keep the selection at 10 or fewer, so the throw
        // below is not expected.
        val listOfSelectedFollowIds: List<String> = followingLoadState.selectedFollowing.mapNotNull(Follow::to)
        val length = listOfSelectedFollowIds.size
        if (length > REQUEST_USERS_THRESHOLD) throw DataOverRequestedException()
        if (listOfSelectedFollowIds.isNotEmpty()) {
            try {
                repository.getFollowingStories(listOfSelectedFollowIds, threshold).addOnCompleteListener {
                    onStoriesLoaded(it, storiesState, loadState, reqVersion)
                }
            } catch (ex: UnauthorizedAccessException) {
                storiesState.value = StoriesState.PartialState(
                    FollowingState.DataQueryingErrorState(ex),
                    storiesState.value?.loadedState
                )
            }
        } else {
            // An empty selection marks the stories as exhausted. The empty UI is shown only when
            // no page has loaded yet.
            loadState.loadAbility = false
            if (loadState.currentPage == 0) displayEmptyUi()
            // The current state object is modified and then assigned back so that observers are
            // notified.
            storiesState.value = storiesState.value!!.apply { currentState = StoriesState.StoriesEmptyState }
        }
    }

    /**
     * request the next page of the stories of the current selected users based on @[doc]
     * */
    override fun requestNextStoriesPayload(doc: DocumentSnapshot, threshold: Long, reqVersion: Int) {
        val listOfSelectedFollowIds: List<String> = followingLoadState.selectedFollowing.mapNotNull(Follow::to)
        val length = listOfSelectedFollowIds.size
        if (length > REQUEST_USERS_THRESHOLD) throw DataOverRequestedException()
        // Unlike the first-page request, an empty selection here does nothing.
        if (listOfSelectedFollowIds.isNotEmpty()) {
            try {
                repository.getNextFollowingStories(listOfSelectedFollowIds, doc, threshold).addOnCompleteListener {
                    onStoriesLoaded(it, storiesState, loadState, reqVersion)
                }
            } catch (ex: UnauthorizedAccessException) {
                storiesState.value = StoriesState.PartialState(
                    FollowingState.DataQueryingErrorState(ex), storiesState.value?.loadedState
                )
            }
        }
    }

    /**
     * Selects and unselects a list of user the stories of which will be loaded
     * */
    override fun selectFollowing(following: Follow) {
        if (following.hasSelected) {
            followingLoadState.removeCurSelected(following)
        } else {
            // With 10 already pending, an eleventh pick shows a notice dialog instead of being
            // added.
            if (followingLoadState.curSelectedFollowing.size >= REQUEST_USERS_THRESHOLD) {
                storiesState.value = StoriesState.PartialState(
                    StoriesState.ShowMessageDialogState(
                        R.string.message_dialog_notice_title,
                        R.string.following_select_limit_content
                    ), storiesState.value?.loadedState
                )
            } else {
                followingLoadState.addCurSelected(following)
            }
        }
    }

    fun checkForNextUsers(lastVisibleItemPosition: Int, totalItemCount: Int) {
        val lastUserDoc = followingLoadState.lastUserDoc
        // A next page is requested only when the last loaded user is visible, a cursor exists,
        // paging is not exhausted, no request is in flight, and at least one full page is shown.
        // For example, 12 users is fewer than 15, so the first page was short and nothing more is
        // requested.
        if (lastVisibleItemPosition == (followingLoadState.following.size - 1) && lastUserDoc != null
            && followingLoadState.loadAbility && !followingLoadState.loading && totalItemCount >= USERS_PAGE_THRESHOLD
        ) {
            // Set before the request so repeated scroll callbacks cannot start a duplicate page
            // load.
            followingLoadState.loading = true
            displayUsersNextLoadingUi()
            requestNextUsersPayload(lastUserDoc)
        }
    }

    /**
     * load next page of all the users the current user is following based on @[doc]
     * */
    private fun requestNextUsersPayload(doc: DocumentSnapshot) {
        try {
            repository.getNextFollowingUsers(USERS_PAGE_THRESHOLD, doc).addOnCompleteListener(this::onFollowingLoaded)
        } catch (ex: UnauthorizedAccessException) {
            displayUsersNextLoadingUi(false)
            followingLoadState.loading = false
            storiesState.value = StoriesState.PartialState(
                FollowingState.DataQueryingErrorState(ex), storiesState.value?.loadedState
            )
        }
    }

    /** resets the stories load state and reloads the stories of the selected users */
    fun onRenewClicked() {
        if (followingLoadState.following.isNotEmpty()) {
            // Stories paging is reset before the reload. This happens only once users have been
            // loaded.
            loadState.reset()
            storiesState.value = StoriesState.PartialState(
                StoriesState.StoriesLoadingState,
                if (isStoriesStateInit) storiesState.value?.loadedState else null
            )
            refreshStories()
        }
    }

    /** applies the current selection and reloads its stories, or reloads the followed users when none are loaded */
    override fun refreshStories() {
        // The pending selection is committed before the parent refresh, so selectedFollowing holds
        // the new choice when stories are requested.
        if (followingLoadState.following.isNotEmpty()) {
            followingLoadState.replaceSelected()
            super.refreshStories()
        } else if (showEmptyUi.value == true) {
            loadState.reset()
            followingLoadState.reset()
            if (storage.isOnline()) {
                // add that following users were being loaded to the current stories loading state
                loadState.loading = true
                followingLoadState.loading = true
                displayUsersUi()
                displayUsersLoadingUi()
                displayEmptyUi(false)
                // start loading all user following the current user
                requestFirstUsersPayload()
            } else {
                displayUsersUi(false)
                displayUsersLoadingUi(false)
                displayEmptyUi(false)
                storiesState.value = StoriesState.PartialState(StoriesState.StoriesOfflineState)
            }
        }
    }

    /** gets the [User] that has its uid specified in the @param[follow.to] */
    override fun getFollowingUserState(follow: Follow) {
        val to = follow.to
        if (to != null) {
            // Any existing state (loading, loaded or error) blocks a new fetch, so each Follow is
            // requested at most once.
            if (follow.userState.value == null) {
                // Marked as loading before the request so repeated calls for the same Follow do
                // not fetch twice.
                follow.updateUserState(ModelState.ModelLoadingState())
                repository.getUserData(to) {
                    val followingUserDataState = if (it.isSuccessful) {
                        val body = it.result
                        if (body != null) {
                            val user = User.deserializeDocument(body)
                            ModelState.ModelLoadedState(user!!)
                        } else {
                            // A missing result becomes an empty state, not an error.
                            ModelState.ModelEmptyState()
                        }
                    } else {
                        ModelState.ModelErrorState(it.exception)
                    }
                    follow.updateUserState(followingUserDataState)
                }
            }
        } else {
            follow.updateUserState(ModelState.ModelErrorState(OtherMemberNotFoundException()))
        }
    }

    /** [LoadState] child that also holds the followed users and their selection */
    data class FollowingLoadState(
        private val _following: MutableList<Follow> = arrayListOf()
    ) : LoadState() {
        /**
         * Paging cursor. It stays null until a non-empty users page arrives, and checkForNextUsers
         * requires it.
         */
        var lastUserDoc: DocumentSnapshot? = null
        /**
         * The committed selection that the stories requests read.
         */
        private val _selectedFollowing = mutableListOf<Follow>()
        /**
         * The pending selection edited by selectFollowing and committed by replaceSelected.
         */
        private val _curSelectedFollowing = mutableListOf<Follow>()
        val following: List<Follow> = _following
        val selectedFollowing: List<Follow> = _selectedFollowing
        val curSelectedFollowing: List<Follow> = _curSelectedFollowing

        fun addFollowing(following: List<Follow>) {
            _following.addAll(following)
        }

        fun setSelectedUsers(following: List<Follow>) {
            // Lists longer than REQUEST_USERS_THRESHOLD are ignored without any change.
            if (following.size <= REQUEST_USERS_THRESHOLD) {
                _selectedFollowing.clear()
                _selectedFollowing.addAll(following)
                _selectedFollowing.forEach { it.select() }
                // The pending selection starts equal to the committed one, so replaceSelected sees
                // no change until the user edits it.
                _curSelectedFollowing.clear()
                _curSelectedFollowing.addAll(following)
            }
        }

        fun addCurSelected(following: Follow) {
            following.select()
            _curSelectedFollowing.add(following)
        }

        fun removeCurSelected(following: Follow) {
            following.unselect()
            _curSelectedFollowing.remove(following)
        }

        fun replaceSelected() {
            // The lists are compared element by element. The committed selection changes only when
            // the pending one differs and is within the limit. Selection flags were already set by
            // addCurSelected and removeCurSelected.
            if (_curSelectedFollowing != _selectedFollowing && _curSelectedFollowing.size <= REQUEST_USERS_THRESHOLD) {
                _selectedFollowing.clear()
                _selectedFollowing.addAll(_curSelectedFollowing)
            }
        }
    }
}
