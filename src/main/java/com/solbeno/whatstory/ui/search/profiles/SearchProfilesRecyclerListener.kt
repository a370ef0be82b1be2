/*
 * Adds the callbacks a profile row uses to open or share a user to the user-data loading it
 * inherits.
 */
package com.solbeno.whatstory.ui.search.profiles

import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.internal.recycler.LoadUserDataListener

interface SearchProfilesRecyclerListener : LoadUserDataListener {
    fun openProfile(user: User)
    fun shareProfileLink(user: User)
}
