/*
 * Data Binding adapters that turn story and model-state values into view properties for the story
 * details screen: durations, thumbnails, badge visibility, collection button text and reaction
 * selection. Each public adapter is a @JvmStatic companion function tied to a binding attribute,
 * and the layout calls it whenever the bound value changes. The state-driven adapters unwrap a
 * ModelState, including the newState held by an updating state. They then pass the result to a
 * private helper that sets text, enabled and selected flags. Image loading is not done here but
 * handed to StoryDetailsListener.
 */
package com.solbeno.whatstory.ui.story.details

import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.emoji.widget.EmojiTextView
import com.google.android.material.button.MaterialButton
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.ImageStory
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelEmptyState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelErrorState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelLoadedState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelLoadingState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelUpdatingState
import com.solbeno.whatstory.data.cloud.models.React
import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.VideoStory
import java.util.Locale
import kotlin.jvm.JvmStatic

interface DataBindingAdapters {
    companion object {

        @JvmStatic
        @BindingAdapter("app:videoStory")
        fun setNextStoryDuration(view: TextView, videoStory: Story) {
            // A story that is not a VideoStory leaves the text null, so the view shows nothing.
            val story = videoStory as? VideoStory
            view.text = story?.durationStr
        }

        @JvmStatic
        @BindingAdapter("app:story", "app:listener")
        fun setNextStoryImg(view: ImageView, story: Story, listener: StoryDetailsListener) {
            val name = story.id
            // The story type picks the load. Type 0 loads by id with loader type 1, and type 2
            // loads id plus the ImageStory extension with loader type 4. Type 1 clears the load
            // and shows a plain silver fill, and any other value leaves the view untouched.
            when (story.type) {
                0 -> {
                    // The id must be non-null for this type, because !! throws otherwise.
                    listener.loadImage(view, name!!, 1)
                }

                2 -> {
                    listener.loadImage(
                        view,
                        name + "." + (story as ImageStory).ext,
                        4
                    )
                }
                1 -> {
                    listener.clearImageLoad(view)
                    view.setImageResource(R.color.colorSilver)
                }
            }
        }

        @JvmStatic
        @BindingAdapter("app:story", "app:attachBadge")
        fun attachBadgeToDownload(view: ImageView, story: Story, attach: Boolean) {
            // The badge is hidden for text stories or when attach is false; for example, an image
            // story with attach true shows it.
            view.visibility = if (story.isTextStory || !attach) GONE else VISIBLE
        }

        @JvmStatic
        @BindingAdapter("app:collectionState")
        fun setCollectionData(view: MaterialButton, state: ModelState<StoriesCollection>) {
            if (state is ModelLoadedState) {
                setCollectionData(view, state.item)
            } else if (state is ModelUpdatingState) {
                // If the update's target state has loaded, the button shows the target collection;
                // a target still pending shows the empty label.
                if (state.newState.hasLoaded) {
                    setCollectionData(view, (state.newState as ModelLoadedState).item)
                } else {
                    setCollectionData(view, null)
                }
            } else if (state is ModelEmptyState || state is ModelErrorState || state is ModelLoadingState) {
                setCollectionData(view, null)
            }
        }

        /**
         * A null item disables the button and shows the no-category text, so it cannot be tapped
         * without a collection.
         */
        private fun setCollectionData(view: MaterialButton, item: StoriesCollection?) {
            if (item == null) {
                view.text = view.resources.getText(R.string.info_no_category)
                view.isEnabled = false
            } else {
                // Only an Arabic default locale picks the ar name; every other language falls back
                // to en.
                view.text = if (Locale.getDefault().language == "ar") item.ar else item.en
                view.isEnabled = true
            }
        }

        @JvmStatic
        @BindingAdapter("app:reactState")
        fun setReaction(view: ImageButton, state: ModelState<React>) {

            if (state is ModelLoadedState) {
                setReactSelection(view, state.item.type)
                view.isEnabled = true
            } else if (state is ModelUpdatingState) {
                // The button stays disabled during any update, while its selection previews the
                // target state. Other target states keep the current selection.
                view.isEnabled = false
                when (state.newState) {
                    is ModelEmptyState -> view.isSelected = false
                    is ModelLoadedState -> {
                        setReactSelection(view, (state.newState as ModelLoadedState).item.type)
                    }
                    else -> {}
                }
            } else if (state is ModelEmptyState || state is ModelErrorState) {
                // Empty and error both clear the selection but re-enable the button, so the user
                // can react again.
                view.isSelected = false
                view.isEnabled = true
            } else if (state is ModelLoadingState) {
                view.isSelected = false
                view.isEnabled = false
            }
        }

        /**
         * Each react button runs this with its own id, so only the button matching the type
         * becomes selected. For example, type 2 selects react_love and deselects the other
         * buttons, and null or unknown types deselect all of them.
         */
        private fun setReactSelection(view: ImageButton, reactType: Int?) {
            when (reactType) {
                1 -> view.isSelected = view.id == R.id.react_happy
                -1 -> view.isSelected = view.id == R.id.react_disappointment
                2 -> view.isSelected = view.id == R.id.react_love
                else -> view.isSelected = false
            }
        }

        @JvmStatic
        @BindingAdapter("app:displayDesc")
        fun showDescription(view: ImageView, display: Boolean) {
            // The icon turns half a turn while the description is expanded.
            view.rotation = if (display) 180F else 0F
        }

        @JvmStatic
        @BindingAdapter("app:displayDesc")
        fun showDescription(view: EmojiTextView, display: Boolean) {
            // An expanded description allows three lines instead of two. Both overloads share the
            // attribute, so one flag drives the icon and the text.
            view.maxLines = if (display) 3 else 2
        }
    }
}
