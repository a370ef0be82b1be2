/*
 * Models the folder list's screen states; PartialState pairs the state to render now with the
 * FoldersLoadedState that holds the folder list.
 */
package com.solbeno.whatstory.ui.gallery.media.folders_list

import com.solbeno.whatstory.storage.provider.content.models.MediaFolder

sealed class FoldersListState {

    object FoldersLoadingState : FoldersListState()

    data class FoldersErrorState(val exception: Exception?) : FoldersListState()

    data class FoldersLoadedState(private val _folders: MutableList<MediaFolder> = mutableListOf()) :
        FoldersListState() {

        /**
         * This is the same object as _folders viewed read-only, so changes made by changeFolders,
         * which empties and refills it in place, show through getFolders and in any adapter
         * holding that list.
         */
        private val folders: List<MediaFolder> = _folders

        fun getFolders() = folders

        fun changeFolders(folders: List<MediaFolder>) {
            _folders.clear()
            _folders.addAll(folders)
        }

    }

    object FoldersEmptyState : FoldersListState()

    data class FolderClickedState(
        val mediaFolder: MediaFolder
    ) : FoldersListState()

    data class PartialState(
        var currentState: FoldersListState,
        var loadedState: FoldersLoadedState = FoldersLoadedState()
    ) : FoldersListState()

}
