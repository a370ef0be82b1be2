/*
 * Binds a list of media to the media item layout, one row per entry, with each row's LocalMedia as
 * its only binding variable. The list reference is stored as given, so changes made to it in place
 * appear after a dataset notification.
 */
package com.solbeno.whatstory.ui.gallery.media.media_list

import com.solbeno.whatstory.R
import com.solbeno.whatstory.internal.recycler.BaseDataBindingRecyclerAdapter
import com.solbeno.whatstory.internal.recycler.BindingItem
import com.solbeno.whatstory.storage.provider.content.models.LocalMedia

class MediaListRecyclerAdapter(
    private val media: List<LocalMedia>
) : BaseDataBindingRecyclerAdapter() {

    // 5 is the generated data binding variable id of the item layout
    override fun getItemForPosition(position: Int) =
        listOf(BindingItem(5, media[position]))

    override fun getItemCount() = media.size

    override fun getLayoutIdForPosition(position: Int) = R.layout.media_list_media_item
}
