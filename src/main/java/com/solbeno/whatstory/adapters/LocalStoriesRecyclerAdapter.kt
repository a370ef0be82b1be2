/*
 * Binds locally saved stories into a RecyclerView whose first row is a header and whose other rows
 * each show one story's thumbnail, relative date and buttons. Adapter positions are one higher
 * than list indices, and every click reports the list index to the listener. Image thumbnails are
 * decoded on the binding thread at a size fitted to screen width and orientation. Video thumbnails
 * are built on a background thread and posted back through the listener's activity, only if the
 * holder still shows the same story.
 */
package com.solbeno.whatstory.adapters

import android.app.Activity
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.provider.MediaStore
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.emoji.widget.EmojiTextView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.Converter
import com.solbeno.whatstory.controllers.ImageUtil
import com.solbeno.whatstory.data.cloud.models.LocalStory

import java.io.File

import kotlin.concurrent.thread

class LocalStoriesRecyclerAdapter(
    private val stories: ArrayList<LocalStory>,
    private val listener: LocalStoriesRecyclerListener,
    private val isPortrait: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == STORY) {
            StoryHolder(
                LayoutInflater.from(parent.context!!)
                    .inflate(
                        R.layout.story_types_all_local,
                        parent, false
                    ), listener
            )
        } else {
            TitleHolder(
                LayoutInflater.from(parent.context!!)
                    .inflate(
                        R.layout.header_recycler_saved,
                        parent, false
                    )
            )
        }

    // One extra row for the header
    override fun getItemCount(): Int = stories.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == STORY) {
            // Row 0 is the header, so adapter position 3 maps to stories[2], and this index is
            // what the listeners receive.
            val pos = position - 1
            val story = stories[pos]
            val thisHolder = holder as StoryHolder
            thisHolder.apply {
                // Holders are recycled, so the play button, thumbnail, date and removed label left
                // by a previous story are cleared before binding.
                resetStory()
                setCurrentStory(story.name)
                // Type 2 is an image story, anything else is a video
                if (story.type == 2)
                    setImgStoryThumbnail(story, isPortrait)
                else {
                    setVideoStoryThumbnail(story)
                    setOnPlayListener(pos)
                }
                setDate(story.modified)
                setListeners(pos)
            }
        }
    }

    /**
     * STORY and TITLE are only distinct keys that onCreateViewHolder compares. Position 0 is
     * always the title, every other position a story.
     */
    override fun getItemViewType(position: Int): Int = if (position == ZERO) TITLE else STORY

    class StoryHolder(view: View, val listener: LocalStoriesRecyclerListener) :
        RecyclerView.ViewHolder(view) {
        val thumbnail: ImageView = view.findViewById(R.id.local_story_thumbnail)
        private val date: EmojiTextView = view.findViewById(R.id.local_story_date)
        val play: ImageButton = view.findViewById(R.id.local_play_video)
        private val save: MaterialButton = view.findViewById(R.id.local_download_story)
        private val view: MaterialButton = view.findViewById(R.id.local_view_story)
        private val removed: TextView = view.findViewById(R.id.local_story_removed)

        fun resetStory() {
            play.visibility = View.GONE
            thumbnail.setImageResource(R.color.colorSilver)
            date.text = null
            removed.visibility = View.GONE
        }

        // The story name is kept as a tag so async thumbnails can check the holder wasn't recycled
        fun setCurrentStory(name: String) {
            date.tag = name
        }

        private fun isCurrentStory(name: String) = date.tag == name

        /**
         * A missing or zero-length file gets the silver placeholder and the removed label instead
         * of a decode.
         */
        fun setImgStoryThumbnail(story: LocalStory, isPortrait: Boolean) {
            val file = File(story.path!!)
            if (file.exists() && file.length() > 0)
                thumbnail.setImageBitmap(resizeImg(story.uri!!, isPortrait))
            else {
                thumbnail.setImageResource(R.color.colorSilver)
                removed.visibility = View.VISIBLE
            }
        }

        private fun resizeImg(uri: Uri, isPortrait: Boolean): Bitmap? {
            val resources = thumbnail.resources
            val imgHeight = resources.getDimension(R.dimen.gen_story_viewer_h).toDouble()
            // Landscape fits two thumbnails per row, so the available width is split in two.
            val orientationFit = if (isPortrait) 1 else 2
            val deviceWidth = resources.displayMetrics.widthPixels
            val padding = Converter.pixelDpConverter(14.0).second?.toInt() ?: ZERO
            // Each column loses padding on both sides. With a padding of 40 on a 1080-wide screen:
            // portrait gives (1080 - 80) / 1 = 1000, landscape gives (1080 - 160) / 2 = 460.
            val imgWidth = (deviceWidth - ((2 * orientationFit) * padding)) / orientationFit
            val height = Converter.pixelDpConverter(imgHeight).second?.toInt() ?: ZERO
            return ImageUtil.decodeSampledBitmapFromFile(uri, imgWidth, height, true)
        }

        fun setVideoStoryThumbnail(story: LocalStory) {
            val file = File(story.path!!)
            if (file.exists() && file.length() > 0) {
                try {
                    // Extraction runs on a new thread, so binding does not wait for it. The bitmap
                    // returns to the UI thread through the listener's activity, and nothing is
                    // posted if that activity is null.
                    thread {
                        @Suppress("DEPRECATION")
                        val bitmap = ThumbnailUtils.createVideoThumbnail(
                            story.path,
                            MediaStore.Video.Thumbnails.MICRO_KIND
                        )
                        listener.currentActivity?.runOnUiThread {
                            // The holder may have been rebound to another story while the thread
                            // ran. Comparing the name tag drops the stale bitmap, and the play
                            // button stays hidden.
                            if (isCurrentStory(story.name)) {
                                thumbnail.setImageBitmap(bitmap)
                                play.visibility = View.VISIBLE
                            }
                        }
                    }
                } catch (error: Exception) {
                    thumbnail.setImageResource(R.color.colorSilver)
                }
            } else {
                thumbnail.setImageResource(R.color.colorSilver)
                removed.visibility = View.VISIBLE
            }
        }

        fun setDate(date: Long) {
            // Formats the millisecond timestamp relative to now, such as a number of minutes or
            // days ago.
            this.date.text = DateUtils.getRelativeTimeSpanString(date)
        }

        /**
         * Only video rows get this listener; the play button stays hidden until their thumbnail
         * arrives.
         */
        fun setOnPlayListener(position: Int) {
            play.setOnClickListener { listener.viewStory(position) }
        }

        /**
         * The thumbnail and the view button both open the story, and the save button passes the
         * same index to saveStory.
         */
        fun setListeners(position: Int) {
            thumbnail.setOnClickListener { listener.viewStory(position) }
            save.setOnClickListener { listener.saveStory(position) }
            view.setOnClickListener { listener.viewStory(position) }
        }
    }

    class TitleHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Implemented by the hosting screen. currentActivity is how background thumbnail work gets
     * back onto the UI thread.
     */
    interface LocalStoriesRecyclerListener {
        val currentActivity: Activity?

        fun viewStory(position: Int)
        fun saveStory(position: Int)
    }

    companion object {
        private const val STORY = 7
        private const val TITLE = 41
        private const val ZERO = 0
    }
}
