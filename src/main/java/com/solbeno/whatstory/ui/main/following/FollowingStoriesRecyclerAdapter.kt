/*
 * Feeds a RecyclerView with a list of stories preceded by one info header, using three kinds of
 * holder: a plain info holder, a data-binding story holder, and an ad holder that hosts an ad
 * view. Adapter positions are shifted by one against the stories list because of the header. Story
 * holders get create() once when made, are kept in viewHolders, and receive attach and detach as
 * the RecyclerView attaches and detaches their views; destroyHoldersLifeCycle later calls destroy
 * on each kept holder. Binding a story also asks the listener to load its user and, for video
 * stories, its watch history.
 */
package com.solbeno.whatstory.ui.main.following

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class FollowingStoriesRecyclerAdapter(
    private val stories: List<Story>,
    private val listener: StoriesRecyclerListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds every DataBindingHolder this adapter creates, attached or not, so
     * destroyHoldersLifeCycle can reach all of them; entries are added but never removed.
     */
    private val viewHolders = mutableListOf<DataBindingHolder>()

    override fun getItemCount(): Int {
        // Adds one slot for the header, but an empty list gives zero items so the header is never
        // shown alone; for example 3 stories give 4 items, with positions 1 to 3 reading stories 0
        // to 2.
        return if (stories.isNotEmpty()) stories.size + 1 else 0
    }

    // Position 0 holds the info header; stories without an id are ads (view type 7)
    override fun getItemViewType(position: Int): Int =
        when (position) {
            0 -> FOLLOWING_STORIES_INFO
            else -> stories[position - 1].id?.let { FOLLOWING_STORY } ?: 7
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        viewType.let {
            when (it) {
                FOLLOWING_STORIES_INFO -> {
                    val view = LayoutInflater.from(parent.context!!)
                        .inflate(R.layout.following_info_item, parent, false)
                    InfoHolder(view)
                }

                FOLLOWING_STORY -> {
                    // The story view type is itself a layout resource id, so it is passed straight
                    // to inflate as the layout to use.
                    DataBindingUtil.inflate<ViewDataBinding>(
                        LayoutInflater.from(parent.context),
                        it,
                        parent,
                        false
                    ).let { binding ->
                        DataBindingHolder(binding).also {
                            // create runs once per new holder, before it is tracked for later
                            // destruction.
                            it.create()
                            viewHolders.add(it)
                        }
                    }
                }

                else -> {
                    // Only an empty container is inflated here; the ad's own view is placed into
                    // it during binding.
                    val view = LayoutInflater.from(parent.context!!)
                        .inflate(R.layout.native_ad_container, parent, false)
                    StoriesRecyclerAdapter.AdStoryHolder(view)
                }
            }
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The view type is worked out again from the position; the header needs no binding, so it
        // has no branch.
        when (getItemViewType(position)) {
            FOLLOWING_STORY -> {
                (holder as DataBindingHolder).bind(stories[position - 1].let { story ->
                    listener.getUser(story)
                    // The cast expects isVideoStory to be true only for VideoStory instances, or
                    // it throws ClassCastException.
                    if (story.isVideoStory) {
                        listener.getWatchHistory(story as VideoStory)
                    }
                    // Data binding variable ids for the story and the listener
                    listOf(
                        BindingItem(5, story),
                        BindingItem(6, listener)
                    )
                })
            }

            // The cast expects only AdStory items to lack an id, since getItemViewType gives type
            // 7 to any story with a null id.
            7 -> {
                (stories[position - 1] as AdStory).adView.let { adView ->
                    val adHolder = holder as StoriesRecyclerAdapter.AdStoryHolder
                    val adContainerView = adHolder.itemView as ViewGroup
                    // A recycled holder may still show the ad it held before, so the container is
                    // emptied first.
                    if (adContainerView.childCount > 0) {
                        adContainerView.removeAllViews()
                    }
                    // We need to check if the adView already has a parent, i.e. this ad item is not fresh
                    // (binded for the first time) but, was scrolled out of the visible part of screen
                    // for recycling, and was re-binded. In this case adView keeps the pointer to the parent
                    // container and we will get an exception thrown
                    if (adView.parent != null) {
                        val container = adView.parent as ViewGroup
                        container.removeView(adView)
                    }
                    // After both removals the container is empty and the ad view has no parent, so
                    // addView does not throw.
                    adContainerView.addView(adView)
                }
            }
        }
    }

    /**
     * Only story holders receive window events; info and ad holders are not forwarded them.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is DataBindingHolder) {
            holder.attach()
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DataBindingHolder) {
            holder.detach()
        }
    }

    /**
     * Calls destroy on every holder this adapter has created, whether or not it is attached.
     */
    fun destroyHoldersLifeCycle() {
        viewHolders.forEach {
            it.destroy()
        }
    }

    class InfoHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /**
         * This value doubles as the layout inflated for story rows in onCreateViewHolder.
         */
        private const val FOLLOWING_STORY = R.layout.story_types_all_general

        private const val FOLLOWING_STORIES_INFO = 15
    }
}
