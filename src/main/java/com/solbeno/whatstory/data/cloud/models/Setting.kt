/*
 * Models the kinds of rows in a settings list: SettingUser carries observable user state, and the
 * others carry Int values.
 */
package com.solbeno.whatstory.data.cloud.models

import androidx.lifecycle.LiveData

sealed class Setting {

    data class SettingUser(val userState : LiveData<ModelState<User>>) : Setting()

    data class SettingMainTitle(val title : Int) : Setting()

    data class SettingTitle(val title : Int) : Setting()

    data class SettingElement(val title : Int, val img : Int, val bg : Int) : Setting()

}
