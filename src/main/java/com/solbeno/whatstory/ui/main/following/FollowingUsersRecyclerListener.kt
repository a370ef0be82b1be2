/*
 * Callbacks for the following-users list: loading a follow's state and selecting a follow, on top
 * of LoadUserDataListener.
 */
package com.solbeno.whatstory.ui.main.following

import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.internal.recycler.LoadUserDataListener

interface FollowingUsersRecyclerListener : LoadUserDataListener {

    fun getFollowingUserState(follow: Follow)

    fun selectFollowing(following: Follow)
}
