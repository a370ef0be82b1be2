/*
 * Shows a full-screen feedback dialog that cannot be dismissed by back press or outside touch,
 * driven by a FeedbackViewModel built from a factory supplied by Kodein. Data binding hands the
 * layout the view model, so typed text and button clicks flow into it. State changes flow back
 * through render, which observes the view model's LiveData and reads the currentState inside each
 * PartialState. That currentState switches the dialog between its sending, error, sent and
 * cancelled displays.
 */
package com.solbeno.whatstory.ui.feedback

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.button.MaterialButton
import com.solbeno.whatstory.R
import com.solbeno.whatstory.databinding.FragmentFeedbackBinding
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class FeedbackFragment : DialogFragment(), DIAware {
    override val di: DI by closestDI()

    private val viewModelFactory: FeedbackViewModelFactory by instance()
    private lateinit var viewModel: FeedbackViewModel
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Title is removed and cancelling is disabled, so the dialog closes only through
        // cancelDialog, after a cancel click or a successful send.
        setStyle(STYLE_NO_TITLE, theme)
        setCancelable(false)

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding: FragmentFeedbackBinding = DataBindingUtil.inflate(inflater, com.solbeno.whatstory.R.layout.fragment_feedback, container, false)
        viewModel = ViewModelProvider(this, viewModelFactory)[FeedbackViewModel::class.java]

        // Observed with viewLifecycleOwner so render stops once the view is destroyed, since its
        // helpers call requireView.
        viewModel.feedbackState.observe(viewLifecycleOwner, ::render)

        binding.lifecycleOwner = this
        binding.model = viewModel

        // Full-size window with a transparent background, so the layout itself draws everything
        // visible.
        dialog?.run {
            window?.run {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }

        return binding.root
    }

    /**
     * A nested PartialState is unwrapped by recursing on it, and FeedbackWriting only logs the
     * text. Any other state drives a UI change.
     */
    private fun render(partialState: FeedbackState.PartialState) {
        partialState.currentState.let {
            if (it is FeedbackState.PartialState)
                render(it)
            else if(it is FeedbackState.FeedbackWriting)
                Log.e("BindingTracing", it.content)
            else if (it == FeedbackState.FeedbackCancelClicked) {
                cancelDialog()
            } else if (it == FeedbackState.FeedbackSending) {
                displaySendingUi()
            } else if (it == FeedbackState.FeedbackSent) {
                onFeedbackSent()
            } else if (it is FeedbackState.FeedbackSendingError) {
                displayErrorUi(it.exception)
            }
        }
    }

    private fun onFeedbackSent(){
        // The toast and the close both happen only while a context is attached.
        context?.let {
            Toast.makeText(it, R.string.feedback_sent_message, Toast.LENGTH_LONG).show()
            cancelDialog()
        }
    }

    private fun displayErrorUi(error: Exception?){

        displaySendingUi(false)
        // If the message equals EMPTY_CONTENT, the editor shows feedback_content_error. Any other
        // failure, including a null exception, gets the generic error text.
        requireView().findViewById<EditText>(R.id.feedback_editor).error = getString(if (error?.message == FeedbackViewModel.EMPTY_CONTENT)
            R.string.feedback_content_error
        else
            R.string.gen_error_msg_content)

    }

    /**
     * Passing true disables the editor and send button and shows the progress bar. Passing false,
     * as displayErrorUi does, re-enables input and hides it.
     */
    private fun displaySendingUi(display: Boolean = true){

        requireView().findViewById<EditText>(R.id.feedback_editor).isEnabled = !display
        requireView().findViewById<MaterialButton>(R.id.feedback_send_btn).isEnabled = !display

        requireView().findViewById<ProgressBar>(R.id.feedback_sending_progress).visibility = if (display){
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun cancelDialog(){
        dialog?.cancel()
    }
}
