/*
 * Shows the stories of the collection passed in the launching intent and redraws the screen from
 * the states the view-model emits. initUi reads the collection, builds the view-model through a DI
 * factory and observes its state stream, and render sends each state to helpers that switch the
 * spinners, the offline panel and the list. The recycler is built once, on the first loaded state,
 * from that state's stories. Later loaded states only call notifyDataSetChanged. Scrolling asks
 * the view-model for the next page, pull-to-refresh asks it to refresh, and permission results
 * either restart loading or close the screen.
 */
package com.solbeno.whatstory.ui.collection

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.AdUtil
import com.solbeno.whatstory.controllers.Converter
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.controllers.Resolution
import com.solbeno.whatstory.data.cloud.models.AdStory
import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.internal.exceptions.CollectionNotFoundException
import com.solbeno.whatstory.ui.main.stories_list.FollowingState
import com.solbeno.whatstory.ui.main.stories_list.HomeState
import com.solbeno.whatstory.ui.main.stories_list.StoriesState
import com.solbeno.whatstory.ui.main.stories_list.TrendingState
import java.util.Locale
import kotlinx.android.synthetic.main.activity_collection.*
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.factory

class CollectionActivity : AppCompatActivity(), DIAware, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Kodein factory binding that turns a collection into a view-model factory, so the view-model
     * can be built from the collection read from the intent.
     */
    private val viewModelFactoryInstanceFactory: ((StoriesCollection) -> CollectionViewModelFactory) by factory()

    private lateinit var viewModel: CollectionViewModel

    private lateinit var mStoriesAdapter: CollectionStoriesRecyclerAdapter

    private lateinit var mLayoutManager: LinearLayoutManager

    ////////////////////////////////////////
    ///                                  ///
    ///          CLASS UTILITIES         ///
    ///                                  ///
    ////////////////////////////////////////

    companion object{
        private const val NOT_STORIES_COUNT = 1
        /**
         * Number of grid columns in landscape; the span lookup in initRecycler returns 2 for the
         * first item so that it fills a whole row.
         */
        private const val GRID_SPAN = 2
    }

    /**
     * Resolves the DI container from the surrounding Android context, which the factory binding
     * above draws from.
     */
    override val di: DI by closestDI()

    ////////////////////////////////////////
    ///                                  ///
    ///          INSTANTIATIONS          ///
    ///                                  ///
    ////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection)
        initUi()
    }

    private fun initUi(){
        // The screen cannot work without the "collection" parcelable extra, so a missing extra
        // throws instead of showing an empty list.
        val collection = intent.getParcelableExtra<StoriesCollection>("collection") ?: throw CollectionNotFoundException()
        initToolbar(collection)
        // ViewModelProvider hands back the existing view-model after a configuration change, so
        // the factory is only used when none exists yet.
        viewModel = ViewModelProvider(this, viewModelFactoryInstanceFactory(collection))
            .get(CollectionViewModel::class.java)
        viewModel.resetToLoadedState()
        val storiesState = viewModel.getStoriesState(this)
        // Render is attached only when the stream has no observer yet, so it is not subscribed
        // twice and does not draw each state twice.
        if (!storiesState.hasObservers())
            storiesState.observe(this, this::render)
        AdUtil.loadBannerAd(bottom_ad)
        setListeners()
    }

    private fun initToolbar(collection: StoriesCollection){
        setSupportActionBar(coll_toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The default title is cleared because coll_title shows the collection name.
        supportActionBar?.title = null
        // An Arabic device locale picks the ar name, and every other language picks en.
        coll_title.text = when(Locale.getDefault().language){
            "ar" -> collection.ar
            else -> collection.en
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back button, and the result of super is still
        // returned.
        if (item.itemId == android.R.id.home) onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    ////////////////////////////////////////
    ///                                  ///
    ///              RENDERING           ///
    ///                                  ///
    ////////////////////////////////////////

    private fun render(partialState: StoriesState.PartialState){
        // A state can wrap another PartialState, so render calls itself until it reaches a
        // concrete state. Following, home and trending states are ignored on this screen.
        when(val currentState = partialState.currentState){
            is StoriesState.PartialState -> render(currentState)
            StoriesState.StoriesOfflineState -> showOfflineUi(true)
            StoriesState.StoriesOnlineState -> showOfflineUi(false)
            StoriesState.StoriesLoadingState -> showLoadingUi()
            is StoriesState.StoriesLoadedState -> showLoadedData(currentState)
            StoriesState.StoriesEmptyState -> stopLoading()
            is StoriesState.StoriesErrorState -> displayErrorData(currentState.exception)
            is StoriesState.ShowMessageDialogState -> viewModel.showMessage(
                this,
                currentState.title,
                currentState.content
            )
            StoriesState.StoriesRefreshingState -> refreshRecycler()
            is FollowingState, is HomeState, is TrendingState -> return
        }
    }

    private fun refreshRecycler(){
        // A refresh can arrive before the first page has created the adapter, so the notify is
        // guarded.
        if (this::mStoriesAdapter.isInitialized) mStoriesAdapter.notifyDataSetChanged()
    }

    private fun setListeners(){
        coll_retry_btn.setOnClickListener { viewModel.retryInit(this) }
    }

    ////////////////////////////////////////
    ///                                  ///
    ///            LOADING UI            ///
    ///                                  ///
    ////////////////////////////////////////

    private fun showLoadingUi(display: Boolean = true){
        val loadingVisibility = if (display) View.VISIBLE else View.GONE
        if (collection_refresh_layout.isRefreshing)
            collection_refresh_layout.isRefreshing = false
        // Page 0 means nothing has loaded yet, so the full-screen spinner is switched. From page 1
        // on, only the footer spinner below the list changes.
        if (viewModel.getCurrentPage() < 1)
            coll_stories_loading.visibility = loadingVisibility
        else
            coll_next_stories_loading.visibility = loadingVisibility
    }

    ////////////////////////////////////////
    ///                                  ///
    ///            LOADED STATE          ///
    ///                                  ///
    ////////////////////////////////////////

    private fun showLoadedData(loadedState: StoriesState.StoriesLoadedState){
        // An ad is added only once the recycler has a layout manager, which initRecycler sets.
        // addAd places it at index 5 of the state's list.
        if (loadedState.loadAd) collection_recycler?.let {recyclerView ->
            if (recyclerView.layoutManager != null){
                val ad = layoutInflater.inflate(R.layout.native_ad_item_general, collection_recycler, false) as NativeAdView
                loadedState.addAd(AdStory(ad, this), 5)
            }
        }
        if (!this::mStoriesAdapter.isInitialized) initRecycler(loadedState)
        // Hiding the spinner must come before increasePage because showLoadingUi reads the current
        // page. With page 0, it hides coll_stories_loading. If the page were raised first, it
        // would hide the footer spinner and leave the full-screen one visible.
        mStoriesAdapter.notifyDataSetChanged()
        showLoadingUi(false)
        viewModel.increasePage()
    }

    ////////////////////////////////////////
    ///                                  ///
    ///            EMPTY STATE           ///
    ///                                  ///
    ////////////////////////////////////////

    private fun stopLoading(){
        showLoadingUi(false)
    }

    ////////////////////////////////////////
    ///                                  ///
    ///             ERROR UI             ///
    ///                                  ///
    ////////////////////////////////////////

    private fun displayErrorData(exception: Exception?){
        // The exception is not shown; the screen only stops its spinners.
        showLoadingUi(false)
    }

    ////////////////////////////////////////
    ///                                  ///
    ///              RECYCLER            ///
    ///                                  ///
    ////////////////////////////////////////

    private fun initRecycler(loadedState: StoriesState.StoriesLoadedState){

        // Fixes the list height to the screen height in pixels, and nested scrolling is turned off
        // below.
        collection_recycler.layoutParams.height = resources.displayMetrics.heightPixels

        val isPortrait = Resolution.isPortrait(resources)

        mStoriesAdapter = CollectionStoriesRecyclerAdapter(loadedState.stories, viewModel)
        // Portrait shows a single column; landscape shows a GRID_SPAN-column grid.
        mLayoutManager = if (isPortrait) LinearLayoutManager(this) else {
            GridLayoutManager(this, GRID_SPAN).apply {
                // The first item spans the full row
                this.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup(){
                    override fun getSpanSize(position: Int): Int {
                        return if (position == 0) 2 else 1
                    }
                }
            }
        }

        collection_recycler.apply {
            adapter = mStoriesAdapter
            layoutManager = mLayoutManager
            isNestedScrollingEnabled = false
        }
        setOnScrollListener()
        initRefreshStories()
    }

    private fun initRefreshStories(){
        // Sets the refresh spinner's end position to 128 dp converted to pixels. The !! throws if
        // the converter's second value is null.
        collection_refresh_layout.setProgressViewEndTarget(false, Converter.pixelDpConverter(128.0).second!!.toInt())
        collection_refresh_layout.setOnRefreshListener(this)
    }

    private fun showOfflineUi(showUi: Boolean = true){
        val offlineGroupVisibility = if (showUi) View.VISIBLE else View.GONE
        // The offline panel and the refresh layout are never visible together.
        collection_refresh_layout.visibility = if (showUi) View.GONE else View.VISIBLE
        coll_offline_container.visibility = offlineGroupVisibility
    }

    private fun setOnScrollListener(){
        collection_recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Both positions are lowered by one before the view-model decides whether to
                // fetch. With 20 items and item 19 last visible, it receives 18 and 19.
                viewModel.checkForNextStories(
                    mLayoutManager.findLastVisibleItemPosition() - 1,
                    mLayoutManager.itemCount - 1
                )
                // Show the toolbar when scrolling up, hide it when scrolling down
                coll_toolbar?.let {toolbar ->
                    if (dy < 0) if (toolbar.translationY != 0f) toolbar.animate().translationY(0f) else Unit
                    else if (dy > 0) if (toolbar.translationY == 0f) toolbar.animate().translationY(-toolbar.height.toFloat()) else Unit
                }
            }
        })
    }

    override fun onRefresh() {
        // Both of the screen's own spinners are hidden so that only the swipe spinner shows during
        // a refresh.
        viewModel.refreshStories()
        coll_next_stories_loading?.visibility = View.GONE
        coll_stories_loading?.visibility = View.GONE
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only READ_WRITE_CODE results with non-empty grants are handled. If access is granted,
        // loading starts. If it is denied but a warning can still be shown, a toast appears and
        // loading starts anyway. If the user chose not to be asked again, a toast appears and the
        // screen closes.
        if (grantResults.isNotEmpty() && requestCode == Permissions.READ_WRITE_CODE){
            if (viewModel.permissions.checkPermissions(grantResults))
                viewModel.init(this)
            else if (viewModel.permissions.shouldShowWarn(arrayOf(*permissions), this)){
                Toast.makeText(this, R.string.gen_read_write_rejected, Toast.LENGTH_LONG).show()
                viewModel.init(this)
            } else {
                Toast.makeText(this, R.string.gen_read_write_do_not_show_again, Toast.LENGTH_LONG).show()
                finish()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter exists only after a page has loaded. Its view holders' lifecycles are ended
        // when the activity is destroyed.
        if (this::mStoriesAdapter.isInitialized) mStoriesAdapter.destroyHoldersLifeCycle()
    }
}
