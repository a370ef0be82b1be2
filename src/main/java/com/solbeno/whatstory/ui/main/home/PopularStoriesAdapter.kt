/*
 * Shows popular stories as a RecyclerView list of video, text and image cards, and renders any
 * other view type as an ad banner. getItemViewType picks the card kind for each story, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder casts the story to its
 * concrete class and drives StoryHolder through a fixed sequence: reset, optional first-item
 * margin, tag with the story id, fill content, then attach the click handler. Image loading and
 * clicks are handed to the StoriesRecyclerListener.
 */
package com.solbeno.whatstory.ui.main.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.DateFormatter
import com.solbeno.whatstory.data.cloud.models.ImageStory
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.ui.main.stories_list.StoriesRecyclerListener

class PopularStoriesAdapter(
    private val stories: List<Story>,
    private val listener: StoriesRecyclerListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stories without an id map to 7, which selects the ad layout; others use their type, with a
     * null type treated as 0. For example, an id with type 2 gives 2, and a null id gives 7
     * whatever the type.
     */
    override fun getItemViewType(position: Int): Int {
        return stories[position].let { story ->
            if (story.id != null) story.type ?: 0 else 7
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Video, text and image stories share one layout; StoryHolder shows or hides the parts
            // each type uses.
            0, 1, 2 -> {
                // Story item
                val view = LayoutInflater.from(parent.context!!)
                    .inflate(
                        R.layout.story_types_all_popular,
                        parent, false
                    )
                StoryHolder(
                    view
                )
            }
            else -> {
                // Ad item
                val view =
                    LayoutInflater.from(parent.context!!)
                        .inflate(R.layout.banner_ad_stories_popular, parent, false)
                StoriesRecyclerAdapter.AdHolder(
                    view
                )
            }
        }
    }

    override fun getItemCount() = stories.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Types other than 0, 1 and 2 bind nothing, so the ad holder stays as inflated.
        when (getItemViewType(position)) {
            0 -> {
                val story =
                    stories[position] as VideoStory
                (holder as StoryHolder).apply {
                    // Reset comes first because holders are recycled and would otherwise keep the
                    // previous item's text, visibility and margin.
                    resetStatus()
                    if (position == 0) addStartMargin()
                    setCurrentStory(story.id)
                    setThumbnailImg(story.id, listener)
                    setStoryData(story.title, story.duration)
                    setOnThumbnailListener(story, listener::onStoryClicked)
                }
            }
            1 -> {
                val story =
                    stories[position] as TextStory
                (holder as StoryHolder).apply {
                    resetStatus()
                    if (position == 0) addStartMargin()
                    setCurrentStory(story.id)
                    setStoryContent(story.content)
                    // The title gets the full content, while the content view shows only its short
                    // leading words.
                    setStoryData(story.content)
                    setOnThumbnailListener(story, listener::onStoryClicked)
                }
            }
            2 -> {
                val story =
                    stories[position] as ImageStory
                (holder as StoryHolder).apply {
                    resetStatus()

                    if (position == 0) {
                        addStartMargin()
                    }
                    setCurrentStory(story.id)
                    setImg(story.id, story.ext, listener)
                    setStoryData(story.title)
                    setOnThumbnailListener(story, listener::onStoryClicked)
                }
            }
        }
    }

    /**
     * Holds one popular story card; the title view's tag remembers which story id the holder is
     * currently bound to.
     */
    class StoryHolder(private val view: View) : RecyclerView.ViewHolder(view) {
        private val thumbnail: ImageView = view.findViewById(R.id.p_story_thumbnail)
        private val title: EmojiTextView = view.findViewById(R.id.p_story_title)
        private val content: EmojiTextView = view.findViewById(R.id.p_story_content)
        private val duration: TextView = view.findViewById(R.id.p_story_dur)

        /**
         * Returns every view to its empty state: placeholder colour, cleared texts, hidden content
         * and duration, and no start margin.
         */
        fun resetStatus() {
            thumbnail.setImageResource(R.color.colorSilver)
            (title as TextView).text = null
            content.visibility = View.GONE
            (content as TextView).text = null
            duration.visibility = View.GONE
            (view.layoutParams as RecyclerView.LayoutParams).marginStart = 0
        }

        /**
         * Called only for position 0, giving the first card a leading margin that resetStatus
         * removes again on rebind.
         */
        fun addStartMargin() {
            (this.view.layoutParams as RecyclerView.LayoutParams).marginStart =
                view.resources.getDimension(R.dimen.title_item_home_m).toInt()
        }

        fun setCurrentStory(id: String?) {
            this.title.tag = id
        }

        private fun isCurrentStory(id: String): Boolean {
            return (title.tag == id)
        }

        /**
         * Duration is optional; when it is null, the duration view stays hidden as resetStatus
         * left it.
         */
        fun setStoryData(title: String?, duration: Long? = null) {
            this.title.text = title
            duration?.let {
                this.duration.visibility = View.VISIBLE
                this.duration.text = DateFormatter.formatMilliseconds(it)
            }
        }

        /**
         * Shows as many leading words as fit in 11 characters, counting single spaces. For
         * example, "Hi there my friend" gives "Hi there my": the lengths run 2, then 8, then
         * exactly 11, which stops the loop. "Hello wonderful" gives "Hello", since adding the next
         * word would reach 15. A first word of 11 or more characters is shown whole, even if
         * longer, and an empty content gives an empty preview.
         */
        fun setStoryContent(content: String?) {
            content?.let { text ->
                this.content.visibility = View.VISIBLE
                val words: List<String> = text.split(' ')
                val firstWord: String = words.first().let {
                    if (it.length < 11 && words.size > 1) {
                        var newText = it
                        for (i in 1 until words.size) {
                            val w = words[i]
                            val length = newText.length + w.length + 1
                            if (length > 11)
                                break
                            newText += " $w"
                            if (length == 11)
                                break
                        }
                        newText
                    } else it
                }
                this.content.text = firstWord
            }
        }


        /**
         * Loads the thumbnail only when the id is non-null and matches the id the holder is tagged
         * with.
         */
        fun setThumbnailImg(id: String?, listener: StoriesRecyclerListener) {
            if (id != null && isCurrentStory(id)) {
                listener.loadImage(this.thumbnail, id, 1)
            }
        }

        /**
         * Uses the same tag check as setThumbnailImg, but requests the image by the id and
         * extension joined with a dot.
         */
        fun setImg(id: String?, ext: String?, listener: StoriesRecyclerListener) {
            if (id != null && ext != null && isCurrentStory(id)) {
                listener.loadImage(this.thumbnail, "$id.$ext", 4)
            }
        }

        /**
         * The story is captured at bind time, so a click reports the story most recently bound to
         * this holder, together with the thumbnail's context.
         */
        fun setOnThumbnailListener(story: Story, storyClicked: (Story, Context) -> Unit) {
            this.thumbnail.setOnClickListener {
                storyClicked(story, this.thumbnail.context)
            }
        }
    }
}
