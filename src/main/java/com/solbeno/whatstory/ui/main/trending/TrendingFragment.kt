/*
 * Shows a paged list of trending stories driven by the state stream of a view model from an
 * injected factory. initUi observes that stream, and render sends each state to a helper that
 * toggles loaders, the offline group and the recycler. The first loaded state builds the adapter
 * and layout manager. Later loaded states only notify the adapter and advance the view model's
 * page counter, while scroll events ask the view model whether to fetch the next page. Swipe
 * refresh, the retry button and the permission result all route back to the view model.
 */
package com.solbeno.whatstory.ui.main.trending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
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
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.Converter
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.controllers.Resolution
import com.solbeno.whatstory.data.cloud.models.AdStory
import com.solbeno.whatstory.ui.main.stories_list.FollowingState
import com.solbeno.whatstory.ui.main.stories_list.HomeState
import com.solbeno.whatstory.ui.main.stories_list.StoriesRecyclerListener
import com.solbeno.whatstory.ui.main.stories_list.StoriesState
import com.solbeno.whatstory.ui.main.stories_list.TrendingState
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class TrendingFragment : Fragment(), DIAware, SwipeRefreshLayout.OnRefreshListener {
    override val di: DI by closestDI()
    private val viewModelFactory: TrendingViewModelFactory by instance()

    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mTrendingAdapter: TrendingStoriesRecyclerAdapter

    /**
     * Keeps the inflated layout so a later onCreateView on the same instance returns the same view
     * instead of inflating again.
     */
    private var trendingView: View? = null
    private lateinit var viewModel: TrendingViewModel


    companion object {
        private const val GRID_SPAN_COUNT = 2
        private const val NOT_STORIES_COUNT = 1
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Reuses the cached view when present, otherwise inflates with attachToRoot false and
        // caches it.
        val myView =
            trendingView ?: inflater.inflate(R.layout.fragment_trending, container, false).also {
                trendingView = it
            }

        return myView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi()
    }


    /**
     * init UI components
     *
     */
    private fun initUi() {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(TrendingViewModel::class.java)

        viewModel.resetToLoadedState()

        viewModel.getStoriesState(requireActivity(), this).also {
            // initUi can run again for the same view model when the view is recreated, and this
            // check keeps one observer so each state is not rendered twice. The observer is bound
            // to the fragment's lifecycle, not the view's.
            if (!it.hasObservers())
                it.observe(this) { myState ->
                    render(myState)

                }
        }

        setListeners()


    }

    private fun setListeners() {
        requireView().findViewById<MaterialButton>(R.id.trending_retry_btn).setOnClickListener {
            viewModel.retryInit(requireContext())
        }
    }


    /**
     * render currentState
     * @param state StoriesState.PartialState
     */
    private fun render(state: StoriesState.PartialState) {
        // A PartialState can wrap another PartialState; recursion unwraps it until a concrete
        // state is reached. FollowingState and HomeState fall through with no effect.
        when (val newState = state.currentState) {
            is StoriesState.PartialState -> render(newState)
            StoriesState.StoriesOfflineState -> showOfflineUi()
            // Passing false hides the offline group and shows the refresh layout.
            StoriesState.StoriesOnlineState -> showOfflineUi(false)
            StoriesState.StoriesLoadingState -> showLoadingUi()
            is StoriesState.StoriesLoadedState -> showLoadedData(newState)
            // An empty result only hides the loaders; the list already shown stays in place.
            StoriesState.StoriesEmptyState -> stopLoading()
            is StoriesState.StoriesErrorState -> displayErrorData(newState.exception)

            is TrendingState.StoriesPeriodSelected -> showNewPeriodLoading()
            is StoriesState.ShowMessageDialogState -> viewModel.showMessage(
                getActivity(),
                newState.title,
                newState.content
            )
            // Refreshing can be emitted before any loaded state has created the adapter, hence the
            // initialization check in refreshRecycler.
            StoriesState.StoriesRefreshingState -> refreshRecycler()
            is FollowingState -> {}//DO NOTHING IN FOLLOWING STATE
            is HomeState -> {}//DO NOTHING IN HOME STATE

        }


    }

    private fun refreshRecycler() {
        if (::mTrendingAdapter.isInitialized)
            mTrendingAdapter.notifyDataSetChanged()
    }


    private fun showNewPeriodLoading() {
        // This accesses the adapter without a check, so it relies on period selections coming from
        // the adapter's own period list, which exists only after initRecycler.
        mTrendingAdapter.notifyDataSetChanged()
        view?.findViewById<ProgressBar>(R.id.next_trending_loading)?.visibility = View.GONE
        view?.findViewById<ProgressBar>(R.id.trending_loading)?.visibility = View.VISIBLE
    }

    /**
     * show loaded data
     * @param actualState StoriesState.StoriesLoadedState
     */

    private fun showLoadedData(actualState: StoriesState.StoriesLoadedState) {

            // The recycler has a layout manager only after initRecycler ran for an earlier loaded
            // state, so the first page gets no native ad. The ad view is inflated against the
            // recycler for its layout params but not attached.
            if (actualState.loadAd && view?.findViewById<RecyclerView>(R.id.trending_recycler)?.layoutManager != null) {
                val myInflatedView = layoutInflater.inflate(
                    R.layout.native_ad_item_general,
                    requireView().findViewById(R.id.trending_recycler),
                    false
                ) as NativeAdView
                actualState.addAd(adStory = AdStory(myInflatedView, context), bound = 5)
            }

        // The adapter is created once, and later pages rely on notifyDataSetChanged alone. A
        // recreated fragment creates it again from pages that were counted when they came.
        val restored = !::mTrendingAdapter.isInitialized && viewModel.getCurrentPage() > 0
        // First load with page 0: restored is false, the adapter is built and the page becomes 1.
        // Recreated fragment with page 3: restored is true, the adapter is rebuilt from the loaded
        // stories and the page stays 3.
        if (!::mTrendingAdapter.isInitialized)
            initRecycler(actualState)

        mTrendingAdapter.notifyDataSetChanged()
        // This reads the page before increasePage, so the first load hides the central loader and
        // later loads hide the bottom loader.
        showLoadingUi(false)
        if (!restored) viewModel.increasePage()

    }

    /**
     * Initialize recyclerView
     * @param actualState StoriesState.StoriesLoadedState
     */
    private fun initRecycler(
        actualState: StoriesState.StoriesLoadedState
    ) {

        // The recycler is forced to the screen height in pixels.
        requireView()
            .findViewById<RecyclerView>(R.id.trending_recycler).layoutParams.height =
            resources.displayMetrics.heightPixels

        val mIsPortrait = Resolution.isPortrait(resources)

        val stories = actualState.stories

        // Period titles are string resource ids, resolved once here for the adapter's period list.
        val periods = viewModel.periods.map {
            getString(it.title)
        }.toTypedArray()
        mTrendingAdapter =
            TrendingStoriesRecyclerAdapter(
                stories,
                periods,
                viewModel as AdapterView.OnItemSelectedListener,
                viewModel as StoriesRecyclerListener
            )

        // Portrait uses a single column. Landscape uses two columns where position 0 spans both
        // and every other item takes one, so positions 1 and 2 share a row.
        mLayoutManager = if (mIsPortrait) {
            LinearLayoutManager(activity)
        } else {
            GridLayoutManager(activity, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return when (position) {
                            0 -> 2
                            else -> 1
                        }
                    }
                }
            }
        }


        requireView().findViewById<RecyclerView>(R.id.trending_recycler).apply {
            adapter = mTrendingAdapter
            layoutManager = mLayoutManager
        }


        // Scroll and refresh listeners are added only here, so they are registered once per
        // adapter creation.
        setOnScrollListener()

        initRefreshStories()
    }

    /**
     * init refreshing stories
     */
    private fun initRefreshStories() {
        view?.findViewById<SwipeRefreshLayout>(R.id.trending_refresh_layout)?.let {
            // Sets where the refresh spinner stops, from 128 dp converted by Converter; the `!!`
            // throws if the pair's second value is null.
            it.setProgressViewEndTarget(
                false,
                Converter.pixelDpConverter(128.0).second!!.toInt()
            )
        }

        view?.findViewById<SwipeRefreshLayout>(R.id.trending_refresh_layout)?.let {
            it.setOnRefreshListener(this)
        }


    }

    /**
     * show loading ui
     * @param isLoading Boolean
     */
    private fun showLoadingUi(isLoading: Boolean = true) {
        // Any loading toggle, showing or hiding, also ends an active swipe refresh so its spinner
        // does not stay alongside the progress bars.
        val isRefreshing =
            requireView().findViewById<SwipeRefreshLayout>(R.id.trending_refresh_layout)
                .isRefreshing
        val vis = if (isLoading) View.VISIBLE else View.GONE

        if (isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.trending_refresh_layout).isRefreshing =
                false
        }

        // Page 0 uses the central loader trending_loading; page 1 or later uses
        // next_trending_loading at the bottom. Example: page 2 with isLoading true makes
        // next_trending_loading visible.
        if (viewModel.getCurrentPage() < 1)
            requireView().findViewById<ProgressBar>(R.id.trending_loading).visibility = vis
        else
            requireView().findViewById<ProgressBar>(R.id.next_trending_loading).visibility = vis

    }

    /**
     * Set on scroll listener.
     * the goal of this is to notify viewModel when to load next stories
     */
    private fun setOnScrollListener() {
        requireView().findViewById<RecyclerView>(R.id.trending_recycler).addOnScrollListener(
            object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Both values drop one position so the view model compares them on the same
                    // offset. Example: last visible position 10 with 12 items passes 9 and 11.
                    val visibleItemCount =
                        mLayoutManager.findLastVisibleItemPosition() - 1


                    val totalItemCount =
                        mLayoutManager.itemCount - 1

                    // Called on every scroll event, including small ones; deciding whether to load
                    // is left to the view model.
                    viewModel.checkForNextStories(visibleItemCount, totalItemCount)
                }
            })
    }

    /**
     * This is to show or hide object related with offline mode
     *
     * @param showOffline Boolean
     */
    private fun showOfflineUi(showOffline: Boolean = true) {
        // True gives the refresh layout GONE and the offline group VISIBLE; false gives the
        // reverse.
        val mSwipeRefreshVis = if (showOffline) View.VISIBLE else View.GONE
        val mOfflineVis = if (showOffline) View.GONE else View.VISIBLE

        requireView().findViewById<SwipeRefreshLayout>(R.id.trending_refresh_layout).visibility =
            mOfflineVis

        requireView().findViewById<Group>(R.id.trending_offline_container).visibility =
            mSwipeRefreshVis
    }

    /**
     * Stop loading
     *
     */
    private fun stopLoading() {
        showLoadingUi(false)
    }

    /**
     * Display error data
     * @param newError Exception
     */
    private fun displayErrorData(newError: Exception?) {
        // Errors only hide the loaders; the exception is not shown here.
        showLoadingUi(false)

    }

    /**
     * On refresh
     *
     */
    override fun onRefresh() {
        // Both progress bars are hidden because the swipe layout's own spinner shows progress;
        // showLoadingUi later clears that spinner.
        viewModel.refreshStories()
        view?.findViewById<ProgressBar>(R.id.next_trending_loading)?.visibility = View.GONE
        view?.findViewById<ProgressBar>(R.id.trending_loading)?.visibility = View.GONE
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // An empty grantResults array, as when the request is interrupted, is ignored.
        if (grantResults.isNotEmpty())
            when (requestCode) {
                Permissions.READ_WRITE_CODE -> {

                    viewModel.permissions.run {
                        val isGrantPermissions = checkPermissions(grantResults)


                        // Granted permissions restart the view model's initialization with this
                        // fragment.
                        if (isGrantPermissions) {
                            viewModel.init(requireActivity(), this@TrendingFragment)
                        } else {

                            // On a denial where the warning should still be shown, a toast appears
                            // and initialization proceeds without the permission. Otherwise a
                            // different toast appears and the host activity is finished.
                            if (shouldShowWarn(permissions, activity)) {
                                Toast.makeText(
                                    requireActivity(),
                                    R.string.gen_read_write_rejected,
                                    Toast.LENGTH_LONG
                                ).show()
                                viewModel.init(requireActivity(), this@TrendingFragment)

                            } else {
                                Toast.makeText(
                                    requireActivity(),
                                    R.string.gen_read_write_do_not_show_again,
                                    Toast.LENGTH_LONG
                                ).show()
                                activity?.finish()

                            }
                        }
                    }

                }

            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter exists only if a loaded state arrived, so holder lifecycles are released
        // only in that case.
        if (::mTrendingAdapter.isInitialized) {
            mTrendingAdapter.destroyHoldersLifeCycle()
        }
    }

}
