/*
 * Static data-binding adapters that the generated binding code calls when a layout attribute
 * changes. Each one maps one or two bound values onto a single view: an image, a dropdown list, a
 * top margin, a story title or a progress bar. They share no state; the dropdown adapter uses the
 * adapter already stored on the view to tell a first call from later ones.
 */
package com.solbeno.whatstory.ui.story.create

import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter

import com.google.android.material.textfield.TextInputLayout
import com.solbeno.whatstory.R
import com.solbeno.whatstory.storage.provider.content.models.LocalImage

/**
 * To interact with views by binding xml tags
 */
@Suppress("unused", "UNUSED_PARAMETER")
interface DataBindingAdapters {
    companion object {

        @BindingAdapter("app:localImage")
        @JvmStatic
        fun setLocalImage(img: ImageView, localImage: LocalImage?) {
            // A null image shows the black colour resource instead, so a previous picture is not
            // left on screen.
            if (localImage == null) {
                img.setImageResource(R.color.colorBlack)
            } else {
                img.setImageURI(localImage.uri)
            }
        }

        @BindingAdapter("app:collectionsState", "app:clickListener")
        @JvmStatic
        fun setCollectionsAdapter(
            menu: AutoCompleteTextView,
            collections: List<String>,
            listener: AdapterView.OnItemClickListener
        ) {
            val adapter = menu.adapter
            // Only the first call installs the adapter and click listener; later calls just ask
            // the existing adapter to refresh and keep the first listener.
            if (adapter == null) {
                menu.setAdapter(
                    ArrayAdapter(
                        menu.context,
                        R.layout.dropdown_menu_popup_item,
                        collections
                    )
                )
                menu.onItemClickListener = listener
            } else {
                (adapter as? ArrayAdapter<*>)?.notifyDataSetChanged()
            }
        }

        /**
         * The float is truncated, so 12.7 becomes 12; the cast throws unless the parent is a
         * ConstraintLayout.
         */
        @BindingAdapter("android:layout_marginTop")
        @JvmStatic
        fun setLayoutMarginTop(view: TextInputLayout, margin: Float) {
            (view.layoutParams as ConstraintLayout.LayoutParams).topMargin = margin.toInt()
        }

        @BindingAdapter("app:storyType")
        @JvmStatic
        fun setStoryType(view: TextView, type: Int) {
            // 0 is a video story, 2 a picture story, anything else a text story
            view.text = view.resources.getText(
                when (type) {
                    0 -> R.string.story_type_video_title
                    2 -> R.string.story_type_img_title
                    else -> R.string.story_type_text_title
                }
            )
        }

        @BindingAdapter("app:postingProgress")
        @JvmStatic
        fun setVideoProgress(bar: ProgressBar, progress: Int) {
            // A progress of 0 makes the bar indeterminate, and any later non-zero value, such as
            // 40, makes it determinate and shows that value.
            when {
                progress == 0 -> bar.isIndeterminate = true
                bar.isIndeterminate -> bar.isIndeterminate = false
            }
            bar.progress = progress
        }
    }
}
