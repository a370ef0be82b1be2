/*
 * Callback the binding layer uses to hand a zoomable image view to the code that fills it.
 */
package com.solbeno.whatstory.ui.viewer

import com.solbeno.whatstory.internal.views.zoom.ZoomImageView

interface ImageViewerListener {
    fun loadImage(zoomImage: ZoomImageView)
}
