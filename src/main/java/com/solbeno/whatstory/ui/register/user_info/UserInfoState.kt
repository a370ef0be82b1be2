/*
 * Lists the UI states of the user-info registration screen, such as dialogs, image picking and
 * cropping, agreement pages and login completion. States that carry data are data classes, and the
 * rest are singleton objects.
 */
package com.solbeno.whatstory.ui.register.user_info

import android.net.Uri
import android.widget.ArrayAdapter
import androidx.annotation.IdRes
import androidx.annotation.StringRes

sealed class UserInfoState {
    /**
     * fid and action default to null, so a dialog can be requested with only a title, content and
     * tag.
     */
    data class ShowMessageDialogState(
        @StringRes val title: Int,
        @StringRes val content: Int,
        val tag: String,
        @IdRes val fid: Int? = null,
        @IdRes val action: Int? = null
    ) : UserInfoState()

    data class InitDaysAdapterState(val adapter: ArrayAdapter<String>) : UserInfoState()

    object NotifyDaysAdapterState : UserInfoState()

    object SelectUserImgClickedState : UserInfoState()

    data class CropUserImgState(val uri: Uri) : UserInfoState()

    object ShowProgressDialogState : UserInfoState()

    object CancelProgressDialogState : UserInfoState()

    object LoginProcessCompletedState : UserInfoState()

    object OpenAgreementPrivacyState : UserInfoState()

    object OpenAgreementTermsState : UserInfoState()

    object DoNothingState : UserInfoState()
}
