/*
 * Adapts a fixed list of collections to the shared data-binding base adapter. Every row uses the
 * same layout and binds two variables, the collection at that index and the one shared listener.
 * The item count follows the size of the list given at construction.
 */
package com.solbeno.whatstory.ui.main.collections

import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.internal.recycler.BaseDataBindingRecyclerAdapter
import com.solbeno.whatstory.internal.recycler.BindingItem

class CollectionsListRecyclerAdapter(
    private val collections: List<StoriesCollection>,
    private val listener: CollectionsRecyclerListener

) : BaseDataBindingRecyclerAdapter() {

    // Binding variable ids of the item layout: the collection and the click listener
    override fun getItemForPosition(position: Int): List<BindingItem> {
        return listOf(
            BindingItem(5, collections[position]),
            BindingItem(6, listener)
        )
    }

    override fun getItemCount(): Int = collections.size

    override fun getLayoutIdForPosition(position: Int): Int = R.layout.collections_list_item
}
