/*
 * Shows a list of stories from followed users, with a horizontal strip of the followed users above
 * it, and drives both from one LiveData of StoriesState.PartialState in FollowingViewModel. The
 * root view is inflated once and cached; later onCreateView calls return it and ask the view model
 * to reset its state. render dispatches each state: both adapters are built from the first list
 * they receive, and after that they are only notified of changes. A page counter in the view model
 * advances with each loaded page and decides which spinner is shown. Scroll listeners ask the view
 * model for further pages, and a swipe gesture triggers refreshStories.
 */
package com.solbeno.whatstory.ui.main.following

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
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.Converter
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.controllers.Resolution
import com.solbeno.whatstory.data.cloud.models.AdStory
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.databinding.FragmentFollowingBinding
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.ui.main.stories_list.FollowingState
import com.solbeno.whatstory.ui.main.stories_list.HomeState
import com.solbeno.whatstory.ui.main.stories_list.StoriesRecyclerListener
import com.solbeno.whatstory.ui.main.stories_list.StoriesState
import com.solbeno.whatstory.ui.main.stories_list.TrendingState
import com.solbeno.whatstory.ui.register.container.RegistrationActivity

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class FollowingFragment: Fragment(), DIAware,SwipeRefreshLayout.OnRefreshListener {

    /**
     * The Kodein container comes from the nearest enclosing DI scope, which is why instance()
     * below can resolve the factory.
     */
    override val di: DI by closestDI()

    private val viewModelFactory: FollowingViewModelFactory by instance()

    private lateinit var viewModel: FollowingViewModel

    /**
     * Holds the inflated root after the first onCreateView so later calls return the same view
     * with its adapters and listeners intact; null only before the first inflation.
     */
    private var followingView: View?= null

    private lateinit var followingAdapter: FollowingStoriesRecyclerAdapter

    private lateinit var mLayoutManager: LinearLayoutManager

    private lateinit var followingUsersAdapter: FollowingUsersRecyclerAdapter

    private lateinit var usersLayoutManager: LinearLayoutManager


    /*--------------------------------------------Overrides----------------------------------------*/

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View?= followingView
        ?.also {
            // A reused view skips initUi, so neither the view model nor the observer is created
            // again.
            viewModel.resetToLoadedState()
        }
        ?: FragmentFollowingBinding.inflate(inflater, container, false).also { binding ->

            initUi()

            // Lets data binding expressions observe LiveData on the view model.
            binding.lifecycleOwner= this
            // initUi above assigns viewModel, so it must run before this line or the lateinit
            // property throws UninitializedPropertyAccessException.
            binding.model= viewModel
            followingView= binding.root
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs for both a fresh and a reused view, so the refresh listener and indicator offset
        // are applied every time.
        initRefreshStories()
    }

    /*--------------------------------------------Initialize-----------------------------------*/

    private fun initUi() {

        // Scoped to this fragment's ViewModelStore, so the same instance is returned on each call
        // while the fragment lives.
        viewModel= ViewModelProvider(this, viewModelFactory)[FollowingViewModel::class.java]

        viewModel.resetToLoadedState()

        // The hasObservers check keeps a second observer off the LiveData, and it observes with
        // the fragment as owner, not the view's lifecycle, so it lasts as long as the cached view.
        viewModel.getStoriesState(requireActivity(), this)
            .takeIf { !it.hasObservers() }
            ?.observe(this, this::render)
    }

    /**
     * Maps each state to a UI action; a nested PartialState is unwrapped by recursing, and states
     * for the Home and Trending screens are ignored.
     */
    private fun render(partialState: StoriesState.PartialState){

        when(partialState.currentState){

            is StoriesState.PartialState-> render(partialState.currentState as StoriesState.PartialState)

            StoriesState.StoriesOfflineState-> showOfflineUi()

            StoriesState.StoriesOnlineState-> showOfflineUi(false)

            StoriesState.StoriesLoadingState-> showLoadingUi()

            is StoriesState.StoriesLoadedState-> showLoadedData(partialState.currentState!!  as StoriesState.StoriesLoadedState)

            StoriesState.StoriesEmptyState-> stopLoading()

            is StoriesState.StoriesErrorState-> displayErrorData((partialState.currentState as StoriesState.StoriesErrorState).exception)

            is StoriesState.ShowMessageDialogState-> viewModel.showMessage(activity, (partialState.currentState as StoriesState.ShowMessageDialogState).title, (partialState.currentState as StoriesState.ShowMessageDialogState).content)

            StoriesState.StoriesRefreshingState->  refreshRecycler()

            is FollowingState.DataQueryingErrorState-> onDataQueryingError((partialState.currentState as FollowingState.DataQueryingErrorState).exception)

            is FollowingState.FollowingLoadedState-> onFollowingLoaded((partialState.currentState as FollowingState.FollowingLoadedState).following)

            is FollowingState.LoadingFollowingErrorState-> {}

            // An empty following list leaves the user strip unchanged.
            FollowingState.FollowingEmptyState-> {}

            is FollowingState.ResetLoadedState-> {
                // Rebinds the users strip and, if present, the stories list, from data the view
                // model already holds.
                onResetLoadedData((partialState.currentState as FollowingState.ResetLoadedState).following, (partialState.currentState as FollowingState.ResetLoadedState ).loadedState)
            }

            is HomeState-> {}

            is TrendingState-> {}
        }
    }

    /**
     * A null loadedState only refreshes the user strip and leaves the stories list and page
     * counter alone.
     */
    private fun onResetLoadedData(following: List<Follow>, loadedState: StoriesState.StoriesLoadedState?) {

        onFollowingLoaded(following)

        loadedState?.let {
            showLoadedData(it)
        }
    }


    private fun refreshRecycler() {

        // A refresh can arrive before any page has loaded, when there is no adapter yet to notify.
        if(this::followingAdapter.isInitialized){

            followingAdapter.notifyDataSetChanged()
        }
    }

    private fun onFollowingLoaded(following: List<Follow>) {

        // As with the stories adapter, the first following list is kept, so later updates must
        // change that same list to show up.
        if(!this::followingUsersAdapter.isInitialized){

            initUsersRecycler(following= following)

        }

        followingUsersAdapter.notifyDataSetChanged()
    }

    private fun showLoadedData(loadedState: StoriesState.StoriesLoadedState) {

        // The layout manager is set only in initRecycler, so the first loaded page never gets an
        // ad; only later pages with loadAd set do.
        if(loadedState.loadAd && view?.findViewById<RecyclerView>(R.id.following_recycler)?.layoutManager!= null){

            // Inflated with the recycler as parent so it gets RecyclerView layout params, but not
            // attached; the adapter attaches it.
            val nativeAd: NativeAdView= layoutInflater.inflate(R.layout.native_ad_item_general, view?.findViewById<ViewGroup>(R.id.following_recycler), false) as NativeAdView

            // Wraps the ad view in an AdStory and hands it, together with 5, to the loaded state,
            // whose list is the adapter's backing list.
            loadedState.addAd(AdStory(nativeAd, context), 5)
        }

        // The adapter is built once, from the first loaded state's list. Later states only trigger
        // notifyDataSetChanged, so new stories must already be in that same list. A recreated
        // fragment builds it again from pages that were counted when they came.
        val restored= !this::followingAdapter.isInitialized && viewModel.getCurrentPage()> 0
        if(!this::followingAdapter.isInitialized){

            initRecycler(loadedState)

        }

        followingAdapter.notifyDataSetChanged()

        // Hides the spinner chosen by the page before it advances: on page 0 this hides
        // following_loading, then page becomes 1 and later loads use next_following_loading.
        showLoadingUi(false)

        // Every newly loaded page advances the page counter, and showLoadingUi uses it to pick which
        // spinner to show.
        if(!restored) viewModel.increasePage()
    }

    private fun initUsersRecycler(following: List<Follow>) {

        // The view model must also implement FollowingUsersRecyclerListener, or this cast throws
        // ClassCastException.
        followingUsersAdapter= FollowingUsersRecyclerAdapter(following, viewModel as FollowingUsersRecyclerListener)

        usersLayoutManager= LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)


        with(requireView().findViewById<RecyclerView>(R.id.following_users_recycler)){

            hasFixedSize()

            adapter= followingUsersAdapter

            layoutManager= usersLayoutManager

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Called on every scroll event with the last visible position and total count;
                    // the view model decides whether to fetch more users.
                    viewModel.checkForNextUsers(usersLayoutManager.findLastVisibleItemPosition(), usersLayoutManager.itemCount)
                }
            })
        }
    }

    private fun initRecycler(loadedState: StoriesState.StoriesLoadedState) {

        requireView().findViewById<RecyclerView>(R.id.following_recycler).apply {

            // Sets the list's height to the full screen height in pixels.
            layoutParams.height= resources.displayMetrics.heightPixels
        }


        val isPortraitMode= Resolution.isPortrait(resources)

        followingAdapter= FollowingStoriesRecyclerAdapter(loadedState.stories, viewModel as StoriesRecyclerListener)

        // Portrait uses a single column; landscape uses a grid of GRID_SPAN_COUNT columns.
        mLayoutManager = if(isPortraitMode)
            LinearLayoutManager(activity)
        else{
            val gridLayoutManager= GridLayoutManager(activity, GRID_SPAN_COUNT)
            gridLayoutManager.spanSizeLookup= object: GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    // Position 0 takes the whole row and every other item one column, so positions
                    // 1 and 2 share the second row.
                    return if(position== 0) GRID_SPAN_COUNT else NOT_STORIES_COUNT
                }
            }

            gridLayoutManager
        }

        with(requireView().findViewById<RecyclerView>(R.id.following_recycler)){

            adapter =followingAdapter

            layoutManager =mLayoutManager
        }
        // Registered after mLayoutManager is assigned, because the listener reads it on each
        // scroll.
        setOnScrollListener()
    }

    private fun initRefreshStories() {

        view?.findViewById<SwipeRefreshLayout>(R.id.following_refresh_layout)?.apply {

            // Sets where the pull indicator stops, 128 dp converted to pixels; the !! throws if
            // the converter returns a null second value.
            setProgressViewEndTarget(false, Converter.pixelDpConverter(128.0).second!!.toInt())
        }

        view?.findViewById<SwipeRefreshLayout>(R.id.following_refresh_layout)?.setOnRefreshListener(this)
    }

    private fun showLoadingUi(display: Boolean= true) {

        // Any running swipe indicator is stopped first, so it never shows at the same time as one
        // of the progress bars.
        if(requireView().findViewById<SwipeRefreshLayout>(R.id.following_refresh_layout).isRefreshing)
            requireView().findViewById<SwipeRefreshLayout>(R.id.following_refresh_layout).isRefreshing= false

        val vis= if(display) View.VISIBLE else View.GONE

        // Before the first page has loaded, the full-screen loader is used; after that, the bottom
        // loader for further pages.
        if(viewModel.getCurrentPage()< 1)
            requireView().findViewById<ProgressBar>(R.id.following_loading).visibility= vis
        else
            requireView().findViewById<ProgressBar>(R.id.next_following_loading).visibility= vis
    }

    private fun setOnScrollListener() {

        requireView().findViewById<RecyclerView>(R.id.following_recycler).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Both values are shifted down by one, e.g. 10 items with the last at position 9
                // are passed as 8 and 9.
                viewModel.checkForNextStories(mLayoutManager.findLastVisibleItemPosition()-1, mLayoutManager.itemCount-1)
            }
        })
    }


    /**
     * The refresh layout and the offline group always get opposite visibilities.
     */
    private fun showOfflineUi(offline: Boolean= true){

        val visOffline= if(offline) View.VISIBLE else View.GONE

        val visOnline= if(offline) View.GONE else View.VISIBLE

        requireView().findViewById<SwipeRefreshLayout>(R.id.following_refresh_layout).visibility= visOnline

        requireView().findViewById<Group>(R.id.following_offline_container).visibility= visOffline
    }


    /*--------------------------------------------------Private Methods-----------------------------------------*/

    private fun stopLoading() {

        // An empty result only hides the spinners; the list and the page counter stay as they are.
        showLoadingUi(false)
    }


    private fun displayErrorData(exception: Exception?) {

        // The exception is not shown; only the loading indicators are hidden.
        showLoadingUi(false)
    }

    /**
     * NoUserID closes the host activity; AnonymousLogin and NoLoginUser open registration; any
     * other value is ignored.
     */
    private fun onDataQueryingError(exception: UnauthorizedAccessException) {

        if (exception == UnauthorizedAccessException.NoUserID) {

            activity?.finish()

        } else if (exception == UnauthorizedAccessException.AnonymousLogin || exception == UnauthorizedAccessException.NoLoginUser) {

            val intent = Intent(context?.applicationContext, RegistrationActivity::class.java)

            // Clears the current task so registration becomes its root and Back cannot return to
            // this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

            startActivity(intent)

        }
    }

    /*--------------------------------------------Overrides------------------------------------------------*/

    override fun onRefresh() {

        viewModel.refreshStories()

        // Both progress bars are hidden so that only the swipe indicator shows during a refresh.
        view?.findViewById<ProgressBar>(R.id.next_following_loading)?.visibility= View.GONE

        view?.findViewById<ProgressBar>(R.id.following_loading)?.visibility= View.GONE
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Empty results, as from a cancelled request, and other request codes are ignored.
        if (grantResults.isNotEmpty() && requestCode== Permissions.READ_WRITE_CODE) {

            if(viewModel.permissions.checkPermissions(grantResults= grantResults)){

                viewModel.init(requireActivity(), this)

            }else{

                // If a rationale can still be shown, the user is warned and the flow restarts;
                // otherwise the permanent denial closes the activity.
                if(viewModel.permissions.shouldShowWarn(permissions= permissions, activity)){

                    Toast.makeText(activity, R.string.gen_read_write_rejected, Toast.LENGTH_LONG).show()

                    viewModel.init(requireActivity(), this)
                }else{

                    Toast.makeText(activity, R.string.gen_read_write_do_not_show_again, Toast.LENGTH_LONG).show()

                    activity?.finish()
                }
            }
        }
    }


    /**
     * Adapters are released here and not in onDestroyView, because the cached view and its holders
     * outlive each view destruction.
     */
    override fun onDestroy() {
        super.onDestroy()

        if(this::followingUsersAdapter.isInitialized)
            followingUsersAdapter.destroyHoldersLifeCycle()

        if (this::followingAdapter.isInitialized)
        followingAdapter.destroyHoldersLifeCycle()
    }

    /*--------------------------------------------Companion----------------------------------------------------*/

    companion object{

        /**
         * Number of columns in the landscape grid; the first item spans all of them.
         */
        private const val GRID_SPAN_COUNT= 2

        /**
         * Span taken by each item after the first in the landscape grid.
         */
        private const val NOT_STORIES_COUNT= 1
    }
}
