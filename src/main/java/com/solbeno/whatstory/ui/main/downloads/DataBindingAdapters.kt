/*
 * Lets layout XML set a story row's image by passing the ImageView and its LocalStory to the
 * listener's setLocalStoryImage, which does the actual loading.
 */
package com.solbeno.whatstory.ui.main.downloads

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.solbeno.whatstory.data.cloud.models.LocalStory

interface DataBindingAdapters {
    companion object {
        @JvmStatic
        @BindingAdapter("app:localStory","app:listener")
        fun setLocalStoryImg(view : ImageView, story : LocalStory , listener : DownloadsRecyclerListener) {
            listener.setLocalStoryImage(view, story)
        }
    }
}
