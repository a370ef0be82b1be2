/*
 * Shows the home stories feed by turning a stream of story states from HomeViewModel into a
 * recycler list, an offline group, two progress bars and a swipe-refresh layout. The fragment gets
 * its view-model factory from Kodein DI, creates the view model in initUi and routes every state
 * through render, which hands each case to a small UI helper. The adapter is built on the first
 * loaded state. Paging is driven by scroll positions that are sent back to the view model. Clicks,
 * refresh gestures and permission results also go to the view model, which answers with new
 * states, such as the one that opens the story editor. The view model must be assigned before
 * render or any helper runs, because most helpers read its current page.
 */
package com.solbeno.whatstory.ui.main.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.Converter
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.controllers.Resolution
import com.solbeno.whatstory.data.cloud.models.AdStory
import com.solbeno.whatstory.ui.main.stories_list.FollowingState
import com.solbeno.whatstory.ui.main.stories_list.HomeState
import com.solbeno.whatstory.ui.main.stories_list.StoriesState
import com.solbeno.whatstory.ui.main.stories_list.TrendingState
import com.solbeno.whatstory.ui.story.create.StoryCreateActivity

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class HomeFragment : Fragment(), DIAware,
    SwipeRefreshLayout.OnRefreshListener,
    View.OnClickListener {

    /**
     * Kodein container taken from the nearest enclosing DI context; the factory property below
     * resolves from it lazily on first access.
     */
    override val di: DI by closestDI()

    private val viewModelFactory: HomeViewModelFactory by instance()

    /**
     * Inflated layout kept across view destruction, so onCreateView returns the same hierarchy
     * when the fragment comes back instead of inflating again.
     */
    private var homeView: View? = null

    private lateinit var viewModel: HomeViewModel
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Stays null until the first loaded state arrives; showLoadedData uses this null check to
     * decide whether the recycler still has to be set up.
     */
    private var mStoriesAdapter: StoriesRecyclerAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (homeView == null) {
            homeView = inflater.inflate(R.layout.fragment_home, container, false)
        }
        return homeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }

    private fun initUi() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
        viewModel.resetToLoadedState()
        viewModel.getStoriesState(requireActivity(), this).apply {
            // onViewCreated runs again for the cached view, so the observer is added only when
            // none exists; this keeps render from being registered twice.
            if (!hasObservers()) observe(this@HomeFragment, ::render)
        }
        setListeners()
    }

    private fun render(partialState: StoriesState.PartialState) {
        // A partial state may wrap another partial state, and the first branch recurses until a
        // concrete state is reached. Trending and following states are accepted here but change
        // nothing.
        when (val currState = partialState.currentState) {
            is StoriesState.PartialState -> render(currState)
            is StoriesState.StoriesOfflineState -> showOfflineUi()
            is StoriesState.StoriesOnlineState -> showOfflineUi(false)
            is StoriesState.StoriesLoadingState -> showLoadingUi()
            is StoriesState.StoriesLoadedState -> showLoadedData(currState)
            is StoriesState.StoriesEmptyState -> stopLoading()
            is StoriesState.StoriesErrorState -> displayErrorData(currState.exception)
            is StoriesState.ShowMessageDialogState -> viewModel.showMessage(
                activity,
                currState.title,
                currState.content
            )
            is HomeState.StoriesCreateStory -> startStoryCreator()
            is StoriesState.StoriesRefreshingState -> refreshRecycler()
            is TrendingState -> {
            }
            is FollowingState -> {
            }
        }
    }

    private fun refreshRecycler() {
        mStoriesAdapter?.notifyDataSetChanged()
    }

    private fun showLoadedData(currState: StoriesState.StoriesLoadedState) {
        // An ad is only added once the recycler has a layout manager, and initRecycler sets that
        // manager. So the very first loaded state never carries an ad; only later loads can.
        if (currState.loadAd) {
            if (view?.findViewById<RecyclerView?>(R.id.stories_recycler)?.layoutManager != null) {
                // Native ad inserted into the stories list at position 5
                currState.addAd(
                    AdStory(
                        layoutInflater.inflate(
                            R.layout.native_ad_item_general,
                            view?.findViewById(R.id.stories_recycler),
                            false
                        ) as NativeAdView,
                        context
                    ),
                    5
                )
            }
        }
        // The adapter is built on the first loaded state only; later loads just notify it. A
        // recreated fragment builds it again from pages that were counted when they came.
        val restored = mStoriesAdapter == null && viewModel.getCurrentPage() > 0
        if (mStoriesAdapter == null) initRecycler(currState)
        mStoriesAdapter!!.notifyDataSetChanged()
        showLoadingUi(false)
        // Example: on the first load the page is 0, the adapter is built and the page becomes 1. A
        // recreated fragment that finds page 2 rebuilds the adapter and leaves the page at 2.
        if (!restored) viewModel.increasePage()
    }

    private fun initRefreshStories() {
        view?.findViewById<SwipeRefreshLayout>(R.id.home_refresh_stories_layout)!!
            .setProgressViewEndTarget(false, Converter.pixelDpConverter(128.0).second!!.toInt())
        view?.findViewById<SwipeRefreshLayout>(R.id.home_refresh_stories_layout)!!
            .setOnRefreshListener(this)
    }

    private fun initRecycler(currState: StoriesState.StoriesLoadedState) {
        // The recycler is given the full screen height in pixels, whatever its layout declared.
        view?.findViewById<RecyclerView>(R.id.stories_recycler)!!.layoutParams.height =
            requireContext().resources.displayMetrics.heightPixels
        val isPortrait = Resolution.isPortrait(requireContext().resources)
        mStoriesAdapter = StoriesRecyclerAdapter(currState.stories, viewModel)
        mLayoutManager = if (isPortrait) {
            LinearLayoutManager(activity as Context)
        } else {
            // In landscape, the first NOT_STORIES_COUNT positions span both columns and each story
            // takes one column. For example, position 2 spans 2 columns and position 3 spans 1.
            GridLayoutManager(activity as Context, GRID_SPAN_COUNT).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (position < NOT_STORIES_COUNT)
                            GRID_SPAN_COUNT
                        else 1
                    }
                }
            }
        }

        view?.findViewById<RecyclerView>(R.id.stories_recycler)!!.apply {
            adapter = mStoriesAdapter
            layoutManager = mLayoutManager
        }
        // Must run after mLayoutManager is assigned, because the scroll callback reads that
        // lateinit field.
        setOnScrollListener()
        initRefreshStories()
    }

    private fun setListeners() {
        view?.findViewById<FloatingActionButton>(R.id.create_new_story)!!.setOnClickListener(this)
        view?.findViewById<MaterialButton>(R.id.home_retry_btn)!!.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.create_new_story -> viewModel.startStoryCreator()
            R.id.home_retry_btn -> viewModel.retryInit(requireContext())
        }
    }

    private fun startStoryCreator() {
        startActivity(Intent(activity as Context, StoryCreateActivity::class.java))
    }

    private fun setOnScrollListener() {
        view?.findViewById<RecyclerView>(R.id.stories_recycler)!!
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Both values are shifted past the three leading non-story rows, so the view
                    // model sees story indexes. For example, a last visible position of 12 out of
                    // 20 items is reported as 9 out of 17.
                    viewModel.checkForNextStories(
                        mLayoutManager.findLastVisibleItemPosition() - NOT_STORIES_COUNT,
                        mLayoutManager.itemCount - NOT_STORIES_COUNT
                    )
                }
            })
    }

    private fun showOfflineUi(show: Boolean = true) {
        if (show) {
            view?.findViewById<SwipeRefreshLayout?>(R.id.home_refresh_stories_layout)?.visibility =
                View.GONE
            view?.findViewById<Group?>(R.id.home_offline_container)?.visibility = View.VISIBLE
        } else {
            view?.findViewById<Group?>(R.id.home_offline_container)?.visibility = View.GONE
            view?.findViewById<SwipeRefreshLayout?>(R.id.home_refresh_stories_layout)?.visibility =
                View.VISIBLE
        }
    }

    private fun stopLoading() {
        showLoadingUi(false)
    }

    private fun displayErrorData(exception: Exception?) {
        showLoadingUi(false)
    }

    private fun showLoadingUi(show: Boolean = true) {
        // Any swipe-refresh spinner is cleared first, whether loading is being shown or hidden.
        if (view?.findViewById<SwipeRefreshLayout?>(R.id.home_refresh_stories_layout)!!.isRefreshing) {
            view?.findViewById<SwipeRefreshLayout?>(R.id.home_refresh_stories_layout)!!.isRefreshing =
                false
        }
        val visibility = if (show) View.VISIBLE else View.GONE
        // Page 0 means nothing is listed yet, so the full-screen spinner is toggled. From page 1
        // on, only the bottom spinner for the next page changes.
        if (viewModel.getCurrentPage() < 1) {
            view?.findViewById<ProgressBar?>(R.id.stories_loading)!!.visibility = visibility
        } else {
            view?.findViewById<ProgressBar?>(R.id.next_stories_loading)!!.visibility = visibility
        }
    }

    override fun onRefresh() {
        viewModel.refreshStories()
        // Both progress bars are hidden because the swipe layout shows its own spinner during a
        // pull refresh.
        view?.findViewById<ProgressBar?>(R.id.next_stories_loading)?.visibility = View.GONE
        view?.findViewById<ProgressBar?>(R.id.stories_loading)?.visibility = View.GONE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the read/write request code is handled, and an empty result array is ignored.
        if (grantResults.isNotEmpty() && requestCode == Permissions.READ_WRITE_CODE) {
            if (!viewModel.permissions.checkPermissions(grantResults)) {
                // If the user can still be asked again, the app warns and calls init once more.
                // Otherwise it explains that the request will not be shown again and closes the
                // hosting activity.
                if (viewModel.permissions.shouldShowWarn(permissions, activity)) {
                    Toast.makeText(
                        activity, R.string.gen_read_write_rejected,
                        Toast.LENGTH_LONG
                    ).show()
                    viewModel.init(requireActivity(), this)
                } else {
                    Toast.makeText(
                        activity,
                        R.string.gen_read_write_do_not_show_again,
                        Toast.LENGTH_LONG
                    ).show()
                    activity?.finish()
                }

            } else {
                viewModel.init(requireActivity(), this)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Holders are released only when the fragment itself is destroyed, not when its view is,
        // which matches keeping the inflated view in homeView.
        mStoriesAdapter?.destroyHoldersLifeCycle()
    }

    companion object {
        private const val GRID_SPAN_COUNT = 2
        private const val NOT_STORIES_COUNT = 3
    }
}
