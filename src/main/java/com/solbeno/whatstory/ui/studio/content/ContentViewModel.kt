/*
 * Loads the signed-in user's stories for the studio screen and exposes progress as LiveData flags
 * plus a state flow. Requests enter through a channel: on creation the model queues FetchStories
 * and then collects the channel for the life of its scope, handling requests one at a time in
 * order. A fetch checks the user id, switches the flags to the loading look and asks the
 * repository for the first page. The callback deserializes documents by type, appends them to
 * LayoutInfoState, records the last document as a paging cursor and updates the page counter and
 * empty flag.
 */
package com.solbeno.whatstory.ui.studio.content

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.toObject
import com.solbeno.whatstory.data.cloud.models.ImageStory
import com.solbeno.whatstory.data.cloud.models.LoadState
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.storage.cloud.StorageManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ContentViewModel(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager,
    private val auth: AuthManager
) : ViewModel() {

    /**
     * UNLIMITED capacity means send never suspends, so queuing the first request in init, before
     * collection starts in the same coroutine, cannot block.
     */
    private val contentIntent = Channel<ContentIntent>(Channel.UNLIMITED)
    /**
     * Starts as Idle; in this class only the error path of fetchUserStories changes it.
     */
    private val _contentState = MutableStateFlow<ContentState>(ContentState.Idle)
    private val loadState = LoadState()
    private val layoutInfoState = LayoutInfoState()

    val contentState: StateFlow<ContentState>
        get() = _contentState

    private val _showLoadingUi = MutableLiveData<Boolean>(false)
    val showLoadingUi: LiveData<Boolean>
        get() = _showLoadingUi

    private fun displayLoadingUi(display: Boolean = true) {
        _showLoadingUi.value = display
    }

    private val _showNextLoadingUi = MutableLiveData<Boolean>(false)
    val showNextLoadingUi: LiveData<Boolean>
        get() = _showNextLoadingUi

    private fun displayNextLoadingUi(display: Boolean = true) {
        _showNextLoadingUi.value = display
    }

    private val _showEmptyUi = MutableLiveData<Boolean>(false)
    val showEmptyUi: LiveData<Boolean>
        get() = _showEmptyUi

    private fun displayEmptyUi(display: Boolean = true) {
        _showEmptyUi.value = display
    }

    init {
        viewModelScope.launch {
            contentIntent.send(ContentIntent.FetchStories)
            // collect does not return while the channel is open, so this coroutine keeps serving
            // intents until viewModelScope is cancelled.
            handleIntent()
        }
    }

    private suspend fun handleIntent() {
        contentIntent.consumeAsFlow().collect {
            when (it) {
                ContentIntent.FetchStories -> {
                    fetchUserStories()
                }
            }
        }
    }

    private fun fetchUserStories() {
        val uid = auth.uid
        try {
            // The missing id is thrown rather than returned so the catch below turns it into
            // ContentState.Error, which the fragment handles by closing the activity.
            if (uid == null) throw UnauthorizedAccessException.NoUserID

            // Hide the items and show the loading UI
            displayEmptyUi(false)
            displayNextLoadingUi(false)
            displayLoadingUi()

            val onSuccessListener = { task: Task<QuerySnapshot> ->
                onUserStoriesLoaded(task)
            }

            // Results arrive later in onUserStoriesLoaded; the catch below only sees exceptions
            // thrown while starting the request.
            repository.getFirstUserStories(uid, USER_STORIES_THRESHOLD, onSuccessListener)
        } catch (e: Exception) {
            _contentState.value = ContentState.Error(e)
        }
    }

    private fun onUserStoriesLoaded(task: Task<QuerySnapshot>) {
        if (task.isSuccessful) {
            if (!task.result.isEmpty) {
                val lastItemPosition = layoutInfoState.stories.count()
                val stories = task.result.documents.mapNotNull { doc ->
                    when (doc.getLong("type")?.toInt() ?: 0) {
                        0 -> VideoStory.deserializeDocument(doc)

                        1 -> TextStory.deserializeDocument(doc)

                        2 -> doc.toObject<ImageStory>()?.apply {
                            id = doc.id
                        }

                        else -> doc.toObject<Story>()?.apply {
                            id = doc.id
                        } as Story
                    }
                }
                layoutInfoState.addStories(stories)
                // The last document of this page is kept so a later query can continue after it.
                layoutInfoState.setLastDoc(task.result.documents.last())

                // Page 0 is the first load: a non-empty result hides the empty view, while an
                // empty or failed first load shows it; an empty later page only stops further
                // loading through loadAbility.
                if (loadState.currentPage == 0) displayEmptyUi(false)
                loadState.currentPage++
            } else {
                loadState.loadAbility = false
                if (loadState.currentPage == 0) displayEmptyUi(true)
            }
        } else if (loadState.currentPage == 0) {
            displayEmptyUi(true)
        }

        // Reached on every outcome, so both loading indicators are cleared whether the query
        // succeeded, returned nothing or failed.
        loadState.loading = false
        displayNextLoadingUi(false)
        displayLoadingUi(false)
    }

    /**
     * Accumulates stories across pages together with the paging cursor; stories is a read-only
     * view of the same mutable list, not a copy.
     */
    data class LayoutInfoState(
        private val _stories: MutableList<Story> = mutableListOf()
    ) {
        private var lastDoc: DocumentSnapshot? = null

        val stories: List<Story>
            get() = _stories

        fun getLastDoc() = lastDoc

        fun addStories(stories: List<Story>) = _stories.addAll(stories)

        fun setLastDoc(doc: DocumentSnapshot) {
            lastDoc = doc
        }
    }

    companion object {
        /**
         * Page size handed to the repository for the first story query.
         */
        private const val USER_STORIES_THRESHOLD = 10L
    }
}
