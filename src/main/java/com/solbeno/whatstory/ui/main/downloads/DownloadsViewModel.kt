/*
 * Backs the downloaded-stories screen. The first read of downloadsState creates the state holder,
 * turns on the loading UI and starts observing the provider's downloaded-media list. Each list it
 * delivers is copied into layoutInfo and published as a loaded or empty state. Share, open,
 * thumbnail and delete actions first check that the story's file exists and is non-empty. A delete
 * records the pending story index in layoutInfo, asks the provider to delete, and may route
 * through a user-approval round trip before a success or error callback turns that index back into
 * a list position.
 */
package com.solbeno.whatstory.ui.main.downloads

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.LocalStory
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import java.io.File
import java.util.concurrent.RejectedExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DownloadsViewModel(private val contentProvider: FlamesCloudContentProvider) : ViewModel(),
    DownloadsRecyclerListener, SwipeToDeleteCallback.SwipeToDeleteListener,
    SwipeRefreshLayout.OnRefreshListener {

    companion object {
        /**
         * Tags the user-approval request so that onDeleteRequestResult ignores results belonging
         * to other requests.
         */
        private const val REMOVE_ITEM_REQUEST_CODE = 12
    }

    val layoutInfo by lazy { LayoutInfoState() }

    private val _showLoadingUi = MutableLiveData(false)
    val showLoadingUi: LiveData<Boolean>
        get() = _showLoadingUi

    private fun displayLoadingUi(show: Boolean = true) {
        _showLoadingUi.value = show
    }

    private val _showEmptyUi = MutableLiveData(false)
    val showEmptyUi: LiveData<Boolean>
        get() = _showEmptyUi

    private fun displayEmptyUi(show: Boolean = true) {
        _showEmptyUi.value = show
    }

    private val _isRefreshing = MutableLiveData(false)
    val isRefreshing: LiveData<Boolean>
        get() = _isRefreshing

    private fun cancelRefreshing() {
        _isRefreshing.value = false
    }

    /**
     * Other members write _downloadsState directly, so downloadsState must be read before any
     * click or swipe reaches them, or they throw; only resetToLoadedState checks isInitialized.
     */
    private lateinit var _downloadsState: MutableLiveData<DownloadsState>
    val downloadsState: LiveData<DownloadsState>
        get() {
            if (!::_downloadsState.isInitialized) {
                _downloadsState =
                    MutableLiveData<DownloadsState>(DownloadsState.LocalStoriesLoadingState)
                displayLoadingUi()
                displayEmptyUi(false)
                downloadedFiles = contentProvider.getDownloadedMedia()
                // observeForever is not tied to a lifecycle, which is why onCleared removes this
                // same observer instance.
                downloadedFiles.observeForever(downloadedFilesObserver)
            }
            return _downloadsState
        }

    private lateinit var downloadedFiles: LiveData<List<LocalStory>>

    private val downloadedFilesObserver =
        Observer<List<LocalStory>> { items -> onDownloadedFilesLoaded(items) }

    override fun onCleared() {
        if (::downloadedFiles.isInitialized) {
            downloadedFiles.removeObserver(downloadedFilesObserver)
        }
        super.onCleared()
    }

    data class LayoutInfoState(
        private val _stories: MutableList<LocalStory> = mutableListOf()
    ) {
        /**
         * This is the same list object as _stories, not a copy, so states built from it see later
         * setStories and removeDeletedStory changes.
         */
        val stories: List<LocalStory> = _stories

        /**
         * A value of -1 means no delete is pending; callbacks that find -1 do nothing.
         */
        private var recentlyDeletedItemPosition: Int = -1

        fun setStories(stories: List<LocalStory>) {
            _stories.clear()
            _stories.addAll(stories)
        }

        fun getRecentlyDeletedItemPosition(): Int =
            recentlyDeletedItemPosition

        fun setDeletedStoryPosition(position: Int) {
            recentlyDeletedItemPosition = position
        }

        /**
         * Removes the pending index only once, then clears it so a repeated success callback
         * cannot remove a second story.
         */
        fun removeDeletedStory() {
            if (recentlyDeletedItemPosition != -1) {
                _stories.removeAt(recentlyDeletedItemPosition)
                resetDeletedPosition()
            }
        }

        fun resetDeletedPosition() {
            recentlyDeletedItemPosition = -1
        }

    }

    /**
     * Runs for every list the provider emits, so it also ends the initial loading UI and any swipe
     * refresh.
     */
    private fun onDownloadedFilesLoaded(items: List<LocalStory>) {
        val downloadsState: DownloadsState

        if (items.isNotEmpty()) {
            displayEmptyUi(false)
            layoutInfo.setStories(items)

            downloadsState = DownloadsState.LocalStoriesLoadedState(layoutInfo.stories)
        } else {
            displayEmptyUi()
            downloadsState = DownloadsState.LocalStoriesEmptyState
        }

        _downloadsState.value = downloadsState

        displayLoadingUi(false)
        cancelRefreshing()
    }

    /**
     * Republishes the current stories without reloading, presumably after a one-shot state such as
     * a toast has been handled.
     */
    fun resetToLoadedState() {
        if (::_downloadsState.isInitialized) {
            _downloadsState.value = DownloadsState.LocalStoriesLoadedState(layoutInfo.stories)
        }
    }

    /**
     * True on API level 28 and below; onLocalStoriesClicked emits nothing on newer levels.
     */
    val showLocalStoriesSaver: Boolean
        get() = (Build.VERSION.SDK_INT.compareTo(28) <= 0)

    fun onLocalStoriesClicked() {
        if (showLocalStoriesSaver) {
            _downloadsState.value = DownloadsState.OpenLocalStoriesSaverState
        }
    }

    override fun shareStory(story: LocalStory) {
        val downloadsState: DownloadsState

        val file = File(story.path)
        // A missing or zero-length file counts as removed, so an error toast is shown instead of a
        // share sheet with no usable stream.
        if (file.exists() && file.length() > 0L) {
            val share = Intent(Intent.ACTION_SEND).apply {
                type = story.extension
                putExtra(Intent.EXTRA_STREAM, story.uri)
            }
            downloadsState = DownloadsState.OpenShareUiState(share)
        } else {
            downloadsState =
                DownloadsState.ShowErrorToastState(content = R.string.share_removed_story_error_msg)
        }

        _downloadsState.value = downloadsState
    }

    override fun openStory(story: LocalStory) {
        val downloadsState: DownloadsState

        val file = File(story.path)
        if (file.exists() && file.length() > 0L) {
            downloadsState = DownloadsState.OpenLocalStoryViewerState(story)
        } else {
            downloadsState =
                DownloadsState.ShowErrorToastState(content = R.string.open_removed_story_error_msg)
        }

        _downloadsState.value = downloadsState
    }

    override fun setLocalStoryImage(view: ImageView, story: LocalStory) {
        setImgStoryThumbnail(view, story)
    }

    /**
     * Missing files get the silver color directly instead of a Glide load, which would only leave
     * the placeholder showing.
     */
    fun setImgStoryThumbnail(view: ImageView, story: LocalStory) {
        val file = File(story.path)
        if (file.exists() && file.length() > 0L) {
            Glide.with(view.context)
                .load(story.uri)
                .placeholder(R.color.colorSilver)
                .into(view)
        } else {
            view.setImageResource(R.color.colorSilver)
        }
    }

    private fun deleteStory(story: LocalStory) {
        val file = File(story.path)
        if (file.exists() && file.length() > 0L) {
            // The provider reports its outcome through exactly one of these callbacks;
            // onNeedRequestUserAction hands an IntentSender to the UI, whose answer comes back
            // through onDeleteRequestResult.
            GlobalScope.launch(Dispatchers.IO) {
                contentProvider.deleteFile(
                    uri = story.uri,
                    onDeleteSuccess = this@DownloadsViewModel::onDeleteSuccess,
                    onDeleteError = this@DownloadsViewModel::onDeleteError,
                    onNeedRequestUserAction = { intentSender ->
                        _downloadsState.value = DownloadsState.RequestUserActionState(
                            intentSender = intentSender,
                            code = REMOVE_ITEM_REQUEST_CODE
                        )
                    }
                )
            }
        } else {
            // A file that is already gone is treated as a failed delete, which restores the item
            // through NotifyStoryRemoveErrorState.
            onDeleteError(RuntimeException())
        }
    }

    private fun onDeleteSuccess() {
        val contractPosition = layoutInfo.getRecentlyDeletedItemPosition()
        // The +1 converts the story index back to a list position. For example, deleting index 2
        // from 5 stories reports position 3 and size 5, because 4 stories remain and the leading
        // row is added back. The undo state follows the removal notice.
        if (contractPosition != -1) {
            layoutInfo.removeDeletedStory()

            _downloadsState.value = DownloadsState.NotifyStoryRemovedState(
                position = contractPosition + 1,
                size = layoutInfo.stories.size + 1
            )

            _downloadsState.value = DownloadsState.ShowUndoDeleteUiState

            if (layoutInfo.stories.isEmpty()) {
                displayEmptyUi()
            }
        }
    }

    private fun onDeleteError(exception: RuntimeException) {
        val contractPosition = layoutInfo.getRecentlyDeletedItemPosition()
        // Clears the pending index and tells the UI to restore the row at its list position, e.g.
        // index 0 becomes position 1.
        if (contractPosition != -1) {
            layoutInfo.resetDeletedPosition()

            _downloadsState.value =
                DownloadsState.NotifyStoryRemoveErrorState(position = contractPosition + 1)
        }
    }

    /**
     * On approval, the delete is retried for the still-pending index. A refusal is reported as an
     * error, so the swiped row comes back.
     */
    fun onDeleteRequestResult(requestCode: Int, resultCode: Int) {
        if (requestCode == REMOVE_ITEM_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val contractPosition = layoutInfo.getRecentlyDeletedItemPosition()
                if (contractPosition != -1) {
                    deleteStory(layoutInfo.stories[contractPosition])
                }
            } else {
                onDeleteError(RejectedExecutionException())
            }
        }
    }

    override fun deleteItem(position: Int) {
        // List positions are one ahead of story indices.
        val contractPosition = position - 1

        // With 3 stories, only positions 1 to 3 pass; position 0 gives index -1 and position 4
        // gives index 3, and both are ignored.
        if (contractPosition < 0 || contractPosition > layoutInfo.stories.size - 1) return
        layoutInfo.setDeletedStoryPosition(contractPosition)
        deleteStory(layoutInfo.stories[contractPosition])
    }

    /**
     * A refresh asks the provider for media again only when no load is in progress; otherwise the
     * refresh indicator is stopped at once.
     */
    override fun onRefresh() {
        if (_showLoadingUi.value == false) {
            displayEmptyUi(false)
            contentProvider.getDownloadedMedia()
        } else {
            cancelRefreshing()
        }
    }

}
