/*
 * Drives a paged image browser for one conversation. The first call to getMediaBrowserState seeds
 * the state with the opened image and asks the repository for pages after and before it, and the
 * scroll checks ask for more when the list edge is reached. Repository callbacks parse each page,
 * hand it to the shared MediaLoadedState and publish a new PartialState whose currentState tells
 * observers what just happened: loaded, empty, error, indicator tap or pager change. Two LoadState
 * objects keep the forward and backward directions apart, each with its own in-flight and
 * end-of-data flags. Pager, indicator-list and image-load events all go through this one object
 * and one LiveData.
 */
package com.solbeno.whatstory.ui.chat.details.browser

import android.view.View
import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.solbeno.whatstory.data.cloud.models.Conversation
import com.solbeno.whatstory.data.cloud.models.ImageMessage
import com.solbeno.whatstory.data.cloud.models.LoadState
import com.solbeno.whatstory.data.cloud.models.Message
import com.solbeno.whatstory.data.cloud.models.TextMessage
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.VoiceMessage
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.internal.recycler.OnItemClickListener
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserState.MediaEmptyState
import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserState.MediaErrorState
import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserState.MediaIndicatorSelectionChanged
import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserState.MediaLoadedState
import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserState.MediaPagerPageChanged
import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserState.PartialState

/**
 * getMediaBrowserState must run before the scroll checks and the repository callbacks, since they
 * read the lateinit state without checking whether it is initialized.
 */
