/*
 * Shows one story collection in a RecyclerView: row 0 is a title and each later row is the story
 * at one index lower. Stories with a null id get a native ad container, and all other stories get
 * a data-binding holder. Each data-binding holder is created once, kept in viewHolders, told when
 * it is attached to or detached from the window, and destroyed only through
 * destroyHoldersLifeCycle. Binding a story row also asks the listener to load that story's user
 * and, for video stories, its watch history.
 */
package com.solbeno.whatstory.ui.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.AdStory
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.internal.recycler.BindingItem
import com.solbeno.whatstory.internal.recycler.DataBindingHolder
import com.solbeno.whatstory.ui.main.home.StoriesRecyclerAdapter
import com.solbeno.whatstory.ui.main.stories_list.StoriesRecyclerListener

class CollectionStoriesRecyclerAdapter(
    private val stories: List<Story>,
    private val listener: StoriesRecyclerListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val COLLECTION_TITLE = 32
        /**
         * This layout id doubles as the view type, because onCreateViewHolder passes viewType
         * straight to DataBindingUtil.inflate.
         */
        private const val COLLECTION_STORY = R.layout.story_types_all_general
        private const val AD_STORY = 7
    }

    /**
     * Every story holder ever created is kept here and never removed, so destroyHoldersLifeCycle
     * can reach holders that are no longer attached.
     */
    private val viewHolders: MutableList<DataBindingHolder> = mutableListOf()

    class TitleHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Row 0 is always the title, and any other row reads stories[position - 1]. For example, row 3
     * looks at stories[2] and is an ad row only if that story's id is null.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> COLLECTION_TITLE
            else -> when (stories[position - 1].id) {
                null -> AD_STORY
                else -> COLLECTION_STORY
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            COLLECTION_TITLE -> TitleHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.title_recycler_collection,
                    parent,
                    false
                )
            )
            COLLECTION_STORY -> DataBindingHolder(
                DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    viewType,
                    parent,
                    false
                )
            ).apply {
                // create() runs once per holder, before the first bind.
                create()
                viewHolders.add(this)
            }
            else -> StoriesRecyclerAdapter.AdStoryHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.native_ad_container, parent, false)
            )
        }
    }

    /**
     * The extra item is the title row, so an empty list still shows one row.
     */
    override fun getItemCount(): Int = stories.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // This converts the adapter position to a story index, and the next line adds the 1 back
        // to find the view type.
        val position = position - 1

        when (getItemViewType(position + 1)) {
            AD_STORY -> {
                // A story with a null id must be an AdStory, or this cast throws.
                val adView = (stories[position] as AdStory).adView
                val adPlaceHolder =
                    (holder as StoriesRecyclerAdapter.AdStoryHolder).itemView as ViewGroup

                // A recycled holder may still contain the ad it showed before.
                if (adPlaceHolder.childCount > 0) {
                    adPlaceHolder.removeAllViews()
                }

                // A view can have only one parent, so the ad is detached from wherever it was last
                // shown before it is added here.
                adView.parent?.let { (it as ViewGroup).removeView(adView) }

                adPlaceHolder.addView(adView)
            }
            // The title row has no branch, so it is never bound.
            COLLECTION_STORY -> {
                (holder as DataBindingHolder).bind(listOf(
                    BindingItem(5, stories[position].also { story ->
                        listener.getUser(story)
                        // Only video stories also trigger a watch-history request.
                        if (story.isVideoStory()) {
                            listener.getWatchHistory(story as VideoStory)
                        }
                    }),
                    BindingItem(6, listener)
                ))
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Title and ad holders have no lifecycle to forward.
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
     * Destroys every story holder this adapter created, whether or not it is attached; the host
     * calls this when the list is torn down.
     */
    fun destroyHoldersLifeCycle() {
        viewHolders.forEach { it.destroy() }
    }
}
