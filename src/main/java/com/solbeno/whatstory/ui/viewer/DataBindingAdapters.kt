/*
 * Binds the app:listener layout attribute on a ZoomImageView, so setting that attribute hands the
 * view to the listener's loadImage.
 */
package com.solbeno.whatstory.ui.viewer

import androidx.databinding.BindingAdapter
import com.solbeno.whatstory.internal.views.zoom.ZoomImageView
import kotlin.jvm.JvmStatic

interface DataBindingAdapters {
    companion object {
        @BindingAdapter("app:listener")
        @JvmStatic
        fun setZoomImg(view: ZoomImageView, listener: ImageViewerListener) = listener.loadImage(view)
    }
}
