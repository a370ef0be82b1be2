/*
 * Lists the states the collections fragment's render method handles, and it covers all four. Title
 * and content of the dialog state are string resource ids, and its action defaults to null.
 */
package com.solbeno.whatstory.ui.main.collections

import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException

sealed class CollectionsListState {
    data class CollectionAddedState(val collections: List<StoriesCollection>): CollectionsListState()
    data class DataQueryingErrorState(val exception: UnauthorizedAccessException): CollectionsListState()
    data class ShowMessageDialogState(val title: Int, val content: Int, val tag: String
        , val action: Int? = null): CollectionsListState()
    data class OpenCollectionState(val collection: StoriesCollection): CollectionsListState()
}
