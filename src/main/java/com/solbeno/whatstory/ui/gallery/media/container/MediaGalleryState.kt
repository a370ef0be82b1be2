/*
 * Models the gallery screen as a sealed set of states. The view model emits a PartialState wrapper
 * whose current state changes while the last opened folder stays in dataState.
 */
package com.solbeno.whatstory.ui.gallery.media.container

import com.solbeno.whatstory.storage.provider.content.models.LocalImage
import com.solbeno.whatstory.storage.provider.content.models.LocalVideo
import com.solbeno.whatstory.storage.provider.content.models.MediaFolder

sealed class MediaGalleryState {
    /**
     * Both fields are var, so the view model changes this same instance in place.
     */
    data class PartialState(
        var currentState: MediaGalleryState,
        var dataState: GalleryFolderOpenedState? = null
    ) : MediaGalleryState()

    object GalleryInitFoldersListState : MediaGalleryState()

    data class GalleryFolderOpenedState(val mediaFolder: MediaFolder) : MediaGalleryState()

    data class GalleryCropImageState(
        val image: LocalImage,
        val cropType: Int
    ) : MediaGalleryState()

    data class GalleryPostImageState(val image: LocalImage) : MediaGalleryState()

    data class GalleryPostVideoState(val video: LocalVideo) : MediaGalleryState()
}
