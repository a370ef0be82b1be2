/*
 * Shows a paged list of follows for one Follow passed in the launching intent, drawing whatever
 * state the view model emits. initUi reads that Follow, builds the view model through a DI factory
 * keyed by it and observes followsState. render dispatches on each state and recurses into nested
 * partial states. The recycler is built on the first loaded state, after which a scroll listener
 * keeps asking the view model for more. Each loaded state advances the page counter, which also
 * chooses which of two progress bars the loading UI toggles.
 */
package com.solbeno.whatstory.ui.follow_list

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.Resolution
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.internal.exceptions.FollowNotFoundException
import com.solbeno.whatstory.ui.follow_list.FollowListState.FollowsEmptyState
import com.solbeno.whatstory.ui.follow_list.FollowListState.FollowsErrorState
import com.solbeno.whatstory.ui.follow_list.FollowListState.FollowsLoadedState
import com.solbeno.whatstory.ui.follow_list.FollowListState.FollowsLoadingState
import com.solbeno.whatstory.ui.user.UserProfileActivity
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.factory

class FollowListActivity : AppCompatActivity(), DIAware {
    override val di by closestDI()

    private lateinit var viewModel: FollowListViewModel
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var mFollowsAdapter: FollowsRecyclerAdapter

    /**
     * Kodein factory binding: each call with a Follow yields a FollowListViewModelFactory built
     * for that Follow.
     */
    private val viewModelFactoryInstanceFactory by factory<Follow, FollowListViewModelFactory>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_list)
        initUi()
    }


    private fun initUi() {
        // Without a Follow under the UID extra, a FollowNotFoundException is thrown from onCreate
        // and the screen never shows.
        val uid = intent.getParcelableExtra<Follow?>(UID) ?: throw FollowNotFoundException()
        initToolbar(uid)
        val viewModelFactory = viewModelFactoryInstanceFactory(uid)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            FollowListViewModel::class.java
        )
        viewModel.resetToLoadedState()
        viewModel.followsState.observe(this, ::render)
    }

    private fun initToolbar(follow: Follow) {
        // The toolbar becomes the action bar, and its title is cleared so only the
        // follow_list_title TextView shows a heading.
        findViewById<Toolbar>(R.id.follow_list_toolbar).also(::setSupportActionBar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            title = null
        }
        // A Follow whose to is null gets the following title; any other gets the followers title.
        val titleId = if (follow.to == null) R.string.user_profile_following_title else R.string.user_profile_followers_title
        findViewById<TextView>(R.id.follow_list_title).text = getString(titleId)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun initRecycler(loadedState: FollowsLoadedState) {
        val isPortrait = Resolution.isPortrait(resources)

        // The adapter is created once, from the first loaded state's list; later loaded states
        // only call notifyDataSetChanged, so new items appear only if that same list has changed.
        mFollowsAdapter = FollowsRecyclerAdapter(
            loadedState.getFollows(),
            viewModel.storage,
            viewModel.countriesManager,
            viewModel::onFollowClicked,
            viewModel::getUser
        )
        // GridLayoutManager extends LinearLayoutManager, so both fit mLayoutManager and the scroll
        // listener can call findLastVisibleItemPosition on either.
        mLayoutManager = if (isPortrait) {
            LinearLayoutManager(this)
        } else {
            GridLayoutManager(this, GRID_SPAN_COUNT)
        }
        findViewById<RecyclerView>(R.id.follows_recycler).apply {
            adapter = mFollowsAdapter
            layoutManager = mLayoutManager
        }
        setOnScrollListener()
    }


    private fun setOnScrollListener() {
        val recyclerView = findViewById<RecyclerView>(R.id.follows_recycler)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on every scroll event, for example last visible position 19 of 20 items;
                // whether to fetch more is left to checkForNextFollows.
                viewModel.checkForNextFollows(
                    mLayoutManager.findLastVisibleItemPosition(),
                    mLayoutManager.itemCount
                )
            }
        })

    }
    private fun render(partialState: FollowListState.PartialState) {
        val currentState = partialState.currentState

        when {
            // A partial state can wrap another partial state, so render unwraps it recursively
            // until a concrete state is reached.
            currentState is FollowListState.PartialState -> render(currentState)
            // Loading and empty states are compared with ==, while states that carry data are
            // matched by type.
            currentState == FollowsLoadingState -> showLoadingUi()
            currentState is FollowsLoadedState -> {
                showLoadedData(currentState)
            }
            currentState == FollowsEmptyState -> stopLoading()
            currentState is FollowsErrorState -> displayErrorData(currentState.exception)
            currentState is FollowListState.FollowClickedState -> onItemClicked(currentState.uid)
        }
    }

    private fun onItemClicked(uid: String) {
        Intent(this@FollowListActivity, UserProfileActivity::class.java).apply {
            // UserProfileActivity is given the clicked uid under the literal key user_id.
            putExtra("user_id", uid)
            startActivity(this)
        }
    }

    private fun showLoadedData(loadedState: FollowsLoadedState) {
        // Only the first loaded state builds the recycler and attaches the scroll listener, so the
        // listener is never added twice.
        if (!::mFollowsAdapter.isInitialized) {
            initRecycler(loadedState)
        }
        mFollowsAdapter.notifyDataSetChanged()
        // Hiding the indicator before increasePage makes it hide the same bar that showLoadingUi
        // chose while this page was loading.
        showLoadingUi(false)
        viewModel.increasePage()
    }


    /**
     * The exception is not shown to the user; an error only hides the current progress bar.
     */
    private fun displayErrorData(exception: Exception?) {
        showLoadingUi(false)
    }

    private fun stopLoading() {
        showLoadingUi(false)
    }

    private fun showLoadingUi(isVisible: Boolean = true) {
        val status = if (isVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Below page 1 the full-screen follows_loading bar is toggled, and from page 1 on the
        // next_follows_loading bar is used.
        if (viewModel.getCurrentPage() < 1) { // Main loading
            findViewById<ProgressBar>(R.id.follows_loading).visibility = status
        } else { // Next Follow group is loading....
            findViewById<ProgressBar>(R.id.next_follows_loading).visibility = status
        }
    }


    companion object {

        /**
         * Intent extra key under which the Follow is read in initUi.
         */
        const val UID = "uid"

        private const val GRID_SPAN_COUNT = 2

    }
}
