/*
 * Drives the media gallery screen. It holds one PartialState in LiveData plus a toolbar title, and
 * moves from the folder list to an opened folder, then hands chosen media on for cropping or
 * posting. getMediaGalleryState must run before openFolderMedia or mediaChosen, because those
 * touch the lateinit LiveData.
 */
package com.solbeno.whatstory.ui.gallery.media.container

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbeno.whatstory.storage.provider.content.models.LocalImage
import com.solbeno.whatstory.storage.provider.content.models.LocalMedia
import com.solbeno.whatstory.storage.provider.content.models.LocalVideo
import com.solbeno.whatstory.storage.provider.content.models.MediaFolder
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryState.GalleryCropImageState
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryState.GalleryFolderOpenedState
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryState.GalleryPostImageState
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryState.GalleryPostVideoState
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryState.PartialState

class MediaGalleryViewModel(
    private val settings: MediaGallerySettings
) : ViewModel(), MediaGalleryListener.MediaGalleryViewModelListener {

    private lateinit var _mediaGalleryState: MutableLiveData<PartialState>

    private val _toolbarTitle = MutableLiveData<String>()
    val toolbarTitle: LiveData<String>
        get() = _toolbarTitle

    fun getMediaGalleryState(context: Context): LiveData<PartialState> {
        // The state is created on the first request, starting at the folder list with the
        // gallery's default title. Later calls return the same LiveData.
        if (!::_mediaGalleryState.isInitialized) {
            _mediaGalleryState = MutableLiveData(PartialState(MediaGalleryState.GalleryInitFoldersListState))
            setDefaultToolbarTitle(context)
        }

        return _mediaGalleryState
    }

    fun resetToInitState() {
        if (::_mediaGalleryState.isInitialized) {
            // This changes the state in place without setting value, so observers are not
            // notified. dataState still holds the last opened folder.
            _mediaGalleryState.value?.currentState = MediaGalleryState.GalleryInitFoldersListState
        }
    }

    fun setDefaultToolbarTitle(context: Context) {
        val title = context.getString(settings.gallery.title)
        setToolbarTitle(title)
    }

    private fun setToolbarTitle(title: String) {
        _toolbarTitle.value = title
    }

    override val gallery: MediaGallerySettings.Gallery
        get() = settings.gallery

    override fun openFolderMedia(mediaFolder: MediaFolder) {
        setToolbarTitle(mediaFolder.name)

        // Setting the same changed object again still makes LiveData notify observers.
        // currentState and dataState both point to the new folder state.
        _mediaGalleryState.value = _mediaGalleryState.value?.apply {
            currentState = GalleryFolderOpenedState(mediaFolder).also {
                dataState = it
            }
        }
    }

    override fun mediaChosen(media: LocalMedia) {
        // dataState is left untouched here. For example, with cropMedia true an image becomes
        // GalleryCropImageState with settings.cropType, and with cropMedia false it becomes
        // GalleryPostImageState. Anything that is not an image must be a LocalVideo for the cast
        // to succeed.
        _mediaGalleryState.value = _mediaGalleryState.value?.apply {
            currentState = when {
                // Media is LocalImage and cropping is enabled
                settings.cropMedia && media is LocalImage -> GalleryCropImageState(media, settings.cropType)
                // Media is LocalImage and cropping is not enabled
                media is LocalImage -> GalleryPostImageState(media)
                // Media is LocalVideo
                else -> GalleryPostVideoState(media as LocalVideo)
            }
        }
    }

}
