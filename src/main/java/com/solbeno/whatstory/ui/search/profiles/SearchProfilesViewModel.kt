/*
 * Drives a profile search screen. A search intent's query is sent to the repository twice: once as
 * a paged profile search and once as an exact username lookup. Both results merge into one loaded
 * state, which is published through LiveData paired with a current state for the view to react to.
 * getSearchProfilesState must be called first because it creates that LiveData. After that, paging
 * goes through checkForNextProfiles, guarded by the shared LoadState, and the item callbacks turn
 * user actions into event states.
 */
package com.solbeno.whatstory.ui.search.profiles

import android.app.SearchManager
import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.LoadState
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.internal.recycler.OnItemClickListener
import com.solbeno.whatstory.storage.cloud.StorageManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SearchProfilesViewModel internal constructor(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager
) : ViewModel(),
    OnItemClickListener, SearchProfilesRecyclerListener {

    private val _showLoadingUi: MutableLiveData<Boolean> = MutableLiveData(false)
    private val _showProfilesEmptyUi: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Paging bookkeeping shared by handleIntent, onProfilesLoaded and checkForNextProfiles:
     * loading blocks overlapping requests, loadAbility turns off once a page comes back empty, and
     * currentPage counts the non-empty pages received.
     */
    private val loadState: LoadState = LoadState()

    /**
     * Created only by getSearchProfilesState. handleIntent and the repository callbacks read it
     * without checking, so that method must run before them.
     */
    private lateinit var _searchProfilesState: MutableLiveData<SearchProfilesState.PartialState>

    fun getSearchProfilesState(
        intent: Intent): LiveData<SearchProfilesState.PartialState> {

        // Only the first call builds the state and starts the search; later calls return the same
        // LiveData and ignore their intent.
        if (!::_searchProfilesState.isInitialized) {

            displayProfilesEmptyUi(display = false)
            displayLoadingUi()

            _searchProfilesState = MutableLiveData(SearchProfilesState.PartialState(
                    SearchProfilesState.SearchProfilesLoadingState))
            // Runs handleIntent on the main thread, where its LiveData value assignments are
            // allowed.
            viewModelScope.launch(Dispatchers.Main) { handleIntent(intent) }
        }

        return _searchProfilesState
    }

    fun getSearchKeyword(): String? {
        // Returns null before getSearchProfilesState has run instead of touching the uninitialised
        // lateinit, and before a search has set the keyword.
        if (!::_searchProfilesState.isInitialized) {
            return null
        }
        return try { _searchProfilesState.value?.loadedState?.keyword } catch (e: UninitializedPropertyAccessException) { null }
    }

    fun getShowLoadingUi() : LiveData<Boolean> {
        return _showLoadingUi
    }

    fun getShowProfilesEmptyUi() : LiveData<Boolean> {
        return _showProfilesEmptyUi
    }

    /**
     * Switches the current state back to the loaded state inside the existing value without
     * assigning a new one, so observers are not notified until the next emission.
     */
    fun resetToLoadedState() {
        if (!::_searchProfilesState.isInitialized) {
            return
        }
        _searchProfilesState.value?.run {
            currentState = this.loadedState
        }
    }


    /**
     * Search Related Operations
     **/
    fun handleIntent(intent: Intent?) {

        // Only search intents carrying a query are handled; anything else leaves the state
        // unchanged.
        if (intent != null && (Intent.ACTION_SEARCH == intent.action)) {

            // Leading and trailing @ signs are stripped, so "@alice" and "alice@" both search for
            // "alice".
            intent.getStringExtra(SearchManager.QUERY)?.let { query ->

                val trimmedQuery = query.trim('@')

                // When a loaded state exists, this emits the extracted query, then clears the old
                // results and paging. It then emits a reset state carrying the previous user
                // count, for example 23, read before resetInfo ran.
                _searchProfilesState.value?.loadedState?.let { loadedState ->

                    val currentTotalUsers = loadedState.users.size

                    _searchProfilesState.value =
                        SearchProfilesState.PartialState(
                            SearchProfilesState.SearchProfilesQueryExtractedState(
                                trimmedQuery,
                                submit = false
                            ),
                            loadedState
                        )

                    loadedState.run {
                        setSearchKeyword(trimmedQuery)
                        resetInfo()
                    }

                    // Sets loading to true, so scroll paging stays blocked until the first page
                    // arrives in onProfilesLoaded.
                    resetLoadState()

                    _searchProfilesState.value =
                        SearchProfilesState.PartialState(
                            SearchProfilesState.SearchProfilesResetState(currentTotalUsers),
                            loadedState
                        )
                }

                displayProfilesEmptyUi(display = false)
                displayLoadingUi()

                // Two independent queries: a search for PAGE_THRESHOLD profiles and an exact
                // username check. Both append to the same loaded state in whatever order they
                // complete.
                repository.searchProfiles(trimmedQuery,
                    PAGE_THRESHOLD,
                    ::onProfilesLoaded)

                repository.checkUsername(trimmedQuery, onTask = ::onUsernameProfileLoaded)
            }
        }
    }

    /**
     * Adds the exact username match only if the lookup succeeded and its first document
     * deserializes, then emits the full user list. A failure or no match changes nothing.
     */
    private fun onUsernameProfileLoaded(task: Task<QuerySnapshot>) {

        if (task.isSuccessful) {
            task.result?.run {
                if (!this.isEmpty) {
                    val user = User.deserializeDocument(this.documents[0]) ?: return@run
                    _searchProfilesState.value?.loadedState?.let { loadedState ->
                        loadedState.addUser(
                            user)

                        _searchProfilesState.value =
                            SearchProfilesState.PartialState(
                                SearchProfilesState.SearchProfilesUserAdded(
                                    loadedState.users,
                                    loadedState.keyword
                                ),
                                loadedState
                            )
                    }
                }
            }
        }
    }

    private fun onProfilesLoaded(task: Task<QuerySnapshot>) {

        // Copies the current and loaded parts into a new PartialState so that a fresh object is
        // emitted. This requires a state to exist already.
        val partialState =_searchProfilesState.value.run {
            SearchProfilesState.PartialState(this!!.currentState, this!!.loadedState)
        }

        val newState: SearchProfilesState = if (task.isSuccessful){

            task.result.let { result ->
                if (result == null || result.isEmpty) {

                    // An empty page ends paging. Only an empty first page shows the empty UI; a
                    // later empty page just means the results ran out.
                    loadState.loadAbility = false

                    if (loadState.currentPage == 0) {
                        displayProfilesEmptyUi()
                    }

                    SearchProfilesState.SearchProfilesEmptyState
                } else {

                    partialState.loadedState!!.run {

                        // Documents that fail to deserialize are dropped from the list.
                        addUsers(result.documents.mapNotNull {
                            queryDocumentSnapshot ->

                            User.deserializeDocument(queryDocumentSnapshot)
                        })

                        // The cursor still moves to the last raw document, even one that was
                        // dropped, so the next page starts after it.
                        setLastUserDoc(result.documents.last())

                        loadState.currentPage = loadState.currentPage + 1
                    }

                    // The loaded state itself becomes the current state, so the current state is
                    // the full accumulated list.
                    partialState.loadedState!!
                }
            }
        } else {

            // A failed first page also shows the empty UI. A failed later page keeps the shown
            // results and reports the exception.
            if (loadState.currentPage == 0) {
                displayProfilesEmptyUi()
            }

            SearchProfilesState.SearchProfilesErrorState(task.exception)
        }

        partialState.currentState = newState
        _searchProfilesState.value = partialState
        // Clearing loading here, whatever the outcome, is what lets checkForNextProfiles request
        // another page.
        displayLoadingUi(display = false)
        loadState.loading = false
    }

    /**
     * Requests the next page only when all of these hold: the last user is visible, a cursor
     * exists, paging is allowed and idle, and at least PAGE_THRESHOLD items are listed. For
     * example, with 10 users, position 9 and 10 items it fetches; with 7 items it does not.
     */
    fun checkForNextProfiles(lastVisibleItemPosition: Int, totalItemCount: Int) {

        _searchProfilesState.value?.loadedState?.let { loadedState ->

            val lastVisibleDocument = loadedState.lastUserDoc

            if (lastVisibleItemPosition == loadedState.users.size -1
                && lastVisibleDocument != null) {

                if (loadState.loadAbility && !loadState.loading) {

                    if (totalItemCount >= PAGE_THRESHOLD) {

                        // Set before the call so repeated scroll events cannot start a second
                        // request for the same page.
                        loadState.loading = true
                        repository.searchNextProfiles(
                            lastVisibleDocument,
                            loadedState.keyword,
                            PAGE_THRESHOLD,
                            onTask = ::onProfilesLoaded)
                    }
                }
            }
        }

    }

    private fun displayLoadingUi(display: Boolean = true) {
        _showLoadingUi.value = display
    }

    private fun displayProfilesEmptyUi(display: Boolean = true) {
        _showProfilesEmptyUi.value = display
    }

    private fun resetLoadState() {
        loadState.run {
            loading = true
            loadAbility = true
            currentPage = 0
        }
    }

    /**
     * Item Related Operations
     **/
    override fun onClick(view: View, position: Int) { }

    override fun onLongClick(view: View, position: Int) { }

    override fun loadUserImage(view: ImageView, user: User) {
        val imgId: String? = user.id
        val imgDate: java.util.Date? = user.img_date

        // Both an id and an image date are needed to load the stored picture; otherwise the
        // default profile picture is shown.
        if (imgId != null && imgDate != null) {

            storage.loadImage(view, imgId, 0)
        } else {

            view.setImageResource(R.drawable.def_profile_pic)
        }
    }

    override fun clearImageLoad(imageView: ImageView) {
        storage.clearImageLoad(imageView)
    }

    /**
     * Emits an item-clicked state beside the unchanged loaded state, which resetToLoadedState can
     * later restore as current.
     */
    override fun openProfile(user: User) {

        _searchProfilesState.value?.loadedState?.let { loadedState ->

            _searchProfilesState.value =
                SearchProfilesState.PartialState(
                    SearchProfilesState.SearchProfilesItemClicked(user),
                    loadedState
                )
        }
    }

    /**
     * Emits a share event only when the user has a profile link; otherwise nothing happens.
     */
    override fun shareProfileLink(user: User) {

        _searchProfilesState.value?.loadedState?.let { loadedState ->

            user.getProfileLink()?.let { profileLink ->

                _searchProfilesState.value =
                    SearchProfilesState.PartialState(
                        SearchProfilesState.SearchProfilesShareClicked(profileLink),
                        loadedState
                    )
            }
        }

    }


    companion object {

        /**
         * Page size for each search request, and also the item count checkForNextProfiles needs
         * before it will page.
         */
        private const val PAGE_THRESHOLD = 10L
    }
}
