/*
 * Builds a user profile list: a fixed block of header rows followed by one row per story, where ad
 * stories get their own holder and the rest use data binding. View types are layout resource ids,
 * so the type chosen in getItemViewType is inflated directly in onCreateViewHolder. Each
 * data-binding holder is recorded when created, attached and detached with its window, and
 * destroyed only when the owner calls destroyHoldersLifeCycle. Binding a story row also asks the
 * listener to load that story's user and, for video stories, its watch history.
 */
package com.solbeno.whatstory.ui.user

import android.view.LayoutInflater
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

class UserProfileRecyclerAdapter(
    private val stories: List<Story>,
    private val listener: UserProfileRecyclerListener,
    private val isPortrait: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holders are added on creation and never removed, so destroyHoldersLifeCycle also reaches
     * holders that were recycled off screen.
     */
    private val viewHolders = mutableListOf<DataBindingHolder>()
    // Number of non-story rows shown before the stories
    private val notStories = if (isPortrait) 4 else 3


    override fun getItemCount(): Int {
        // Example: portrait with 10 stories gives 14 rows; with no stories the header rows still
        // show.
        return stories.size + notStories
    }


    // Stories without an id are ads and use view type 7
    override fun getItemViewType(position: Int): Int {
        // Only portrait has the profile info row at position 0, which shifts every later row by
        // one. Example: portrait position 4 maps to stories[0], landscape position 3 maps to
        // stories[0].
        if (isPortrait) {
            return when (position) {
                0 -> USER_PROFILE_INFO
                1 -> USER_PROFILE_TITLE
                2 -> USER_PROFILE_FEATURED
                3 -> USER_PROFILE_LATEST_HEADER
                else -> if (stories[position - notStories].id != null) USER_PROFILE_STORY else 7

            }
        }
        return when (position) {
            0 -> USER_PROFILE_TITLE
            1 -> USER_PROFILE_FEATURED
            2 -> USER_PROFILE_LATEST_HEADER
            else -> if (stories[position - notStories].id != null) USER_PROFILE_STORY else 7
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder

        if (viewType == 7) {
            // The view is inflated without attaching to the parent; RecyclerView adds it itself.
            val view = LayoutInflater.from(parent.context!!).inflate(
                R.layout.native_ad_container,
                parent,
                false
            )
            viewHolder = StoriesRecyclerAdapter.AdStoryHolder(view)
        } else {
            // The view type is a layout id, so it is passed straight to DataBindingUtil.inflate.
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                viewType, parent, false
            )
            viewHolder = DataBindingHolder(binding).also {
                // create runs once per holder here; attach, detach and destroy are driven later by
                // this adapter.
                it.create()
                viewHolders.add(it)
            }
        }

        return viewHolder
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is derived again from the position, so it matches what was chosen at creation.
        when (getItemViewType(position)) {
            USER_PROFILE_INFO,
            USER_PROFILE_FEATURED,
            USER_PROFILE_LATEST_HEADER -> (holder as DataBindingHolder)
                .bind(listOf(BindingItem(6, listener)))

            // getUser runs on every bind, so each rebind of a story row asks the listener again.
            USER_PROFILE_STORY -> {
                (holder as DataBindingHolder).bind(listOf(
                    BindingItem(5, stories[position - notStories].also {
                        listener.getUser(it)
                        // The cast to VideoStory happens only when isVideoStory is true.
                        if (it.isVideoStory)
                            listener.getWatchHistory(it as VideoStory)
                    }),
                    BindingItem(6, listener)
                ))
            }

            USER_PROFILE_TITLE -> (holder as DataBindingHolder)
                .bind(listOf(BindingItem(8, R.string.user_profile_featured_title)))

            7 -> {
                val stories = stories[position - notStories]
                val adView = (stories as AdStory).adView

                val holder = (holder as StoriesRecyclerAdapter.AdStoryHolder).itemView
                        as ViewGroup

                // A recycled ad holder may still hold the previous ad, so it is emptied first.
                if (holder.childCount > 0)
                    holder.removeAllViews()

                // A view can have only one parent; adding it while it still sits in another
                // container throws IllegalStateException.
                if (adView.parent != null)
                    (adView.parent as ViewGroup).removeView(adView)

                holder.addView(adView)
            }
        }
    }


    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Ad holders are not data-binding holders and get no lifecycle calls.
        if (holder is DataBindingHolder) holder.attach()
    }


    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is DataBindingHolder) holder.detach()
    }



    fun destroyHoldersLifeCycle() {
        viewHolders.forEach { it.destroy() }
    }


    companion object {
        /**
         * Layout ids serve as view types, so each constant names both the row kind and the layout
         * to inflate.
         */
        private val USER_PROFILE_INFO = R.layout.user_profile_info
        private val USER_PROFILE_TITLE = R.layout.title_recycler_home
        private val USER_PROFILE_FEATURED = R.layout.user_profile_featured
        private val USER_PROFILE_LATEST_HEADER = R.layout.user_profile_latest_header
        private val USER_PROFILE_STORY = R.layout.story_types_all_general
    }
}
