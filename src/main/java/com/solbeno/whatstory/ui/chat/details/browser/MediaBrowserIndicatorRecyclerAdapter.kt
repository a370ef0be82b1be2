/*
 * Feeds the media browser's indicator strip, binding each position's image message and the shared
 * listener into one item layout.
 */
package com.solbeno.whatstory.ui.chat.details.browser

import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.ImageMessage
import com.solbeno.whatstory.internal.recycler.BaseDataBindingRecyclerAdapter
import com.solbeno.whatstory.internal.recycler.BindingItem

class MediaBrowserIndicatorRecyclerAdapter(
    private val mediaMessages: List<ImageMessage>,
    private val listener: MediaBrowserListener
) : BaseDataBindingRecyclerAdapter() {

    /**
     * Count comes from the list given at construction.
     */
    override fun getItemCount() = mediaMessages.size

    /**
     * Every position uses the same layout.
     */
    override fun getLayoutIdForPosition(position: Int) = R.layout.media_browser_indicator_item

    // data binding variable ids of the item layout
    override fun getItemForPosition(position: Int) = listOf(
        BindingItem(5, mediaMessages[position]),
        BindingItem(6, listener)
    )
}
