/*
 * Describes the states of the media list screen. PartialState pairs the state to render now with a
 * loaded state. That loaded state's media list is refilled in place by changeMedia, so anyone
 * already holding the list sees the new media.
 */
package com.solbeno.whatstory.ui.gallery.media.media_list

import com.solbeno.whatstory.storage.provider.content.models.LocalMedia

sealed class MediaListState {

    data class PartialState(
        var currentState: MediaListState,
        var loadedState: MediaLoadedState = MediaLoadedState()
    ) : MediaListState()

    object MediaLoadingState : MediaListState()

    data class MediaLoadedState(private val _media: MutableList<LocalMedia> = mutableListOf()) :
        MediaListState() {
        val media: List<LocalMedia> = _media

        fun changeMedia(folders: List<LocalMedia>) {
            _media.clear()
            _media.addAll(folders)
        }
    }

    object MediaEmptyState : MediaListState()
    data class MediaErrorState(val exception: Exception?) : MediaListState()
    data class MediaClickedState(val media: LocalMedia) : MediaListState()
}
