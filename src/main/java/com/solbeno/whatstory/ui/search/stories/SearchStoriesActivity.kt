/*
 * Shows story search results for a query that arrives by intent, drawing each state that
 * SearchStoriesViewModel emits. onCreate binds the layout, sets up the toolbar, gets the view
 * model from the injected factory and resets it. It then observes the search state built from the
 * launching intent, and onNewIntent passes later searches to the same view model. The recycler and
 * adapter are created on the first loaded state; later loaded states only announce inserted
 * ranges. Scrolling reports the last visible story to the view model and slides the toolbar out of
 * view or back.
 */
package com.solbeno.whatstory.ui.search.stories

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAdView
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.AdUtil
import com.solbeno.whatstory.controllers.Resolution
import com.solbeno.whatstory.data.cloud.models.AdStory
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.databinding.ActivitySearchStoriesBinding
import com.solbeno.whatstory.internal.recycler.OnItemClickListener
import com.solbeno.whatstory.internal.recycler.RecyclerTouchListener
import com.solbeno.whatstory.ui.main.stories_list.StoriesRecyclerListener
import kotlinx.android.synthetic.main.activity_search_stories.*
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class SearchStoriesActivity : AppCompatActivity(), DIAware {

    companion object {
        /**
         * Column count of the grid used in landscape.
         */
        private const val GRID_SPAN_COUNT = 2
        /**
         * Adapter positions that come before the first story; used to shift between adapter
         * positions and story indexes in both directions.
         */
        private const val NOT_STORIES_COUNT = 1
    }

    override val di by closestDI()

    private val viewModelFactory: SearchStoriesViewModelFactory by instance()

    /**
     * Holds a GridLayoutManager in landscape, which extends LinearLayoutManager, so
     * findLastVisibleItemPosition works in both orientations.
     */
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mSearchStoriesAdapter: SearchStoriesRecyclerAdapter
    private lateinit var viewModel: SearchStoriesViewModel

    /**
     * Stays null until onCreateOptionsMenu finds a SearchView, so setSearchQuery does nothing
     * before the menu exists.
     */
    private var search: SearchView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initUi()
    }

    private fun initUi() {

        val binding: ActivitySearchStoriesBinding = DataBindingUtil
            .setContentView(this, R.layout.activity_search_stories)

        initToolbar()

        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(SearchStoriesViewModel::class.java)

        binding.lifecycleOwner = this
        binding.model = viewModel

        viewModel.resetToLoadedState()

        val intent = intent
        // render runs for every state emitted while the activity's lifecycle is active.
        viewModel
            .getSearchStoriesState(intent, this)
            .observe(this::getLifecycle, this::render)

        initBottomAd()
    }

    private fun initBottomAd() {
        AdUtil.loadBannerAd(search_stories_bottom_ad)
    }

    private fun initToolbar() {
        setSupportActionBar(search_stories_toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see the new search rather than the
        // launching one.
        setIntent(intent)
        viewModel.handleIntent(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // A missing item or a non-SearchView action view leaves search null, and the setup block
        // below is skipped.
        search = menu?.findItem(R.id.stories_search)?.actionView as? SearchView
        search?.apply {
            setSearchableInfo(searchManager.getSearchableInfo(componentName))
            setIconifiedByDefault(false)
            // Lets the search field grow to the full toolbar width.
            maxWidth = Integer.MAX_VALUE
            // Fills the field with the view model's keyword without submitting it.
            val query: String? = viewModel.searchKeyword
            query?.run { setQuery(query, false) }
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A PartialState whose currentState is another PartialState is unwrapped recursively until a
     * concrete state is reached; a null state ends in the empty else branch, and the loading,
     * empty and error states draw nothing here.
     */
    private fun render(partialState: SearchStoriesState.PartialState?) {
        when (val currentState = partialState?.currentState) {
            is SearchStoriesState.PartialState -> render(currentState)
            SearchStoriesState.SearchStoriesLoadingState -> {
            }
            is SearchStoriesState.SearchStoriesLoadedState -> with(currentState) {
                onProfilesLoaded(stories, keyword, lastPayloadCount, loadAd, this::addAd)
            }
            is SearchStoriesState.SearchStoriesResetState -> {
                onSearchStoriesReset(currentState.count)
            }
            is SearchStoriesState.SearchStoriesQueryExtractedState -> {
                setSearchQuery(currentState.query, currentState.submit)
            }
            SearchStoriesState.SearchStoriesEmptyState -> {
            }
            is SearchStoriesState.SearchStoriesErrorState -> {
            }
            else -> {}
        }
    }

    private fun onProfilesLoaded(
        stories: List<Story>,
        keyword: String,
        lastPayloadCount: Int,
        loadAd: Boolean,
        addAd: (AdStory, Int) -> Unit
    ) {
        // A non-null layout manager means initRecycler has already run, so no ad is added on the
        // first loaded state.
        if (loadAd && search_stories_recycler?.layoutManager != null) {
            addAd(
                AdStory(
                    layoutInflater.inflate(
                        R.layout.native_ad_item_general,
                        search_stories_recycler, false
                    ) as NativeAdView, this
                ),
                5
            )
        }

        // The first loaded state builds the recycler and puts the keyword in the field without
        // submitting it.
        if (!::mSearchStoriesAdapter.isInitialized) {
            initRecycler(stories)
            setSearchQuery(keyword, false)
        }

        // The new stories are at the end of the list, shifted by the leading item. Example: 20
        // stories with a last payload of 10 gives start (20 + 1) - 10 = 11 and count 10, so
        // positions 11 to 20 are inserted.
        mSearchStoriesAdapter.notifyItemRangeInserted(
            (stories.size + NOT_STORIES_COUNT) - lastPayloadCount,
            lastPayloadCount
        )
    }

    private fun initRecycler(stories: List<Story>) {

        // Throws ClassCastException if the view model does not implement StoriesRecyclerListener.
        val listener = viewModel as StoriesRecyclerListener
        mSearchStoriesAdapter = SearchStoriesRecyclerAdapter(stories, listener)

        // Portrait uses a single-column list; landscape uses a two-column grid.
        mLayoutManager = if (Resolution.isPortrait(resources))
            LinearLayoutManager(this)
        else
            GridLayoutManager(this, GRID_SPAN_COUNT).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Items before the stories fill the whole row
                        return if (position < NOT_STORIES_COUNT) GRID_SPAN_COUNT else 1
                    }
                }
            }

        search_stories_recycler.apply {
            hasFixedSize()
            adapter = mSearchStoriesAdapter
            layoutManager = mLayoutManager
            viewModel as OnItemClickListener
            addOnItemTouchListener(
                RecyclerTouchListener(
                    this@SearchStoriesActivity, this, viewModel
                )
            )

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Turns an adapter position into a story index, e.g. last visible position 15
                    // becomes 14. The adapter's last index is passed as the second argument.
                    val lastItemPosition =
                        mLayoutManager.findLastVisibleItemPosition() - NOT_STORIES_COUNT
                    viewModel.checkForNextStories(
                        lastItemPosition,
                        mLayoutManager.itemCount - 1
                    )

                    // Runs on every scroll event, so the toolbar follows the direction of each
                    // scroll.
                    changeToolbarPosition(dy)
                }
            })
        }
    }

    /**
     * Scrolling up brings a hidden or moving toolbar back to 0. Scrolling down hides it only when
     * it is fully shown, moving it up by its height plus its top margin (e.g. 56 + 8 gives -64),
     * which also hides the margin.
     */
    private fun changeToolbarPosition(dy: Int) {
        when {
            dy < 0 -> {
                if (search_stories_toolbar.translationY != 0f)
                    search_stories_toolbar.animate()
                        .translationY(0f)
            }
            dy > 0 -> {
                if (search_stories_toolbar.translationY == 0f)
                    search_stories_toolbar.animate()
                        .translationY(-search_stories_toolbar.height.toFloat() -
                                ((search_stories_toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                                    ?: 0))
            }
        }
    }

    private fun setSearchQuery(query: String, submit: Boolean) {
        search?.setQuery(query, submit)
    }

    /**
     * Removes count items from position 0. Before the adapter exists there is nothing to remove,
     * so the call is ignored.
     */
    private fun onSearchStoriesReset(count: Int) {
        if (::mSearchStoriesAdapter.isInitialized) {
            mSearchStoriesAdapter.notifyItemRangeRemoved(0, count)
        }
    }

    /**
     * Releases the lifecycles of the adapter's view holders.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The adapter exists only after a loaded state has been drawn, so an activity closed
        // before that skips the release.
        if (::mSearchStoriesAdapter.isInitialized)
            mSearchStoriesAdapter.destroyHoldersLifeCycle()
    }
}
