/*
 * Lists every state and one-time event the downloads screen can show: loading, empty, or loaded
 * local stories, plus viewer, saver, share, error, removal, undo and user-action events. Because
 * the class is sealed, a `when` over it can cover all cases without an else branch.
 */
package com.solbeno.whatstory.ui.main.downloads

import android.content.Intent
import android.content.IntentSender
import com.solbeno.whatstory.data.cloud.models.LocalStory

sealed class DownloadsState {
    object LocalStoriesLoadingState : DownloadsState()
    object LocalStoriesEmptyState : DownloadsState()
    data class LocalStoriesLoadedState(val stories: List<LocalStory>) : DownloadsState()
    data class OpenLocalStoryViewerState(val story: LocalStory) : DownloadsState()
    object OpenLocalStoriesSaverState : DownloadsState()
    data class OpenShareUiState(val sharingIntent: Intent) : DownloadsState()
    data class ShowErrorToastState(val content: Int) : DownloadsState()
    data class NotifyStoryRemovedState(val position: Int, val size: Int) : DownloadsState()
    data class NotifyStoryRemoveErrorState(val position: Int) : DownloadsState()
    /**
     * Pairs an IntentSender with an Int code, so it can be started for a result and the reply
     * matched by that code.
     */
    data class RequestUserActionState(val intentSender: IntentSender, val code: Int) : DownloadsState()
    object ShowUndoDeleteUiState : DownloadsState()
}
