/*
 * Defines the callbacks for the media gallery: the view model reports which gallery type it shows
 * and receives folder-open and media-chosen events.
 */
package com.solbeno.whatstory.ui.gallery.media.container

import com.solbeno.whatstory.storage.provider.content.models.LocalMedia
import com.solbeno.whatstory.storage.provider.content.models.MediaFolder

interface MediaGalleryListener {

    val viewModelListener: MediaGalleryViewModelListener

    interface MediaGalleryViewModelListener {
        val gallery: MediaGallerySettings.Gallery

        fun openFolderMedia(mediaFolder: MediaFolder)

        fun mediaChosen(media: LocalMedia)
    }
}
