/*
 * Defines every state a profile settings screen can be told to render: message dialogs, a days
 * list adapter and its refresh, picking and cropping a user image, going back, finishing an
 * update, or doing nothing.
 */
package com.solbeno.whatstory.ui.settings.profile

import android.net.Uri
import android.widget.ArrayAdapter

sealed class ProfileSettingsState{

    /**
     * fid and action default to null, so a dialog can be built from only a title, content and tag.
     */
    data class ShowMessageDialogState(
        val title: Int,
        val content: Int,
        val tag: String,
        val fid: Int? = null,
        val action: Int? = null
    ): ProfileSettingsState()

    data class InitDaysAdapterState(
        val adapter: ArrayAdapter<String>
    ): ProfileSettingsState()

    object NotifyDaysAdapterState: ProfileSettingsState()

    object SelectUserImgClickedState: ProfileSettingsState()

    object BackButtonClickedState: ProfileSettingsState()

    data class CropUserImgState(
        val uri: Uri
    ): ProfileSettingsState()

    object UpdateProcessCompletedState: ProfileSettingsState()

    object DoNothingState: ProfileSettingsState()
}
