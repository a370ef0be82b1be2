/*
 * Shows profile search results driven by a view model. onCreate binds the layout and builds the
 * view model from an injected factory. It then observes state derived from the launch intent and
 * sends each emission through render, and later intents reach the view model via onNewIntent. The
 * recycler and adapter are created on the first loaded or user-added state over the users list
 * carried by that state; after that, states only trigger notify calls for the changed ranges. The
 * view model also serves as the row listener and click listener, and the scroll listener reports
 * positions so it can fetch more.
 */
package com.solbeno.whatstory.ui.search.profiles

import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.SearchView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdView
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.AdUtil
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.databinding.ActivitySearchProfilesBinding
import com.solbeno.whatstory.internal.recycler.OnItemClickListener
import com.solbeno.whatstory.internal.recycler.RecyclerTouchListener
import com.solbeno.whatstory.ui.user.UserProfileActivity

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class SearchProfilesActivity : AppCompatActivity(), DIAware {
    /**
     * Resolved from the nearest DI container; the factory below is looked up lazily, on first read
     * in initUi.
     */
    override val di: DI by closestDI()
    private val viewModelFactory: SearchProfilesViewModelFactory by instance()
    private lateinit var viewModel: SearchProfilesViewModel

    /**
     * Stays null until the first loaded or user-added state; the state handlers use null to mean
     * the recycler has not been set up yet.
     */
    private var mSearchProfilesAdapter: SearchProfilesRecyclerAdapter? = null
    /**
     * Assigned together with the adapter in initRecycler; reading it before then throws because it
     * is lateinit.
     */
    private lateinit var mLayoutManager: LinearLayoutManager
    /**
     * Null until the menu is created, or if the action view is not a SearchView; setSearchQuery
     * then does nothing.
     */
    private var search: SearchView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    private fun initUi() {
        val binding = DataBindingUtil.setContentView<ActivitySearchProfilesBinding>(this, R.layout.activity_search_profiles)

        initToolbar()

        // Created after the content view so the binding below can take it; the provider returns
        // the same instance across configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SearchProfilesViewModel::class.java)

        binding.lifecycleOwner = this
        binding.model = viewModel


        viewModel.resetToLoadedState()

        val intent = intent
        // Only the launch intent is passed here; later search intents go through onNewIntent
        // instead.
        viewModel.getSearchProfilesState(intent).observe(this, this::render)

        initBottomAd()
    }

    private fun initBottomAd() {
        AdUtil.loadBannerAd(findViewById<AdView>(R.id.search_profiles_bottom_ad))
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById(R.id.search_profiles_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(false)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so a later getIntent returns the new search rather than the
        // one the activity started with.
        setIntent(intent)
        viewModel.handleIntent(intent)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.search_menu, menu)
        val manager = getSystemService(Context.SEARCH_SERVICE) as SearchManager

        val searchItem = menu?.findItem(R.id.stories_search)
        val searchView = searchItem?.actionView
        search = if (searchView is SearchView) {
            searchView.apply {

                // Links the view to this activity's searchable configuration, so a submitted query
                // is sent as a search intent as that configuration describes.
                setSearchableInfo(manager.getSearchableInfo(componentName))
                isIconifiedByDefault = false
                // Lets the expanded field use the full toolbar width instead of the default
                // maximum.
                maxWidth = Integer.MAX_VALUE
                // Restores the current keyword without submitting it, so recreating the menu does
                // not start a new search.
                viewModel.getSearchKeyword()?.let { setQuery(it, false) }
            }
        } else null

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
     * Only the wrapped currentState is acted on; a nested PartialState is unwrapped by recursion,
     * and the loading, error and empty states change nothing here.
     */
    private fun render(partialState: SearchProfilesState.PartialState?) {
        partialState?.currentState?.let {
            when (it) {
                is SearchProfilesState.PartialState -> render(it)
                is SearchProfilesState.SearchProfilesLoadingState -> {}
                is SearchProfilesState.SearchProfilesErrorState -> {}
                is SearchProfilesState.SearchProfilesEmptyState -> {}
                is SearchProfilesState.SearchProfilesResetState -> onSearchProfilesReset(it.count)
                is SearchProfilesState.SearchProfilesLoadedState -> onProfilesLoaded(it.users, it.keyword, it.lastPayloadCount)
                is SearchProfilesState.SearchProfilesQueryExtractedState -> setSearchQuery(it.query, it.submit)
                is SearchProfilesState.SearchProfilesItemClicked -> onProfileClicked(it.user)
                is SearchProfilesState.SearchProfilesShareClicked -> onShareProfileClicked(it.link)
                is SearchProfilesState.SearchProfilesUserAdded -> onUserAddedState(it.users, it.keyword)
                else -> {}
            }
        }
    }

    /**
     * After the first call the adapter keeps reading the list it was created with, so only
     * notifications follow. The new user is at index 0, and index 1 is refreshed because the old
     * first row loses its first-item flag. Example: the list grows from 3 to 4 users, with an
     * insert at 0 and a change at 1.
     */
    private fun onUserAddedState(users: List<User>, keyword: String?) {
        if (mSearchProfilesAdapter == null) {
            initRecycler(users)
            setSearchQuery(keyword)
        }

        mSearchProfilesAdapter!!.notifyItemInserted(0)
        if (users.size > 1) {
            mSearchProfilesAdapter!!.notifyItemChanged(1)
        }

        // Scrolls to the top so the inserted profile is visible.
        mLayoutManager.scrollToPosition(0)
    }

    private fun onShareProfileClicked(link: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, link)
        startActivity(Intent.createChooser(shareIntent, getString(R.string.search_profiles_share_chooser_title)))
    }

    private fun onProfileClicked(user: User) {
        user.id?.let {
            val intent = Intent(this, UserProfileActivity::class.java)
            intent.putExtra("user_id", user.id)
            startActivity(intent)
        }
    }

    /**
     * lastPayloadCount is the size of the latest page, so new rows start at users.size minus that
     * count. Example: 25 users with a payload of 5 inserts positions 20 to 24. The notification is
     * sent even on the first call, right after the adapter is created.
     */
    private fun onProfilesLoaded(users: List<User>, keyword: String?, lastPayloadCount: Int) {
        val oldSize = users.size - (lastPayloadCount)
        if (mSearchProfilesAdapter == null) {
            initRecycler(users)
            setSearchQuery(keyword)
        }

        mSearchProfilesAdapter!!.notifyItemRangeInserted(
            oldSize,
            lastPayloadCount
        )
    }

    private fun initRecycler(users: List<User>) {
        // The view model is cast to both listener types; the casts throw ClassCastException if it
        // does not implement them.
        val listener = this@SearchProfilesActivity.viewModel as SearchProfilesRecyclerListener
        mSearchProfilesAdapter = SearchProfilesRecyclerAdapter(users, listener)
        mLayoutManager = LinearLayoutManager(this)

        findViewById<RecyclerView>(R.id.search_profiles_recycler).apply {
            hasFixedSize()
            adapter = mSearchProfilesAdapter
            layoutManager = mLayoutManager
            addOnItemTouchListener(
                    RecyclerTouchListener(
                            this@SearchProfilesActivity,
                            this,
                            this@SearchProfilesActivity.viewModel as OnItemClickListener
                    )
            )

            // Each scroll event hands the last visible position and total item count to the view
            // model, which decides whether to load the next page.
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val lastItemPosition = this@SearchProfilesActivity.mLayoutManager.findLastVisibleItemPosition()
                    this@SearchProfilesActivity.viewModel.checkForNextProfiles(lastItemPosition, this@SearchProfilesActivity.mLayoutManager.itemCount)
                    this@SearchProfilesActivity.changeToolbarPosition(dy)
                }
            })
        }
    }

    /**
     * Scrolling up (negative dy) brings the toolbar back to 0, while scrolling down slides it up
     * by its height plus its top margin. The translation checks stop an animation from being
     * restarted on every scroll tick. Example: a 56px toolbar with an 8px top margin moves to -64.
     */
    private fun changeToolbarPosition(dy: Int) {
        val toolbar = findViewById<Toolbar>(R.id.search_profiles_toolbar)
        if (dy < 0) {
            if (toolbar.translationY != 0F) {
                toolbar.animate()
                        .translationY(0F)
            }
        } else if (dy > 0) {
            if (toolbar.translationY == 0F) {
                toolbar.animate()
                        .translationY(-toolbar.height.toFloat() - ((toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                        ?: 0))
            }
        }
    }


    /**
     * With the default submit of false, the field is only filled and no search runs.
     */
    private fun setSearchQuery(query: String?, submit: Boolean = false) {
        search?.setQuery(query, submit)
    }

    /**
     * Removes the first count rows from the recycler; nothing happens if no adapter was ever
     * created.
     */
    private fun onSearchProfilesReset(count: Int) {
        mSearchProfilesAdapter?.notifyItemRangeRemoved(0, count)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Lets the adapter release its holders' lifecycles; this is skipped when no results were
        // ever shown.
        mSearchProfilesAdapter?.destroyHoldersLifeCycle()
    }
}
