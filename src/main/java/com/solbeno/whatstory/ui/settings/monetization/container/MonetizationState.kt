/*
 * Closed set of monetization screen states: criteria, payments, a message dialog, idle, or an
 * unauthorized-access error.
 */
package com.solbeno.whatstory.ui.settings.monetization.container

import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException

sealed class MonetizationState {
    object ShowCriteriaState : MonetizationState()
    object ShowPaymentsState : MonetizationState()
    /**
     * fid and action default to null, so callers may pass only title, content and tag.
     */
    data class ShowMessageDialogState(
        val title: Int,
        val content: Int,
        val tag: String,
        val fid: Int? = null,
        val action: Int? = null
    ) : MonetizationState()

    object DoNothingState : MonetizationState()
    data class DataQueryingErrorState(val exception: UnauthorizedAccessException) : MonetizationState()
}
