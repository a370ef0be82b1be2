/*
 * Defines the callbacks a story row uses for clicks, user and watch-history loading, and image
 * loading. getHistory alone has a default body, returning a video story's history LiveData and
 * null for other stories.
 */
package com.solbeno.whatstory.ui.main.stories_list

import android.content.Context
import android.widget.ImageView
import androidx.lifecycle.LiveData
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.History
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.internal.recycler.LoadUserDataListener

interface StoriesRecyclerListener : LoadUserDataListener {
    fun onStoryClicked(story: Story, context: Context)
    fun onUserClicked(story: Story, context: Context)
    fun getUser(story: Story)
    /**
     * Callers that omit placeholder get R.color.colorAlto.
     */
    fun loadImage(view: ImageView, path: String?, type: Int, placeholder: Int = R.color.colorAlto)
    fun getHistory(story: Story): LiveData<ModelState<History.WatchHistory>>? {
        return story.let {
            // The cast relies on isVideoStory being true only for VideoStory instances; otherwise
            // it throws ClassCastException.
            if (it.isVideoStory) {
                (it as VideoStory).historyState
            } else null
        }
    }
    fun getWatchHistory(story: VideoStory)
}
