/*
 * Backs a RecyclerView of search results in which row 0 is a title and every later row p shows
 * stories[p - 1], either as a data-bound story or as a native ad container. getItemViewType picks
 * the row kind, onCreateViewHolder builds a matching holder and onBindViewHolder fills it. Story
 * rows ask the listener to load their user, and video stories also their watch history, before
 * binding. Each data-binding holder is recorded at creation and receives attach and detach calls
 * from the window callbacks, and destroyHoldersLifeCycle destroys every recorded holder.
 */
package com.solbeno.whatstory.ui.search.stories

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.whatstory.BR
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.AdStory
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.internal.recycler.BindingItem
import com.solbeno.whatstory.internal.recycler.DataBindingHolder
import com.solbeno.whatstory.ui.main.home.StoriesRecyclerAdapter
import com.solbeno.whatstory.ui.main.stories_list.StoriesRecyclerListener

class SearchStoriesRecyclerAdapter(
        private val stories: List<Story>, private val listener: StoriesRecyclerListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        /**
         * Layout resource ids double as view types, so onCreateViewHolder can inflate the viewType
         * directly.
         */
        private const val STORIES_STORY = R.layout.story_types_all_general
        private const val STORIES_TITLE = R.layout.search_stories_title
        private const val ZERO = 0
    }


//region Adapter Methods
    override fun getItemViewType(position: Int): Int {

        /* Position 0 is the title; stories without an id are ads (view type 7) */
        return if (position == ZERO) {
            STORIES_TITLE
        } else {
            // Position 3 reads stories[2]: with a non-null id it becomes a story row, otherwise
            // view type 7, which onCreateViewHolder sends to its ad branch.
            if (stories[position - 1].id != null) STORIES_STORY else 7
        }
    }

    @Suppress("unchecked_cast")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            STORIES_TITLE, STORIES_STORY -> {
                // Because viewType is itself a layout id, this yields either the title binding or
                // the story binding.
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
                val holder = DataBindingHolder(binding)
                holder.create()
                // Holders are kept here even after they are detached, so destroyHoldersLifeCycle
                // can still reach them.
                viewHolders.add(holder)
                holder
            }
            else -> StoriesRecyclerAdapter.AdStoryHolder(LayoutInflater.from(parent.context!!).inflate(R.layout.native_ad_container, parent, false))
        }
    }


    /**
     * The extra row is the title, so an empty result list still shows one row.
     */
    override fun getItemCount(): Int = stories.size + 1


    @Suppress("unchecked_cast")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            STORIES_TITLE -> {
                holder as DataBindingHolder
                val stringsId = R.string.search_result
                val bindings = listOf(
                        BindingItem(BR.title, stringsId)
                )
                holder.bind(bindings)

            }
            7 -> {
                // This cast holds only because type 7 is chosen for stories without an id.
                val nativeAd = (stories[position - 1] as AdStory).adView

                val adNativeContainer = (holder as StoriesRecyclerAdapter.AdStoryHolder).itemView as ViewGroup
                // Recycled containers may still hold the ad view from an earlier binding, so it is
                // cleared first.
                if (adNativeContainer.childCount > 0) adNativeContainer.removeAllViews()

                val adParentView = nativeAd.parent
                // A view can have only one parent, and addView throws if the ad view is still
                // inside another container.
                adParentView?.let { (it as ViewGroup).removeView(nativeAd) }

                adNativeContainer.addView(nativeAd)
            }
            else -> {
                holder as DataBindingHolder

                /* Load user */
                val story = stories[position - 1]
                // This runs on every bind, so scrolling back to a row requests its user again.
                listener.getUser(story)


                /* Check if need to load entry point as watch history */
                if (story.isVideoStory())
                    listener.getWatchHistory(story as VideoStory)

                val bindings = listOf(
                        BindingItem(BR.item, story),
                        BindingItem(BR.listener, listener)
                )

                holder.bind(bindings)


            }

        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is DataBindingHolder)
            holder.attach()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DataBindingHolder)
            holder.detach()
    }
//endregion

//region Job Cancellation Methods

    private val viewHolders: MutableList<DataBindingHolder> = mutableListOf()

    /**
     * Call this when the list is torn down; it also reaches holders that are no longer on screen.
     */
    fun destroyHoldersLifeCycle() = viewHolders.forEach(DataBindingHolder::destroy)

    //endregion
}
