/*
 * Adapts a fixed list of stories to a data-binding recycler, one row per story, with every row
 * using the same layout. Each row gets two bindings: its own story and the shared listener.
 */
package com.solbeno.whatstory.ui.user

import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.internal.recycler.BaseDataBindingRecyclerAdapter
import com.solbeno.whatstory.internal.recycler.BindingItem

class UserStoriesRecyclerAdapter(private val stories: List<Story>,
                                 private val listener: UserProfileRecyclerListener) : BaseDataBindingRecyclerAdapter() {

    override fun getItemCount() = stories.size

    // data binding variable ids for the story item and the click listener
    override fun getItemForPosition(position: Int): List<BindingItem> {
        return listOf(
                BindingItem(5, stories[position]),
                BindingItem(6, listener)
        )
    }

    override fun getLayoutIdForPosition(position: Int) = R.layout.story_types_all_user
}
