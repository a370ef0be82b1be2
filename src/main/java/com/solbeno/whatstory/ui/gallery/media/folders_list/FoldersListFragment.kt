/*
 * Shows the gallery's media folders as a three-column grid and reacts to folder states published
 * by FoldersListViewModel. The host activity must implement MediaGalleryListener, which supplies
 * the gallery passed to the view model and receives opened folders. onCreate subscribes to the
 * state LiveData, and render unwraps each PartialState to switch between the progress bar, the
 * empty text and the recycler. Touches on grid items go to the view model, and a
 * FolderClickedState is forwarded to the listener to open that folder.
 */
package com.solbeno.whatstory.ui.gallery.media.folders_list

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
import com.solbeno.whatstory.internal.exceptions.ActivityNotImplementingListenerException
import com.solbeno.whatstory.internal.recycler.RecyclerTouchListener
import com.solbeno.whatstory.storage.provider.content.models.MediaFolder
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryListener
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class FoldersListFragment : Fragment(), DIAware {

    override val di: DI by closestDI()
    private lateinit var listener: MediaGalleryListener
    private lateinit var viewModel: FoldersListViewModel
    private val viewModelFactory: FoldersListViewModelFactory by instance()

    private var folderListView: View? = null
    private var mFoldersAdapter: FoldersListRecyclerAdapter? = null
    private lateinit var mLayoutManager: LinearLayoutManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checking here makes sure listener is set before onCreate reads
        // listener.viewModelListener; a host without MediaGalleryListener gets
        // ActivityNotImplementingListenerException.
        if (context !is MediaGalleryListener) throw ActivityNotImplementingListenerException()
        listener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        )[FoldersListViewModel::class.java]

        viewModel.resetToLoadedState()

        viewModel.getFoldersState(this, listener.viewModelListener.gallery)
            .also {
                // Registers only when the LiveData has no observer yet, so a LiveData that already
                // has one does not get a second observer that would render every state twice.
                if (!it.hasObservers()) {
                    it.observe(this, { state ->
                        render(state)
                    })
                }
            }
    }

    // The inflated view is kept and reused when the view is created again
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = folderListView ?: run {
        inflater.inflate(
            R.layout.folders_list_fragment,
            container,
            false
        ).also {
            folderListView = it
        }
    }

    private fun render(partialState: FoldersListState.PartialState?) {
        // A null partial state renders nothing. A PartialState whose currentState is
        // FoldersLoadedState goes to onFoldersLoaded, and a nested PartialState is unwrapped again
        // by the recursive call. FoldersErrorState changes nothing on screen.
        val state = partialState?.currentState ?: return
        when {
            state is FoldersListState.PartialState -> render(state)
            state == FoldersListState.FoldersLoadingState -> showLoadingUi()
            state is FoldersListState.FoldersLoadedState -> onFoldersLoaded(state.getFolders())
            state == FoldersListState.FoldersEmptyState -> showEmptyUi()
            state is FoldersListState.FoldersErrorState -> Unit
            state is FoldersListState.FolderClickedState -> onFolderClicked(state.mediaFolder)
        }
    }

    private fun onFolderClicked(mediaFolder: MediaFolder) {
        listener.viewModelListener.openFolderMedia(mediaFolder)
    }

    private fun showEmptyUi() {
        showLoadingUi(false)
        view!!.findViewById<TextView>(R.id.folder_list_folders_empty).visibility =
            View.VISIBLE
    }

    private fun showLoadingUi(display: Boolean = true) {
        view!!.findViewById<ProgressBar>(R.id.folder_list_loading_folders).visibility =
            if (display) View.VISIBLE else View.GONE
    }

    private fun onFoldersLoaded(folders: List<MediaFolder>) {
        showLoadingUi(false)
        view!!.findViewById<TextView>(R.id.folder_list_folders_empty).visibility = View.GONE
        // The adapter is built once and keeps the first folder list it gets; later loads only
        // notify it, so new folders appear only if that same list object was changed in place, as
        // FoldersLoadedState.changeFolders does.
        if (mFoldersAdapter == null) initRecycler(folders)
        mFoldersAdapter!!.notifyDataSetChanged()
    }

    private fun initRecycler(folders: List<MediaFolder>) {
        mFoldersAdapter = FoldersListRecyclerAdapter(folders)
        // Three columns per row; the field is typed LinearLayoutManager, which GridLayoutManager
        // extends.
        mLayoutManager = GridLayoutManager(context, 3)


        view!!.findViewById<RecyclerView>(
            R.id.folder_list_recycler
        ).apply {
            addItemDecoration(
                MarginDecoration(requireContext())
            )
            this.hasFixedSize()
            this.adapter = mFoldersAdapter
            this.layoutManager = mLayoutManager

            // The view model is handed to RecyclerTouchListener as the handler for item touches.
            addOnItemTouchListener(RecyclerTouchListener(requireContext(),
                this,
                viewModel))

        }
    }

}
