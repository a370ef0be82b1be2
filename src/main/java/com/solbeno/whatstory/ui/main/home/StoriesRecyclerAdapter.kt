/*
 * Feeds the home screen's vertical list. It shows three fixed header rows (a title, a nested
 * horizontal list of popular stories, a second title) and then one row per entry of stories,
 * shifted by three positions. Title and story rows use data-binding holders whose layout resource
 * id doubles as the view type. Stories without an id become ad rows, whose prebuilt AdView is
 * moved into a container. The popular row subscribes to the view model's popular-stories state and
 * asks for more pages while it scrolls, and binding holders are collected so they can be destroyed
 * together.
 */
package com.solbeno.whatstory.ui.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.AdStory
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.internal.recycler.BindingItem
import com.solbeno.whatstory.internal.recycler.DataBindingHolder
import com.solbeno.whatstory.ui.main.stories_list.StoriesRecyclerListener
import com.solbeno.whatstory.ui.main.stories_list.StoriesState

class StoriesRecyclerAdapter(private val stories: List<Story>, private val viewModel: HomeViewModel)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view model is also used through its StoriesRecyclerListener role; if it does not
     * implement that interface, constructing the adapter throws ClassCastException.
     */
    private val listener = viewModel as StoriesRecyclerListener
    /**
     * Makes initPopularStories run only on the first bind of the popular row, even when the row is
     * rebound after scrolling back to it.
     */
    private var hasLoaded: Boolean = false
    /**
     * Keeps every binding holder ever created, including recycled or off-screen ones, so
     * destroyHoldersLifeCycle can reach all of them.
     */
    private val viewHolders = mutableListOf<DataBindingHolder>()

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            ZERO -> STORIES_TITLE
            ONE -> POPULAR_RECYCLER
            TWO -> STORIES_TITLE
            else -> {
                // The first three positions are headers, so position 5 maps to stories[2].
                val story = stories[position - 3]
                // Stories without an id are ads
                if (story.id == null) {
                    7
                } else {
                    STORIES_STORY
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            POPULAR_RECYCLER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.popular_recycler_item_home, parent, false)
                PopularRecyclerHolder(view, viewModel)
            }
            // For these rows the view type is a layout resource id, so it is passed straight to
            // DataBindingUtil.inflate as the layout.
            STORIES_STORY, STORIES_TITLE -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
                // create() runs once per holder, before any attach or bind.
                val bindingHolder = DataBindingHolder(binding!!).apply {
                    create()
                }
                viewHolders.add(bindingHolder)
                bindingHolder
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.native_ad_container, parent, false)
                AdStoryHolder(view)
            }
        }
    }

    /**
     * The three header rows are always present, so an empty stories list still shows both titles
     * and the popular row.
     */
    override fun getItemCount() = stories.size + 3

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the position, so each cast below depends on getItemViewType
        // and onCreateViewHolder mapping the same types.
        when (getItemViewType(position)) {
            POPULAR_RECYCLER -> {
                if (!hasLoaded) {
                    (holder as PopularRecyclerHolder).initPopularStories()
                    hasLoaded = true
                }
            }
            STORIES_STORY -> {
                val bindingHolder = holder as DataBindingHolder
                // User and watch-history lookups are requested through the listener on every bind,
                // not only on the first.
                val story = stories[position - 3]
                // User information
                listener.getUser(story)
                // Watch info in case this is a video
                if (story.isVideoStory) {
                    listener.getWatchHistory(story as VideoStory)
                }
                val sBindingItem = BindingItem(5, story)
                val lBindingItem = BindingItem(6, listener)
                bindingHolder.bind(listOf(sBindingItem, lBindingItem))
            }
            STORIES_TITLE -> {
                val bindingHolder = holder as DataBindingHolder
                val titleBindingItem = BindingItem(
                    8,
                    when (position) {
                        ZERO -> R.string.most_popular
                        else -> R.string.recommended_title
                    }
                )
                bindingHolder.bind(listOf(titleBindingItem))
            }
            else -> {
                val ad = (stories[position - 3] as AdStory).adView
                val adHolder = holder as AdStoryHolder
                val adContainer = adHolder.itemView as ViewGroup
                // An AdView can have only one parent, so the container is emptied and the ad is
                // pulled out of any earlier container first; otherwise addView throws
                // IllegalStateException.
                if (adContainer.childCount > 0) adContainer.removeAllViews()
                ad.parent?.let {
                    (it as ViewGroup).removeView(ad)
                }
                adContainer.addView(ad)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only binding holders have attach and detach hooks; ad and popular holders are skipped.
        if(holder is DataBindingHolder) holder.attach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DataBindingHolder) holder.detach()
    }

    /**
     * Destroys every holder created so far; the list is not cleared afterwards.
     */
    fun destroyHoldersLifeCycle() {
        for (holder in viewHolders) {
            holder.destroy()
        }
    }

    class PopularRecyclerHolder(view: View, private val viewModel: HomeViewModel) :
        RecyclerView.ViewHolder(view) {

        private val popularRecycler: RecyclerView =
            view.findViewById(R.id.popular_stories_recycler)

        private lateinit var mStoriesAdapter: PopularStoriesAdapter
        private lateinit var mLayoutManager: LinearLayoutManager

        private val context: Context
            get() = itemView.context

        fun initPopularStories() {
            // Register observable for observing popular stories ui state
            val popStoriesState = viewModel.popStoriesState
            if (!popStoriesState.hasObservers()) {
                // The guard keeps a single subscription when the row is rebound. The context must
                // be a ComponentActivity, which serves as the lifecycle owner, or the cast fails.
                popStoriesState.observe((context as ComponentActivity), Observer { render(it) })
            }
        }

        /**
         * A nested PartialState is unwrapped recursively until a concrete state is reached.
         */
        private fun render(partialState: StoriesState.PartialState) {
            when (partialState.currentState) {
                is StoriesState.PartialState -> render(partialState.currentState as StoriesState.PartialState)
                is StoriesState.StoriesLoadingState -> showLoadingUi()
                is StoriesState.StoriesLoadedState -> {
                    showLoadedData(partialState.currentState as StoriesState.StoriesLoadedState)
                }
                is StoriesState.StoriesEmptyState -> stopLoading()
                is StoriesState.StoriesErrorState -> {
                    displayErrorData((partialState.currentState as StoriesState.StoriesErrorState).exception)
                }
                else -> {}
            }
        }

        private fun showLoadedData(loadedState: StoriesState.StoriesLoadedState) {
            // If no stories adapter exists yet, create one
            if (!::mStoriesAdapter.isInitialized) {
                initRecycler(loadedState)
            }
            mStoriesAdapter.notifyDataSetChanged()
            showLoadingUi(false)
            // Increase the page for popular stories
            viewModel.increasePopularPage()
        }

        private fun initRecycler(loadedState: StoriesState.StoriesLoadedState) {
            mStoriesAdapter =
                PopularStoriesAdapter(loadedState.stories, viewModel as StoriesRecyclerListener)
            mLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            popularRecycler.adapter = mStoriesAdapter
            popularRecycler.layoutManager = mLayoutManager
            popularRecycler.setHasFixedSize(true)
            setOnScrollListener()
        }

        private fun setOnScrollListener() {
            popularRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The last visible index and the total item count let the view model decide
                    // whether to fetch the next page, e.g. last visible 9 of 10 items.
                    val currentSize = mLayoutManager.findLastVisibleItemPosition()
                    viewModel.checkForNextPopularStories(
                        currentSize,
                        mLayoutManager.itemCount
                    )
                }
            })
        }

        private fun stopLoading() {
            showLoadingUi(false)
        }

        private fun displayErrorData(exception: Exception?) {
            showLoadingUi(false)
        }

        private fun showLoadingUi(display: Boolean = true) {
        }
    }

    class AdHolder(ad: View) : RecyclerView.ViewHolder(ad) {

        init {
            // The banner request is made only when the view really is an AdView; for any other
            // view the safe cast yields null and nothing loads.
            val mAdView: AdView? = ad as? AdView
            // Request ad for banner
            val adRequest = AdRequest.Builder().build()
            mAdView?.loadAd(adRequest)
        }
    }

    /**
     * Holds just the container view; the ad itself is inserted in onBindViewHolder.
     */
    class AdStoryHolder(ad: View) : RecyclerView.ViewHolder(ad)

    companion object {

        private const val ONE = 1
        private const val TWO = 2
        private const val ZERO = 0

        @LayoutRes
        private val STORIES_STORY = R.layout.story_types_all_general

        @LayoutRes
        private val STORIES_TITLE = R.layout.title_recycler_home

        /**
         * Kept apart from the layout-id view types so the popular row is inflated by hand rather
         * than through data binding.
         */
        private const val POPULAR_RECYCLER = 42

    }
}
