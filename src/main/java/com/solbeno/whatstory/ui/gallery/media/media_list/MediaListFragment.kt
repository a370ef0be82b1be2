/*
 * Shows the media of one bucket in a three-column grid. Arguments give the bucket, an injected
 * factory builds its view model, and that model's state stream drives render. Clicks go to the
 * host listener, and the root view is cached so later onCreateView calls reuse it.
 */
package com.solbeno.whatstory.ui.gallery.media.media_list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.whatstory.R
import com.solbeno.whatstory.databinding.MediaListFragmentBinding
import com.solbeno.whatstory.internal.exceptions.ActivityNotImplementingListenerException
import com.solbeno.whatstory.internal.exceptions.BucketIdFoundException
import com.solbeno.whatstory.internal.exceptions.BucketNameFoundException
import com.solbeno.whatstory.internal.recycler.RecyclerTouchListener
import com.solbeno.whatstory.storage.provider.content.models.LocalMedia
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryListener
import com.solbeno.whatstory.ui.gallery.media.folders_list.MarginDecoration
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.factory

class MediaListFragment : Fragment(), DIAware {

    companion object {
        private const val BUCKET_ID = "bucket_id"
        private const val BUCKET_NAME = "bucket_name"

        /**
         * This is the only place that fills the arguments initUi requires; initUi later treats a
         * bucketId of -1 as missing.
         */
        fun newInstance(bucketId: Long, bucketName: String) =
            MediaListFragment().apply {
                arguments = Bundle().apply {
                    putLong(BUCKET_ID, bucketId)
                    putString(BUCKET_NAME, bucketName)
                }
            }
    }

    override val di: DI by closestDI()
    /**
     * Each call with Params yields the ViewModelProvider factory for that bucket.
     */
    private val viewModelFactory: (MediaListViewModel.Params) -> MediaListViewModelFactory by factory()
    private lateinit var viewModel: MediaListViewModel
    private lateinit var listener: MediaGalleryListener
    /**
     * Set on the first onCreateView after initUi has run, so when it is non-null, viewModel is
     * already initialized.
     */
    private var mediaListView: View? = null
    private lateinit var mMediaAdapter: MediaListRecyclerAdapter
    private lateinit var mLayoutManager: LinearLayoutManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement MediaGalleryListener, so a wrong host fails here, not on the
        // first load or click.
        if (context !is MediaGalleryListener) {
            throw ActivityNotImplementingListenerException()
        }
        listener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A cached view means initUi already ran, so the existing view model's state is reset
        // instead of a new one being built.
        if (mediaListView != null) {
            viewModel.resetToLoadedState()
        }
        return mediaListView ?: MediaListFragmentBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // initUi must run before model is bound, because it assigns the lateinit viewModel.
            initUi()
            lifecycleOwner = this@MediaListFragment
            model = viewModel
            mediaListView = root
        }.root
    }

    fun initUi() {
        val args = requireArguments()
        // -1 is the default for a missing key, so a stored id of -1 is rejected too.
        val bucketId = args.getLong(BUCKET_ID, -1)
        if (bucketId == -1L) throw BucketIdFoundException()
        val bucketName = args.getString(BUCKET_NAME) ?: throw BucketNameFoundException()
        val options = MediaListViewModel.Params(bucketId, bucketName)
        viewModel = ViewModelProvider(this, viewModelFactory(options))[MediaListViewModel::class.java]
        viewModel.resetToLoadedState()
        val state = viewModel.getFolderImagesState({ lifecycle }, listener.viewModelListener.gallery)
        // If the returned stream already has an observer, no second one is added, so render is not
        // called twice per update.
        if (!state.hasObservers()) {
            state.observe({ lifecycle }, ::render)
        }
    }

    /**
     * A null update is ignored, and a PartialState nested as the current state is unwrapped
     * recursively.
     */
    private fun render(partialState: MediaListState.PartialState?) {
        if (partialState != null) {
            when (val state = partialState.currentState) {
                is MediaListState.PartialState -> render(state)
                MediaListState.MediaLoadingState -> showLoadingUi()
                is MediaListState.MediaLoadedState -> onMediaLoaded(state.media)
                MediaListState.MediaEmptyState -> showEmptyUi()
                is MediaListState.MediaErrorState -> {
                    // Errors are not displayed.
                }
                is MediaListState.MediaClickedState -> {
                    onMediaClicked(state.media)
                }
            }
        }
    }

    private fun onMediaClicked(media: LocalMedia) {
        listener.viewModelListener.mediaChosen(media)
    }

    private fun onMediaLoaded(images: List<LocalMedia>) {
        showLoadingUi(false)
        requireView().findViewById<TextView>(R.id.images_list_folder_empty).visibility = View.GONE
        // The adapter is built once from the first loaded list. Later loads only notify it, so new
        // items appear only if they are written into that same list instance, as changeMedia does.
        if (!::mMediaAdapter.isInitialized) {
            initRecycler(images)
        }
        mMediaAdapter.notifyDataSetChanged()
    }

    private fun initRecycler(images: List<LocalMedia>) {
        mMediaAdapter = MediaListRecyclerAdapter(images)
        mLayoutManager = GridLayoutManager(context, 3)
        val recycler = requireView().findViewById<RecyclerView>(R.id.images_list_recycler)
        recycler.addItemDecoration(MarginDecoration(requireContext()))
        recycler.hasFixedSize()
        recycler.adapter = mMediaAdapter
        recycler.layoutManager = mLayoutManager
        recycler.addOnItemTouchListener(RecyclerTouchListener(requireContext(), recycler, viewModel))
    }

    private fun showEmptyUi() {
        showLoadingUi(false)
        requireView().findViewById<TextView>(R.id.images_list_folder_empty).visibility = View.VISIBLE
    }

    private fun showLoadingUi(display: Boolean = true) {
        requireView().findViewById<ProgressBar>(R.id.images_list_loading_folders).visibility =
            if (display) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // This check is needed because the adapter never exists if no media loaded before
        // destruction.
        if (::mMediaAdapter.isInitialized) mMediaAdapter.destroyHoldersLifeCycle()
    }
}
