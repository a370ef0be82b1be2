/*
 * Feeds a RecyclerView with a period spinner at position 0, followed by one row per story, so
 * every adapter position p above 0 maps to stories[p - 1]. Stories with a non-null id are shown
 * through data-binding holders. Every other entry is treated as an ad story, and its prebuilt ad
 * view is moved into a container row. Spinner selections go to the supplied listener. Story
 * holders are tracked so the owner can forward attach, detach and destroy events to them, calling
 * destroyHoldersLifeCycle when it is done with the list.
 */
package com.solbeno.whatstory.ui.main.trending

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.AdStory
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.internal.recycler.BindingItem
import com.solbeno.whatstory.internal.recycler.DataBindingHolder
import com.solbeno.whatstory.ui.main.home.StoriesRecyclerAdapter
import com.solbeno.whatstory.ui.main.stories_list.StoriesRecyclerListener

class TrendingStoriesRecyclerAdapter(
        private val stories: List<Story>,
        private val periods : Array<String>,
        private val spinnerListener: AdapterView.OnItemSelectedListener,
        private val listener: StoriesRecyclerListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The view-type constants only need to differ from one another, and TRENDING_STORY doubles as
     * the layout resource that onCreateViewHolder inflates for that type.
     */
    companion object {
        private const val SPINNER = 9
        private val TRENDING_STORY = R.layout.story_types_all_general
        private const val AD_STORY = 7
    }

    /**
     * Every DataBindingHolder created here is kept, so destroyHoldersLifeCycle can reach holders
     * even when they are not currently attached.
     */
    private val viewHolders = mutableListOf<DataBindingHolder>()
    /**
     * Set after the first spinner bind, so the adapter and default selection are installed once,
     * not on every rebind of position 0.
     */
    private var spinnerLoaded = false

    override fun getItemViewType(position: Int): Int {
        if (position == 0) return SPINNER
        // A null id marks an ad entry; with three stories, positions 1 to 3 read stories[0] to
        // stories[2].
        if (stories[position - 1].id != null) return TRENDING_STORY
        return AD_STORY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SPINNER -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.spinner_trending, parent, false)
                SpinnerHolder(view, spinnerListener)
            }
            TRENDING_STORY -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                )
                DataBindingHolder(binding).apply {
                    create()
                    viewHolders.add(this)
                }
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context).inflate(
                        R.layout.native_ad_container,
                        parent,
                        false
                )
                StoriesRecyclerAdapter.AdStoryHolder(view)
            }
        }
    }

    /**
     * The extra row is the spinner header.
     */
    override fun getItemCount() = stories.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TRENDING_STORY -> {
                // 5 and 6 are the binding variable ids for the story and the listener
                (holder as DataBindingHolder)
                        .bind(listOf(
                                BindingItem(5, stories[position - 1].also { story ->
                                    listener.getUser(story)
                                    // Fetches the author, and for video stories the watch history,
                                    // each time the row is bound.
                                    if(story.isVideoStory()) listener.getWatchHistory((story as VideoStory))
                                }),
                                BindingItem(6, listener)
                        ))
            }
            AD_STORY -> {
                // The cast to AdStory holds because getItemViewType routes only null-id entries to
                // this type.
                val adView = (stories[position - 1] as AdStory).adView
                val adContainer = (holder as StoriesRecyclerAdapter.AdStoryHolder).itemView as ViewGroup
                if (adContainer.childCount > 0) {
                    adContainer.removeAllViews()
                }
                // An Android view can have only one parent, so the ad view is detached from any
                // earlier row first; otherwise addView would throw.
                adView.parent?.also { (it as ViewGroup).removeView(adView) }
                adContainer.addView(adView)
            }
            SPINNER -> if(!spinnerLoaded) {
                spinnerLoaded = true
                (holder as SpinnerHolder).prepareSpinner(periods)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only story holders receive attach and detach; spinner and ad holders are left alone.
        if (holder is DataBindingHolder) holder.attach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DataBindingHolder) holder.detach()
    }

    fun destroyHoldersLifeCycle() {
        viewHolders.forEach { it.destroy() }
    }

    class SpinnerHolder(view: View, private val listener: AdapterView.OnItemSelectedListener)
        : RecyclerView.ViewHolder(view) {
        private val spinner: Spinner = view.findViewById(R.id.trending_spinner)

        fun prepareSpinner(periods: Array<String>) {
            ArrayAdapter(
                    spinner.context,
                    android.R.layout.simple_spinner_item,
                    periods
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinner.adapter = this
                // Index 2 matches the starting value of period in TrendingViewModel; when that
                // view model is the listener, the callback for this default selection sees no
                // change and does not reload.
                spinner.setSelection(2)
                spinner?.onItemSelectedListener = listener
            }
        }
    }
}
