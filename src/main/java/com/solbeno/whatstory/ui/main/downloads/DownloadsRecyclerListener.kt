/*
 * Callbacks for each story row: loading its image through the binding adapter, opening the story
 * and sharing it.
 */
package com.solbeno.whatstory.ui.main.downloads

import android.widget.ImageView

import com.solbeno.whatstory.data.cloud.models.LocalStory

interface DownloadsRecyclerListener {
    fun setLocalStoryImage(imgView: ImageView, story : LocalStory)
    fun openStory(story: LocalStory)
    fun shareStory(story: LocalStory)
}
