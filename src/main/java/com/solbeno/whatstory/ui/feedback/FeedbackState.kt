/*
 * Lists the states the feedback dialog passes through. PartialState wraps the current one and
 * holds the FeedbackWriting to send, defaulting to currentState when that is one.
 */
package com.solbeno.whatstory.ui.feedback

sealed class FeedbackState {
    data class PartialState(
        var currentState: FeedbackState,
        var writingState: FeedbackWriting? = currentState as? FeedbackWriting
    ): FeedbackState()
    data class FeedbackWriting(var content: String) : FeedbackState()
    object FeedbackCancelClicked : FeedbackState()
    object FeedbackSending : FeedbackState()
    object FeedbackSent : FeedbackState()
    data class FeedbackSendingError(val exception: Exception?) : FeedbackState()
}
