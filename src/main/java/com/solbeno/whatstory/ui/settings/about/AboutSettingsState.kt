/*
 * Sealed set of states for the about-settings screen, which lets a `when` over them be exhaustive.
 */
package com.solbeno.whatstory.ui.settings.about

import android.net.Uri

import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException

sealed class AboutSettingsState {

    /**
     * Dialog request carrying integer title and content; fid and action default to null when the
     * dialog needs neither.
     */
    data class ShowMessageDialogState(val title: Int,
                                      val content: Int,
                                      val tag: String,
                                      val fid: Int? = null,
                                      val action: Int? = null) : AboutSettingsState()
    data class DataQueryingErrorState(val exception: UnauthorizedAccessException): AboutSettingsState()

    object UpdateProcessCompletedState : AboutSettingsState()

    data class CropUserImgState(val uri: Uri) : AboutSettingsState()

    object SelectCoverImgClickedState: AboutSettingsState()

    object DoNothingState : AboutSettingsState()
}
