/*
 * Backs the collections list screen. The first read of collectionsState creates the state holder
 * and runs init, which checks connectivity through storage and either queries the repository or
 * shows the offline UI. onCollectionLoaded turns the query result into StoriesCollection objects,
 * appends them to layoutInfoState and publishes them, or sets empty or error resources. Separate
 * LiveData fields drive the loading, empty and offline views. The class also acts as the recycler
 * listener: it forwards image work to storage and emits an open state for a tapped collection.
 */
package com.solbeno.whatstory.ui.main.collections

import android.annotation.SuppressLint
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.storage.cloud.StorageManager
import java.util.Locale

@SuppressLint("NullSafeMutableLiveData")
class CollectionsListViewModel(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager
) : ViewModel(), CollectionsRecyclerListener {

    private lateinit var _collectionsState: MutableLiveData<CollectionsListState>
    val collectionsState: LiveData<CollectionsListState>
        get() {
            // Lazy creation means init runs only on the first read. retryInit, openCollection and
            // onCollectionLoaded assign _collectionsState.value directly, so they need
            // collectionsState to have been read first, or the lateinit access throws.
            if (!::_collectionsState.isInitialized) {
                _collectionsState = MutableLiveData()

                init()
            }
            return _collectionsState
        }
    //Collections recycler listener implementation
    override val lang: String = Locale.getDefault().language

    /**
     * Holds the collections loaded so far
     * */
    private val layoutInfoState: LayoutInfoState =
        LayoutInfoState()


    /**
     * Replaces whatever state was last emitted, such as an open or dialog state, with the
     * collections loaded so far. It does nothing if collectionsState has never been read.
     */
    fun resetToInitRecyclerState() {
        if (::_collectionsState.isInitialized) _collectionsState.value =
            CollectionsListState.CollectionAddedState(layoutInfoState.collections)
    }

    private fun init() {
        try {
            if (storage.isOnline()) {
                // Clears any earlier empty or offline view before showing the spinner, so the two
                // do not overlap.
                displayEmptyUi(false)
                displayOfflineUi(false)
                displayLoadingUi()

                // The result arrives later through onCollectionLoaded, and that callback is what
                // hides the spinner again.
                repository.getStoriesCollections(::onCollectionLoaded)
            } else {
                // Offline, only the error resources and flags change; collectionsState gets no new
                // value.
                setErrorData(
                    R.drawable.gen_content_error_img,
                    R.string.gen_device_offline_state_title,
                    R.string.gen_device_offline_state_content
                )

                displayEmptyUi()
                displayOfflineUi()
            }
        } catch (e: UnauthorizedAccessException) {
            displayLoadingUi(false)
            _collectionsState.value = CollectionsListState.DataQueryingErrorState(e)
        }
    }

    fun retryInit() {
        // When online, this reruns init and starts a new query whose results are appended to the
        // list already held. When still offline, it shows a dialog tagged NETWORK_MSG_TAG instead
        // of the offline view.
        if (storage.isOnline()) init()
        else _collectionsState.value =
            CollectionsListState.ShowMessageDialogState(
                R.string.gen_network_error_title,
                R.string.gen_network_error_content,
                NETWORK_MSG_TAG
            )
    }

    //CollectionsRecyclerListener implementation
    override fun loadImage(imageView: ImageView, name: String, type: Int, placeholder: Int) =
        storage.loadImage(imageView, name, type, placeholder)

    override fun clearImageLoad(imageView: ImageView) = storage.clearImageLoad(imageView)

    override fun openCollection(collection: StoriesCollection) {
        _collectionsState.value = CollectionsListState.OpenCollectionState(collection)
    }



    private val _showLoadingUi = MutableLiveData(false)
    val showLoadingUi: LiveData<Boolean>
        get() = _showLoadingUi

    private fun displayLoadingUi(display: Boolean = true) {
        _showLoadingUi.value = display
    }

    private val _showEmptyUi = MutableLiveData(false)
    val showEmptyUi: LiveData<Boolean>
        get() = _showEmptyUi

    private fun displayEmptyUi(display: Boolean = true) {
        _showEmptyUi.value = display
    }

    private val _showOfflineUi = MutableLiveData(false)
    val showOfflineUi: LiveData<Boolean>
        get() = _showOfflineUi

    private fun displayOfflineUi(display: Boolean = true) {
        _showOfflineUi.value = display
    }

    /**
     * The starting values match the offline resources, so bound views have valid resource ids
     * before setErrorData is first called.
     */
    private val _errorImg = MutableLiveData(R.drawable.gen_content_error_img)
    val errorImg: LiveData<Int>
        get() = _errorImg

    private val _errorTitle = MutableLiveData(R.string.gen_device_offline_state_title)
    val errorTitle: LiveData<Int>
        get() = _errorTitle

    private val _errorContent = MutableLiveData(R.string.gen_device_offline_state_content)
    val errorContent: LiveData<Int>
        get() = _errorContent

    private fun setErrorData(img: Int, title: Int, content: Int) {
        _errorImg.value = img
        _errorTitle.value = title
        _errorContent.value = content
    }


    //Helpers
    internal fun onCollectionLoaded(task: Task<QuerySnapshot>) {
        // A failed query shows the generic error resources and sets both the empty and offline
        // flags.
        if (task.isSuccessful) {
            val documents = task.result?.documents

            // A null result and an empty document list both lead to the empty-content resources
            // with only the empty flag set.
            if (!documents.isNullOrEmpty()) {
                val list = ArrayList<StoriesCollection>()
                for (snapshot in documents) {
                    // The id is taken from the snapshot's document id. Documents that deserialize
                    // to null are skipped.
                    val collection = snapshot.toObject(StoriesCollection::class.java)
                    val melitiCollection = collection?.apply {
                        id = snapshot.id
                    }
                    if (melitiCollection != null) {
                        list.add(melitiCollection)
                    }
                }
                // Appends rather than replaces, so layoutInfoState grows with each successful
                // load.
                layoutInfoState.addCollections(list)

                _collectionsState.value =
                    CollectionsListState.CollectionAddedState(layoutInfoState.collections)
            } else {
                setErrorData(
                    R.drawable.gen_content_empty_img,
                    R.string.collection_list_empty_title,
                    R.string.collection_list_empty_content
                )

                displayEmptyUi()
            }
        } else {
            setErrorData(
                R.drawable.gen_content_error_img,
                R.string.gen_error_msg_title,
                R.string.gen_error_msg_content
            )

            displayEmptyUi()
            displayOfflineUi()
        }

        // Runs on every branch, so the spinner is always hidden once a result arrives.
        displayLoadingUi(false)
    }

    companion object {
        private const val NETWORK_MSG_TAG = "coll_network_msg"
    }

    /**
     * collections returns the backing list itself as a read-only view. Lists already sent in a
     * CollectionAddedState are therefore the same object and show later additions.
     */
    data class LayoutInfoState(private val _collections: MutableList<StoriesCollection> = mutableListOf()) {
        val collections: List<StoriesCollection>
            get() = _collections

        fun addCollections(stories: List<StoriesCollection>) =
            _collections.addAll(stories)
    }
}