@Suppress("UNCHECKED_CAST")
class MediaBrowserViewModel(
    private val repository: FlamesCloudRepository,
    val storage: StorageManager,
    private val conversation: Conversation,
    private val other: User
) : ViewModel(), MediaBrowserListener, OnItemClickListener, ViewPager.OnPageChangeListener {
    /**
     * Created by the first getMediaBrowserState call. Every value carries the same
     * MediaLoadedState object, while currentState says what changed.
     */
    private lateinit var _mediaBrowserState: MutableLiveData<PartialState>
    /**
     * Forward paging flags. loading blocks a second request while one is pending, and loadAbility
     * turns false after an empty page so no more forward requests go out.
     */
    private val nextLoadState: LoadState = LoadState()
    private val previousLoadState: LoadState = LoadState()

    /**
     * Starts true, so the first pager tap hides the indicator list and the next tap shows it
     * again.
     */
    private val _showIndicatorRecycler: MutableLiveData<Boolean> = MutableLiveData(true)
    val showIndicatorRecycler: LiveData<Boolean>
        get() = _showIndicatorRecycler

    /**
     * Only the first call uses mediaMsg; later calls return the existing LiveData and start no
     * queries. Both loading flags are set before the requests, so a scroll check that runs before
     * a reply can't send a duplicate.
     */
    fun getMediaBrowserState(mediaMsg: ImageMessage): LiveData<PartialState> {
        if (!::_mediaBrowserState.isInitialized) {
            _mediaBrowserState = MutableLiveData(PartialState(MediaLoadedState(mediaMsg)))
            nextLoadState.loading = true
            repository.getNextConversationMediaMessages(
                other.id!!,
                mediaMsg,
                conversation.here,
                MEDIA_BROWSER_PAGE_THRESHOLD.toLong(),
                ::onNextConversationMediaMessagesLoaded
            )
            previousLoadState.loading = true
            repository.getPreviousConversationMediaMessages(
                other.id!!,
                mediaMsg,
                conversation.here,
                MEDIA_BROWSER_PAGE_THRESHOLD.toLong(),
                ::onPreviousConversationMediaMessagesLoaded
            )
        }
        return _mediaBrowserState
    }

    /**
     * Changes currentState in place without setting a new value, so observers are not notified
     * now; the next emitted value carries the loaded state.
     */
    fun resetToLoadedState() {
        if (::_mediaBrowserState.isInitialized) {
            _mediaBrowserState.value?.run {
                currentState = loadedState
            }
        }
    }


    /**
     * GET NEXT CONVERSATION MEDIA MESSAGES
     */
    private fun onNextConversationMediaMessagesLoaded(task: Task<QuerySnapshot>) {
        var mediaBrowserState: MediaBrowserState
        val previousState = _mediaBrowserState.value!!

        // The new PartialState reuses the same loadedState object, so messages added below also
        // show through earlier values.
        val newState = PartialState(previousState.loadedState, previousState.currentState)

        if (task.isSuccessful) {
            val loadedState: MediaLoadedState
            val mediaMessages = task.result

            if (mediaMessages != null && !mediaMessages.isEmpty) {
                loadedState = newState.loadedState

                val nextMessages = mediaMessages.documents.map { doc ->
                    val messageType = doc.getLong("type")?.toInt() ?: 0
                    val message = doc.toObject(
                        when (messageType) {
                            0 -> TextMessage::class.java
                            1 -> VoiceMessage::class.java
                            2 -> ImageMessage::class.java
                            else -> Message::class.java
                        }
                    ) as ImageMessage?
                    message?.id = doc.id
                    message
                }.filterNotNull()

                repository.readMessages(nextMessages, conversation)
                loadedState.addNextMessages(nextMessages)

                // The last document of this page is kept as the cursor that
                // checkForNextMediaMessages passes to the next forward request.
                loadedState.setNextDoc(mediaMessages.documents.last())

                nextLoadState.currentPage++
                mediaBrowserState = newState.loadedState
            } else {
                // A null or empty page ends forward paging. loadedState is kept, and only
                // currentState becomes MediaEmptyState.
                nextLoadState.loadAbility = false
                mediaBrowserState = MediaEmptyState
            }
        } else {
            // On failure loadAbility stays true, so a later scroll to the edge tries the same
            // cursor again.
            mediaBrowserState = MediaErrorState(task.exception)
        }

        newState.currentState = mediaBrowserState
        _mediaBrowserState.value = newState
        // Cleared only after publishing, so a scroll check run by observers of this value still
        // sees the request as pending.
        nextLoadState.loading = false
    }

    /**
     * GET PREVIOUS CONVERSATION MEDIA MESSAGES
     */
    private fun onPreviousConversationMediaMessagesLoaded(task: Task<QuerySnapshot>) {
        var mediaBrowserState: MediaBrowserState
        // Mirrors the forward callback, using previousLoadState and the backward cursor. The last
        // document of a backward page becomes the next backward cursor.
        val previousState = _mediaBrowserState.value!!

        val newState = PartialState(previousState.loadedState, previousState.currentState)

        if (task.isSuccessful) {
            val loadedState: MediaLoadedState
            val mediaMessages = task.result

            if (mediaMessages != null && !mediaMessages.isEmpty) {
                loadedState = newState.loadedState

                val previousMessages = mediaMessages.documents.map { doc ->
                    val messageType = doc.getLong("type")?.toInt() ?: 0
                    val message = doc.toObject(
                        when (messageType) {
                            0 -> TextMessage::class.java
                            1 -> VoiceMessage::class.java
                            2 -> ImageMessage::class.java
                            else -> Message::class.java
                        }
                    ) as ImageMessage?
                    message?.id = doc.id
                    message
                }.filterNotNull()

                repository.readMessages(previousMessages, conversation)
                loadedState.addPreviousMessages(previousMessages)

                loadedState.setPreviousDoc(mediaMessages.documents.last())

                previousLoadState.currentPage++
                mediaBrowserState = newState.loadedState
            } else {
                previousLoadState.loadAbility = false
                mediaBrowserState = MediaEmptyState
            }
        } else {
            mediaBrowserState = MediaErrorState(task.exception)
        }

        newState.currentState = mediaBrowserState
        _mediaBrowserState.value = newState
        previousLoadState.loading = false
    }

    /**
     * Requests a page only when the last visible item is the last loaded message, a forward cursor
     * exists, and forward loading is allowed and idle. Example: with 5 messages loaded, position 4
     * and totalItemCount 5 meets the threshold of 5 and sends a request; totalItemCount 3 sends
     * nothing.
     */
    fun checkForNextMediaMessages(lastVisibleItemPosition: Int, totalItemCount: Int) {
        val state = _mediaBrowserState.value
        val loadedState = state?.loadedState
        if (loadedState != null) {
            if (lastVisibleItemPosition == loadedState.mediaMessages.size - 1 &&
                loadedState.isNextMediaDocInit() && nextLoadState.loadAbility && !nextLoadState.loading
            ) {
                if (totalItemCount >= MEDIA_BROWSER_PAGE_THRESHOLD) {
                    nextLoadState.loading = true
                    repository.getNextConversationMediaMessages(
                        other.id!!,
                        loadedState.nextMediaMsgDoc,
                        conversation.here,
                        MEDIA_BROWSER_PAGE_THRESHOLD.toLong(),
                        ::onNextConversationMediaMessagesLoaded
                    )
                }
            }
        }
    }

    /**
     * Backward twin of checkForNextMediaMessages. It fires when position 0 is visible, with the
     * same gating on previousLoadState and the same threshold.
     */
    fun checkForPreviousMediaMessages(firstVisibleItemPosition: Int, totalItemCount: Int) {
        val state = _mediaBrowserState.value
        val loadedState = state?.loadedState
        if (loadedState != null) {
            if (firstVisibleItemPosition == 0 && loadedState.isPreviousMediaDocInit() &&
                previousLoadState.loadAbility && !previousLoadState.loading
            ) {
                if (totalItemCount >= MEDIA_BROWSER_PAGE_THRESHOLD) {
                    previousLoadState.loading = true
                    repository.getPreviousConversationMediaMessages(
                        other.id!!,
                        loadedState.previousMediaMsgDoc,
                        conversation.here,
                        MEDIA_BROWSER_PAGE_THRESHOLD.toLong(),
                        ::onPreviousConversationMediaMessagesLoaded
                    )
                }
            }
        }
    }

    /* MediaBrowserListener */
    override fun loadMediaImage(view: ImageView, message: ImageMessage) {
        storage.loadImage(view, message.displayName, 6)
    }

    override fun onPagerImageClicked() {
        // The value is never null here because the LiveData starts at true and is only ever set to
        // booleans.
        val displayIndicator = _showIndicatorRecycler.value!!
        displayIndicatorRecycler(!displayIndicator)
    }

    private fun displayIndicatorRecycler(display: Boolean = true) {
        _showIndicatorRecycler.value = display
    }


    /* OnItemClickListener */
    override fun onClick(view: View, position: Int) {
        val state = _mediaBrowserState.value
        val loadedState = state?.loadedState
        if (loadedState != null) {
            // Keeps the loaded messages and reports the tapped indicator position as
            // MediaIndicatorSelectionChanged. Nothing is emitted when no value is held.
            _mediaBrowserState.value = PartialState(
                loadedState,
                MediaIndicatorSelectionChanged(position)
            )
        }
    }

    override fun onLongClick(view: View, position: Int) {}


    /* ViewPager.OnPageChangeListener */
    override fun onPageSelected(position: Int) {
        val state = _mediaBrowserState.value
        val loadedState = state?.loadedState
        if (loadedState != null) {
            // position indexes mediaMessages directly, so the pager's page order must match that
            // list. The old current message is unselected before the new one is selected and made
            // current.
            val message = loadedState.mediaMessages[position] as ImageMessage
            loadedState.mediaMsg.unselect()
            message.select()
            loadedState.setCurrentMediaMsg(message)
            _mediaBrowserState.value = PartialState(
                loadedState,
                MediaPagerPageChanged(position)
            )
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageScrollStateChanged(state: Int) {}


    /**
     * MODELS
     * */
    companion object {
        /**
         * Page size for every repository request, and the smallest totalItemCount at which
         * scrolling to an edge asks for more.
         */
        private const val MEDIA_BROWSER_PAGE_THRESHOLD = 5
    }

    /**
     * Bundles the conversation and other user that the constructor also takes.
     */
    data class Params(
        val conversation: Conversation,
        val other: User
    )

}
