/*
 * Callbacks the pager adapter uses to load page images and report page taps.
 */
package com.solbeno.whatstory.ui.chat.details.browser

import android.widget.ImageView
import com.solbeno.whatstory.data.cloud.models.ImageMessage

interface MediaBrowserListener {

    fun loadMediaImage(view: ImageView, message: ImageMessage)

    fun onPagerImageClicked()
}
