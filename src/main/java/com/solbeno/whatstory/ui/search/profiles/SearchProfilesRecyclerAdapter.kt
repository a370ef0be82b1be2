/*
 * Binds every profile to the same item layout, passing the user, the shared listener and whether
 * the row is first. Rows are read straight from the given list, so callers must notify the adapter
 * whenever that list changes.
 */
package com.solbeno.whatstory.ui.search.profiles

import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.internal.recycler.BaseDataBindingRecyclerAdapter
import com.solbeno.whatstory.internal.recycler.BindingItem

class SearchProfilesRecyclerAdapter(
    private val users: List<User>,
    private val listener: SearchProfilesRecyclerListener
) : BaseDataBindingRecyclerAdapter() {


    // Data-binding variable ids of the item layout: user, listener, first-item flag
    override fun getItemForPosition(position: Int): List<BindingItem> = listOf(
            BindingItem(5, users[position]),
            BindingItem(6, listener),
            BindingItem(4, position == 0)
    )

    override fun getItemCount() = users.size

    override fun getLayoutIdForPosition(position: Int): Int = R.layout.search_profiles_user_item
}
