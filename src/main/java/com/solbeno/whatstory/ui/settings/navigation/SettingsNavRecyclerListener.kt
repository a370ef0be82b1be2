/*
 * Callbacks that setting rows call through their bound listener, added to the user-data loading
 * callbacks it inherits.
 */
package com.solbeno.whatstory.ui.settings.navigation

import com.solbeno.whatstory.data.cloud.models.Setting
import com.solbeno.whatstory.internal.recycler.LoadUserDataListener

interface SettingsNavRecyclerListener : LoadUserDataListener {
    fun onSettingElementClicked(setting: Setting.SettingElement)

    fun onBackClicked()

    fun onSettingUserClicked()
}
