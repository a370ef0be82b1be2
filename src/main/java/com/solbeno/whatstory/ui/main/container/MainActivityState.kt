/*
 * Render payloads for the main screen: the navigation list or the current user, each with a
 * mutable clicked flag that the view model sets on a tap.
 */
package com.solbeno.whatstory.ui.main.container

import com.solbeno.whatstory.data.cloud.models.NavItemModel
import com.solbeno.whatstory.data.cloud.models.User

sealed class MainActivityState {

    class NavItems(
        val navItems: List<NavItemModel>,
        var clicked: Boolean
    ) : MainActivityState() {
        lateinit var navItem: NavItemModel
    }

    class NavUser(
        val user: User,
        var clicked: Boolean
    ) : MainActivityState()

}
