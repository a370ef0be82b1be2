/*
 * Shows the downloaded stories list and turns each DownloadsState from DownloadsViewModel into a
 * UI action. onCreateView inflates the binding once and caches its root. initUi gets the view
 * model from the injected factory and subscribes render to downloadsState. The first loaded state
 * builds the recycler, with the view model as both row listener and swipe-to-delete listener. A
 * delete that needs user consent goes out through an IntentSender, and its result returns to the
 * view model in onActivityResult.
 */
package com.solbeno.whatstory.ui.main.downloads

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.solbeno.whatstory.R
import com.solbeno.whatstory.activities.LocalStoriesSaverActivity
import com.solbeno.whatstory.activities.LocalStoryViewerActivity
import com.solbeno.whatstory.controllers.Converter
import com.solbeno.whatstory.data.cloud.models.LocalStory
import com.solbeno.whatstory.databinding.FragmentDownloadsBinding

import es.dmoral.toasty.Toasty

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class DownloadsFragment : Fragment(),DIAware {

    override val di: DI by closestDI()
    /**
     * Set in initUi. Later uses rely on onCreateView having run initUi first.
     */
    private lateinit var viewModel: DownloadsViewModel

    private val viewModelFactory: DownloadsViewModelFactory by instance()

    /**
     * Cached root reused by later onCreateView calls, so the binding, observer and recycler are
     * created only once per fragment.
     */
    private var localView : View? = null

    private var layoutManager : LinearLayoutManager? = null

    private var storiesAdapter : DownloadsRecyclerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A reused view skips initUi, so only the reset runs here. viewModel is already set,
        // because localView is assigned only after initUi.
        if (localView != null) {
            viewModel.resetToLoadedState()
        }
        if (localView==null) {
            val view = FragmentDownloadsBinding.inflate(inflater, container, false)
            initUi(view.root)
            // Lets LiveData bound in the layout update the views.
            view.lifecycleOwner = this
            view.model=viewModel
            localView = view.root
        }
        return localView
    }

     fun initUi(root : View) {
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        viewModel = ViewModelProvider(this,viewModelFactory).get(DownloadsViewModel::class.java)
        viewModel.resetToLoadedState()
        val downloadsState = viewModel.downloadsState
        // Guards against a second subscription of render to the same LiveData.
        if (!downloadsState.hasObservers()) {
            // Observed with the fragment, not its view lifecycle, as owner. This fits the cached
            // view that outlives each onCreateView call.
            downloadsState.observe(this, ::render)
        }
        initRefreshStories(root)
    }

    private fun initRefreshStories(root: View) {
        // End offset of the refresh indicator, in dp
        root.findViewById<SwipeRefreshLayout>(R.id.downloaded_refresh_layout).setProgressViewEndTarget(
            false, Converter.pixelDpConverter(
                128.0
            ).second!!.toInt())
        // The view model itself handles pull-to-refresh.
        root.findViewById<SwipeRefreshLayout>(R.id.downloaded_refresh_layout).setOnRefreshListener(viewModel)
    }

    private fun render(state : DownloadsState) {
        // LocalStoriesLoadingState needs no UI work, so its branch is empty.
        when (state) {
            is DownloadsState.LocalStoriesLoadedState -> notifyDataLoaded(state.stories)
            is DownloadsState.OpenShareUiState -> openShareUi(state.sharingIntent)
            is DownloadsState.OpenLocalStoryViewerState -> openLocalStoryViewer(state.story)
            DownloadsState.OpenLocalStoriesSaverState -> openLocalStories()
            is DownloadsState.ShowErrorToastState -> showErrorToast(state.content)
            is DownloadsState.NotifyStoryRemovedState -> onStoryRemoved(state.position,state.size)
            is DownloadsState.NotifyStoryRemoveErrorState -> onRemoveItemError(state.position)
            is DownloadsState.RequestUserActionState -> onRequestUserAction(state.intentSender,state.code)
            DownloadsState.ShowUndoDeleteUiState -> showUndoDeleteUi()
            DownloadsState.LocalStoriesEmptyState -> notifyDataEmpty()
            DownloadsState.LocalStoriesLoadingState -> {}
        }
    }

    // Asks the user to approve the request; the result arrives in onActivityResult.
    private fun onRequestUserAction(intentSender: IntentSender, code : Int) {
        // The request code is handed back unchanged to onActivityResult.
        startIntentSenderForResult(intentSender, code, null, 0, 0, 0, null)
    }

    private fun showUndoDeleteUi() {
        localView?.let {
            Snackbar.make(it, R.string.saved_story_deleted_content, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * size is taken from the state. When it is not 1, `size` rows from `position` are rebound, so
     * rows that shifted up show their new positions. When it is 1, the whole set is refreshed
     * instead.
     */
    private fun onStoryRemoved(position: Int,size:Int) {
        storiesAdapter?.run {
            notifyItemRemoved(position)
            if (size != 1) notifyItemRangeChanged(position, size) else
                notifyDataSetChanged()  }
    }

    private fun onRemoveItemError(position: Int) {
        storiesAdapter?.run {
            // Rebinds the row, which brings a swiped item back when its removal failed.
            notifyItemChanged(position) }
    }

    private fun notifyDataLoaded(stories: List<LocalStory>) {
        // Only the first loaded state builds the adapter. Later loads ignore the passed list and
        // just notify the adapter, which keeps the list it was built with.
        if (storiesAdapter==null)
            initRecycler(stories)
        storiesAdapter?.notifyDataSetChanged()
    }

    private fun notifyDataEmpty() {
        // Does nothing if no loaded state has built the adapter yet.
        storiesAdapter?.run { notifyDataSetChanged() }
    }

    private fun openLocalStoryViewer(story : LocalStory) {
        val intent = Intent(context, LocalStoryViewerActivity::class.java)
        // Sent as a Parcelable under "local_story" for LocalStoryViewerActivity.
        intent.putExtra("local_story",(story as Parcelable))
        startActivity(intent)
    }

    /**
     * content is a string resource id, resolved with getString.
     */
    private fun showErrorToast(content : Int) {
        Toasty.error(
            requireContext(),
            getString(content),
            Toasty.LENGTH_LONG).show()
    }

    private fun openShareUi(sharingIntent : Intent) {
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.share_story_file_chooser_title)))
    }

    private fun openLocalStories() {
        startActivity(Intent(context,LocalStoriesSaverActivity::class.java))
    }

    private fun initRecycler(stories: List<LocalStory>) {
        storiesAdapter=DownloadsRecyclerAdapter(stories, viewModel)
        layoutManager = LinearLayoutManager(requireContext())
        // Needs the fragment's view to exist. The !! throws if it does not.
        val recycler = view?.findViewById<RecyclerView>(R.id.downloaded_stories_recycler)!!
        recycler.apply {
            adapter = storiesAdapter
            layoutManager = this@DownloadsFragment.layoutManager
            hasFixedSize()
        }

        // The view model must implement SwipeToDeleteListener, or this cast throws.
        val swipeCallback = SwipeToDeleteCallback((viewModel as SwipeToDeleteCallback.SwipeToDeleteListener),requireContext())
        val itemTouchHelper = ItemTouchHelper(swipeCallback)
        itemTouchHelper.attachToRecyclerView(recycler)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the view model along with its request code.
        viewModel.onDeleteRequestResult(requestCode,resultCode)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Holder lifecycles are ended here rather than when the view is destroyed, because the
        // view and adapter stay cached for the fragment's lifetime.
        storiesAdapter?.destroyHoldersLifeCycle()
    }
}
