/*
 * Renders the settings list with data binding: each Setting subtype picks its own row layout, and
 * every row binds the setting as variable 5, while all rows except plain titles also bind the
 * listener as variable 6. The list is fixed at construction, so the count and layouts follow it
 * directly.
 */
package com.solbeno.whatstory.ui.settings.navigation

import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.Setting
import com.solbeno.whatstory.internal.recycler.BaseDataBindingRecyclerAdapter
import com.solbeno.whatstory.internal.recycler.BindingItem

class SettingsNavRecyclerAdapter(
    private val settings: List<Setting>,
    private val listener: SettingsNavRecyclerListener
) : BaseDataBindingRecyclerAdapter() {

    override fun getLayoutIdForPosition(position: Int): Int {
        // This when must cover every Setting subtype, so a new subtype needs a layout here before
        // the code compiles.
        return when (settings[position]) {
            is Setting.SettingMainTitle -> R.layout.setting_nav_row_main_title
            is Setting.SettingUser -> R.layout.setting_nav_row_user
            is Setting.SettingTitle -> R.layout.setting_nav_row_title
            is Setting.SettingElement -> R.layout.setting_nav_row_element
        }
    }

    override fun getItemCount(): Int = settings.size

    // 5 and 6 are the data binding variable ids for the setting and the listener
    override fun getItemForPosition(position: Int): List<BindingItem> = when (settings[position]) {
        is Setting.SettingTitle -> listOf(
            BindingItem(5, settings[position])
        )
        else -> listOf(
            BindingItem(5, settings[position]),
            BindingItem(6, listener)
        )
    }
}
