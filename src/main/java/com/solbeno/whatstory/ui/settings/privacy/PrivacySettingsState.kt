package com.solbeno.whatstory.ui.settings.privacy

import androidx.annotation.StringRes
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException

/**
 * States sent to the privacy settings view through one LiveData. ShowMessageDialogState carries a
 * tag shared by both error dialogs, and optional fid and action resource ids that default to null.
 */
sealed class PrivacySettingsState {

    /**
     * A generic state used only when something must be done after a process
     * in order to inform the view.
     * */
    object UpdateProcessCompletedState : PrivacySettingsState()

    /**
     * A state used to init a message dialog on the view.
     * The [title] and [content] parameters must be string resource ids.
     * */
    data class ShowMessageDialogState(
        @StringRes val title: Int,
        @StringRes val content: Int,
        val tag: String,
        @StringRes val fid: Int? = null, @StringRes  val action: Int? = null
    ) : PrivacySettingsState()


    /**
    * A state used to inform the View when an error occurs
    * while querying data from Firebase.
    */
    data class DataQueryingErrorState(val exception: UnauthorizedAccessException) : PrivacySettingsState()

    /**
     * A state used to signal that the view has nothing to do.
     * */
    object DoNothingState : PrivacySettingsState()
}
