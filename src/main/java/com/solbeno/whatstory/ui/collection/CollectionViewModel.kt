/*
 * Supplies a single collection's stories to the paging logic in StoriesListViewModel: the first
 * page is bounded by threshold, and later pages continue after a document snapshot. Both paths
 * hand the completed task to onStoriesLoaded together with reqVersion.
 */
package com.solbeno.whatstory.ui.collection

import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.main.stories_list.StoriesListViewModel

class CollectionViewModel internal constructor(
    repository: FlamesCloudRepository,
    storage: StorageManager,
    private val collection: StoriesCollection
) : StoriesListViewModel(repository, storage) {

    override fun requestFirstStoriesPayload(threshold: Long, reqVersion: Int) {
        // If the repository returns null, nothing loads and onStoriesLoaded is never called.
        repository.getCollectionStories(collection, threshold)?.addOnCompleteListener {
            onStoriesLoaded(it, storiesState, loadState, reqVersion)
        }
    }

    override fun requestNextStoriesPayload(
        doc: DocumentSnapshot,
        threshold: Long,
        reqVersion: Int
    ) {
        // doc is the last loaded document, and the next page starts after it.
        repository.getNextCollectionStories(collection, doc, threshold)?.addOnCompleteListener {
            onStoriesLoaded(it, storiesState, loadState, reqVersion)
        }
    }
}
