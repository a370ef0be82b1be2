/*
 * Loads the image or video folders for a gallery screen and exposes them as one LiveData holding a
 * PartialState, whose currentState is switched while loadedState keeps the folder list. The first
 * getFoldersState call starts in the loading state, fetches on the IO dispatcher, then observes
 * the provider's LiveData on the main thread so onImageFoldersLoaded can set loaded or empty.
 * onClick and resetToLoadedState then switch currentState in place.
 */
package com.solbeno.whatstory.ui.gallery.media.folders_list

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.solbeno.whatstory.internal.recycler.OnItemClickListener
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.storage.provider.content.models.MediaFolder
import com.solbeno.whatstory.ui.gallery.media.container.MediaGallerySettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FoldersListViewModel(private val contentProvider: FlamesCloudContentProvider) : ViewModel(), OnItemClickListener {

    private lateinit var _foldersState: MutableLiveData<FoldersListState.PartialState>

    fun getFoldersState(owner: LifecycleOwner, gallery: MediaGallerySettings.Gallery): LiveData<FoldersListState.PartialState> {
        // Only the first call creates the state and starts loading; later calls return the same
        // LiveData, even with a different gallery or owner.
        if (!::_foldersState.isInitialized) {
            _foldersState = MutableLiveData(FoldersListState.PartialState(
                    FoldersListState.FoldersLoadingState
            ))
            GlobalScope.launch(Dispatchers.IO) {
                val data = when(gallery) {
                    MediaGallerySettings.Gallery.IMAGE -> {
                        contentProvider.getImageFolders()
                    }
                    MediaGallerySettings.Gallery.VIDEO -> {
                        contentProvider.getVideoFolders()
                    }
                }
                // LiveData must be observed on the main thread
                launch(Dispatchers.Main) {
                    // The observer is bound to the first caller's lifecycle, so folder updates
                    // stop once that owner is destroyed.
                    data.observe(owner, Observer(::onImageFoldersLoaded))
                }
            }
        }
        return _foldersState
    }

    fun resetToLoadedState() {
        if (::_foldersState.isInitialized) {
            // Mutates currentState without reassigning value, so observers are not notified by
            // this call.
            _foldersState.value?.run {
                currentState = loadedState
            }
        }
    }

    internal fun onImageFoldersLoaded(folders: List<MediaFolder>) {
        // Reassigns the same mutated object so observers are notified; an empty list gives
        // FoldersEmptyState.
        _foldersState.value = _foldersState.value?.run {
            loadedState.changeFolders(folders)
            currentState = when {
                folders.isNotEmpty() -> {
                    loadedState
                }
                else -> {
                    FoldersListState.FoldersEmptyState
                }
            }
            this
        }
    }

    override fun onClick(view: View, position: Int) {
        // Accepts only 0 until the folder count: with 3 folders, position 3 is ignored; with no
        // folders loaded, the -1 fallback rejects every position.
        takeIf { position >= 0 }?.takeIf { position < _foldersState.value?.loadedState?.getFolders()?.size ?: -1 }
                ?.also {
                    _foldersState.value = _foldersState.value?.apply {
                        currentState = FoldersListState.FolderClickedState(
                                loadedState.getFolders()[position]
                        )
                    }
                }
    }

    override fun onLongClick(view: View, position: Int) {
        //do nothing
    }
}
