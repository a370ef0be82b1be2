/*
 * Binds each Follow to a following_user_item row through the base data-binding adapter, one row
 * per follow. While supplying a row's binding values it asks the listener to load that follow's
 * state, and it passes a flag that is true only for the first row.
 */
package com.solbeno.whatstory.ui.main.following

import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.internal.recycler.BaseDataBindingRecyclerAdapter
import com.solbeno.whatstory.internal.recycler.BindingItem

class FollowingUsersRecyclerAdapter(
    private val following: List<Follow>,
    private val listener: FollowingUsersRecyclerListener
) :
    BaseDataBindingRecyclerAdapter() {

    override fun getLayoutIdForPosition(position: Int): Int = R.layout.following_user_item

    override fun getItemCount(): Int = following.size

    /**
     * getFollowingUserState runs on every call of this method, so asking again for a position
     * loads that state again.
     */
    override fun getItemForPosition(position: Int): List<BindingItem> =
        following[position].let { user ->
            listener.getFollowingUserState(user)
            // Data binding variable ids for the item, the listener and the first-item flag
            listOf(
                BindingItem(5, user),
                BindingItem(6, listener),
                BindingItem(4, position == 0)
            )
        }
}
