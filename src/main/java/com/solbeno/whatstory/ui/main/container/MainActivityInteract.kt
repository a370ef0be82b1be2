/*
 * Supplies a fixed list of six navigation entries, each pairing a drawable with a title string,
 * and hands it straight to a caller-supplied callback.
 */
package com.solbeno.whatstory.ui.main.container

import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.NavItemModel

class MainActivityInteract {

    /**
     * Runs the callback at once on the calling thread, so state set inside it exists before
     * getNavItems returns.
     */
    fun getNavItems(callback: (List<NavItemModel>) -> Unit) = callback(createNavItemList())

    private fun createNavItemList(): List<NavItemModel> {
        return mutableListOf<NavItemModel>().apply {
            // These drawable ids are also the keys MainActivityViewModel.navigate matches on, so
            // an icon change needs the same change there.
            add(NavItemModel(R.drawable.ic_home_white_24dp, R.string.home_title))
            add(NavItemModel(R.drawable.ic_trending_white_24dp, R.string.trending_title))
            add(NavItemModel(R.drawable.ic_baseline_following_24, R.string.following_title))
            add(NavItemModel(R.drawable.ic_inbox_white_24dp, R.string.inbox_title))
            add(NavItemModel(R.drawable.ic_collections_white_24dp, R.string.collections_title))
            add(
                NavItemModel(
                    R.drawable.ic_story_saver_white_24dp,
                    R.string.main_nav_downloads_title
                )
            )
        }
    }
}
