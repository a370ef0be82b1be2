/*
 * Keeps the feedback dialog's state in one LiveData of PartialState and sends non-blank text
 * through the repository. Send and cancel set currentState on the existing PartialState and then
 * reassign it, so observers are notified.
 */
package com.solbeno.whatstory.ui.feedback

import android.widget.EditText
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.ui.feedback.FeedbackState.FeedbackWriting
import com.solbeno.whatstory.ui.feedback.FeedbackState.PartialState
import kotlin.jvm.JvmStatic

class FeedbackViewModel(private val repository: FlamesCloudRepository): ViewModel(){

    val feedbackState = MutableLiveData(PartialState(FeedbackWriting("")))

    fun onSendClicked(){

        // Nothing happens without a writingState. Blank text such as "   " becomes a
        // FeedbackSendingError carrying EMPTY_CONTENT.
        feedbackState.value?.writingState?.run {
            if (!content.isBlank()) {

                feedbackState.value = feedbackState.value?.also {ps ->
                    ps.currentState = FeedbackState.FeedbackSending
                }
                // If sendFeedback returns null, the state stays FeedbackSending. Otherwise
                // completion sets FeedbackSent or an error with the task's exception.
                repository.sendFeedback(content)?.addOnCompleteListener {
                    feedbackState.value = feedbackState.value?.also { ps ->
                        ps.currentState = if (it.isSuccessful)
                            FeedbackState.FeedbackSent
                        else FeedbackState.FeedbackSendingError(it.exception)
                    }
                }
                return
            }
            feedbackState.value = feedbackState.value?.also {ps ->
                ps.currentState = FeedbackState.FeedbackSendingError(Exception(EMPTY_CONTENT))

            }
        }
    }

    fun onCancelClicked(){
        feedbackState.value = feedbackState.value?.also{fs ->
            fs.currentState = FeedbackState.FeedbackCancelClicked
        }
    }

    companion object{
        @JvmStatic
        @BindingAdapter("android:text")
        fun setFeedback(editor: EditText, feedbackState: PartialState){
            feedbackState.writingState?.let {
                // The text is only set when it differs, so an equal value does not reset the
                // editor.
                if (editor.text.toString() != it.content) {
                    editor.setText(it.content)
                }
            }
        }
        @JvmStatic
        @InverseBindingAdapter(attribute = "android:text")
        fun getFeedback(editor: EditText): PartialState{
            // Typed text comes back as a new PartialState whose current and writing state are the
            // same FeedbackWriting.
            return PartialState(FeedbackWriting(editor.text.toString()))
        }

        const val EMPTY_CONTENT = "Empty"
    }

}
