/*
 * Binds Story models to list item views through attributes named in layout files. The three text
 * adapters fill emoji text views from TextStory briefs. The image adapter picks a load path by
 * story type and hands it to a StoriesRecyclerListener. The two history adapters unwrap a nullable
 * ModelState of watch history the same way, then drive either a progress bar or a watched label.
 * Both history helpers use the same percentage formula, so a change to one should be mirrored in
 * the other.
 */
package com.solbeno.whatstory.ui.main.stories_list

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.emoji.widget.EmojiTextView
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.History
import com.solbeno.whatstory.data.cloud.models.ImageStory
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.VideoStory

interface DataBindingAdapters {
    companion object {

        /**
         * The three text adapters differ only in which brief getter of TextStory they call.
         */
        @JvmStatic
        @BindingAdapter("app:textStoryL")
        fun setGenStoryContent(view: EmojiTextView, textStory: Story) {
            // Any story that is not a TextStory gives null text, which empties the view rather
            // than keeping a reused row's old text.
            val story = if (textStory is TextStory) textStory else null
            view.text = story?.getContentBriefL()
        }

        @JvmStatic
        @BindingAdapter("app:textStoryM")
        fun setNextStoryContent(view: EmojiTextView, textStory: Story) {
            val story = if (textStory is TextStory) textStory else null
            view.text = story?.getContentBriefM()
        }

        @JvmStatic
        @BindingAdapter("app:textStoryS")
        fun setUserStoryContent(view: EmojiTextView, textStory: Story) {
            val story = if (textStory is TextStory) textStory else null
            view.text = story?.getContentBriefS()
        }

        @JvmStatic
        @BindingAdapter("app:story", "app:listener")
        fun setStoryImg(view: ImageView, story: Story, listener: StoriesRecyclerListener) {
            val id = story.id
            val type = story.type
            // Type 0 and type 2 load through the listener, and type 1 shows a flat colour. Any
            // other type leaves the view unchanged.
            when {
                type==0 -> {
                    // Type 0 requires a non-null id; a null one throws here.
                    listener.loadImage(view, id!!, 1)
                }
                type==2 -> {
                    // Type 2 must be an ImageStory, or this cast throws. The load key is the id
                    // joined to the extension, for example "abc.jpg".
                    val imgExt = (story as ImageStory).ext
                    listener.loadImage(view, "$id.$imgExt", 4)
                }
                type==1 -> {
                    listener.clearImageLoad(view)
                    view.setImageResource(R.color.colorAlto)
                }
            }
        }

        /**
         * The label stays hidden unless the story is a video and the state is non-null. It is
         * shown only when loaded history, direct or inside an update, passes the threshold in
         * setWatched.
         */
        @JvmStatic
        @BindingAdapter("app:historyState", "app:story")
        fun setStoryWatched(view: TextView, state: ModelState<History.WatchHistory>?, story: Story) {
            if ((!story.isVideoStory() || state == null)) {
                view.visibility = View.GONE
            } else {
                if (state is ModelState.ModelLoadedState) {
                    setWatched(view, story as VideoStory, state.item)
                } else if (state is ModelState.ModelUpdatingState) {
                    // An updating state is read only once its new state has loaded. That new state
                    // must then be a ModelLoadedState for the cast to succeed.
                    if (state.newState.hasLoaded) {
                        setWatched(view, story as VideoStory, (state.newState as ModelState.ModelLoadedState).item)
                    } else {
                        view.visibility = View.GONE
                    }
                } else if (state is ModelState.ModelEmptyState || state is ModelState.ModelErrorState || state is ModelState.ModelLoadingState)
                    view.visibility = View.GONE
            }
        }

        @JvmStatic
        @BindingAdapter("app:historyState", "app:story")
        fun setStoryHistory(view: ProgressBar, state: ModelState<History.WatchHistory>?, story: Story) {
            if ((!story.isVideoStory() || state == null)) {
                resetStory(view)
            } else {
                if (state is ModelState.ModelLoadedState) {
                    setWatchHistory(view, story as VideoStory, state.item)
                } else if (state is ModelState.ModelUpdatingState) {
                    if (state.newState.hasLoaded) {
                        setWatchHistory(view, story as VideoStory, (state.newState as ModelState.ModelLoadedState).item)
                    } else {
                        resetStory(view)
                    }
                } else if (state is ModelState.ModelEmptyState || state is ModelState.ModelErrorState || state is ModelState.ModelLoadingState)
                    resetStory(view)
            }
        }

        /**
         * Restoring max to 100 keeps the bar in step with the percentage computed in
         * setWatchHistory.
         */
        private fun resetStory(view: ProgressBar) {
            view.visibility = View.GONE
            view.progress = 0
            view.max = 100
        }

        // d is taken as seconds unless converting it would exceed the story duration
        private fun setWatchHistory(view: ProgressBar, story: VideoStory, watchHistory: History.WatchHistory) {
            val d = watchHistory.d
            val duration = story.duration
            if (d != null && duration != null) {
                // With d = 30 and duration = 60000, 30000 is not greater, so ms = 30000 and
                // progress is 50. With d = 90000, 90000000 is greater, so d is kept and gives 150.
                val ms = if ((d * 1000) > duration) d else d * 1000.0
                val watchedProgress = ms / duration * 100
                view.progress = watchedProgress.toInt()
                view.visibility = View.VISIBLE
            } else {
                resetStory(view)
            }
        }

        private fun setWatched(view: TextView, story: VideoStory, watchHistory: History.WatchHistory) {
            val d = watchHistory.d
            val duration = story.duration
            if (d != null && duration != null) {
                // Same conversion as setWatchHistory. For example, d = 50 and duration = 60000
                // gives 83, so the label shows.
                val ms = if ((d * 1000) > duration) d else d * 1000.0
                val watchedProgress = ms / duration * 100
                // Only shows the label once more than 80 percent is watched; otherwise hides it.
                if (watchedProgress.toInt() > 80) {
                    view.visibility = View.VISIBLE
                } else {
                    view.visibility = View.GONE
                }
            } else {
                // Missing history or a missing duration hides the label.
                view.visibility = View.GONE
            }
        }
    }
}
