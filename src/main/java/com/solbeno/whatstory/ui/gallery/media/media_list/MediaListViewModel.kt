/*
 * Exposes one folder's images or videos as a single LiveData holding a PartialState whose
 * currentState moves between loading, loaded, empty and clicked. getFolderImagesState must run
 * first. It creates that state, fetches the provider's LiveData on the IO dispatcher, then
 * observes it on the main thread with the caller's owner. The other methods change the shared
 * PartialState in place and reassign the same object to notify observers.
 */
package com.solbeno.whatstory.ui.gallery.media.media_list

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbeno.whatstory.internal.recycler.OnItemClickListener
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.storage.provider.content.models.LocalMedia
import com.solbeno.whatstory.ui.gallery.media.container.MediaGallerySettings.Gallery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MediaListViewModel(
    private val contentProvider: FlamesCloudContentProvider,
    private val params: Params
) : ViewModel(), OnItemClickListener {

    private lateinit var _folderMediaState: MutableLiveData<MediaListState.PartialState>


    fun getFolderImagesState(
        owner: LifecycleOwner,
        gallery: Gallery
    ): LiveData<MediaListState.PartialState> {

        // Only the first call starts loading. Later calls return the existing LiveData and ignore
        // their owner and gallery arguments.
        if (!::_folderMediaState.isInitialized) {
            _folderMediaState =
                MutableLiveData(MediaListState.PartialState(MediaListState.MediaLoadingState))

            GlobalScope.launch(Dispatchers.IO) {
                val data = when (gallery) {
                    Gallery.IMAGE -> contentProvider.getImagesByFolder(params.bucketId)
                    Gallery.VIDEO -> contentProvider.getVideosByFolder(params.bucketId)
                }

                // LiveData must be observed on the main thread
                launch(Dispatchers.Main) {
                    data.observe(owner) {
                        onMediaLoaded(it)
                    }
                }
            }
        }
        return _folderMediaState
    }


    internal fun onMediaLoaded(media: List<LocalMedia>) {
        _folderMediaState.value?.let {
            it.loadedState.changeMedia(media)
            // An empty list still replaces loadedState's media but shows MediaEmptyState instead.
            it.currentState = if (media.isNotEmpty()) {
                it.loadedState
            } else {
                MediaListState.MediaEmptyState
            }
        }
        // Mutating the held object does not notify observers, so the same instance is set again to
        // re-emit.
        _folderMediaState.value = _folderMediaState.value
    }

    fun resetToLoadedState() {
        if (::_folderMediaState.isInitialized) {
            _folderMediaState.value?.let {
                // The value is not reassigned here, so observers see the change only on the next
                // emission.
                it.currentState = it.loadedState
            }
        }
    }

    override fun onClick(view: View, position: Int) {
        // With three loaded items, only positions 0 to 2 pass. With no value, the bound falls back
        // to -1 and every position is rejected.
        if (position >= 0 && position < (_folderMediaState.value?.loadedState?.media?.size ?: -1)) {
            _folderMediaState.value?.let {
                it.currentState = MediaListState.MediaClickedState(it.loadedState.media[position])
            }
            _folderMediaState.value = _folderMediaState.value
        }
    }

    override fun onLongClick(view: View, position: Int) {

    }


    data class Params(
        val bucketId: Long,
        val name: String
    )

}
