/*
 * Shows a yes/no question dialog and reports the answer to a listener. newInstance puts the title,
 * the content and an optional fragment id in the arguments. onAttach picks the listener, initUI
 * builds the view model and observes its state, and render turns each state into a listener call
 * followed by cancelling the dialog. Clicks reach the view model through the bound layout, and the
 * state LiveData carries them back here.
 */
package com.solbeno.whatstory.ui.dialog.question

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.solbeno.whatstory.R
import com.solbeno.whatstory.databinding.QuestionDialogFragmentBinding
import com.solbeno.whatstory.internal.exceptions.DialogDataNotExistsException
import com.solbeno.whatstory.ui.dialog.question.QuestionDialogState.NoClickedState
import com.solbeno.whatstory.ui.dialog.question.QuestionDialogState.YesClickedState

class QuestionDialogFragment : DialogFragment() {

    /**
     * Stays null when neither the target fragment nor the host context implements the interface;
     * every call through it is then skipped.
     */
    private var listener: OnQuestionDialogInteractionListener? = null

    private lateinit var viewModel: QuestionDialogViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val fragment: Fragment? =
            this.arguments?.let {
                // -1 marks a missing id; newInstance without fid leaves the key out, so getInt
                // returns -1 and the lookup is skipped.
                val fragmentId = it.getInt("fragment_id", -1)

                if (fragmentId != -1) {
                    // Finds the navigation host in the activity, then the fragment with the given
                    // id among the host's children; a missing step, or a host that is not a
                    // NavHostFragment, yields null.
                    activity
                        ?.supportFragmentManager
                        ?.findFragmentById(R.id.reg_navigation_fragment)
                        ?.run {
                            (this as? NavHostFragment)
                                ?.childFragmentManager
                                ?.findFragmentById(fragmentId)
                        }
                } else
                    null

            }

        // Prefers the fragment found above; if none was found or it does not implement the
        // interface, falls back to the attaching context, usually the activity.
        listener =
            when (fragment){
                is OnQuestionDialogInteractionListener -> fragment
                else ->
                    when (context) {
                        is OnQuestionDialogInteractionListener -> context
                        else -> null
                    }
           }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil
            .inflate<QuestionDialogFragmentBinding>(
                inflater, R.layout.question_dialog_fragment, container, false
            )

        initUI()
        binding.lifecycleOwner = this
        binding.model = viewModel
        initWindow()

        return binding.root
    }

    private fun initWindow() {

        dialog?.apply {

            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    private fun initUI() {

        val title: String? = arguments?.getString(TITLE)
        val content: String? = arguments?.getString(CONTENT)

        if (title == null || content == null) {
            throw DialogDataNotExistsException()
        } else {
            val factory =
                QuestionDialogViewModelFactory(title, content)
            viewModel = ViewModelProvider(this, factory).get(QuestionDialogViewModel::class.java)
            viewModel.questionDialogState.apply {
                // The view model and the fragment outlive a view recreation, so onCreateView can
                // run again; adding an observer only when none exists stops one click from calling
                // the listener twice.
                if (!hasObservers()) observe(this@QuestionDialogFragment, ::render)
            }
        }
    }

    /**
     * The when needs no else branch because the sealed state has exactly these two objects.
     */
    private fun render(dialogState: QuestionDialogState) = when(dialogState) {
        YesClickedState -> onYesClicked()
        NoClickedState -> onNoClicked()
    }

    private fun onNoClicked() {
        listener?.onNoPressed()
        // Cancelling dismisses the dialog after the listener has run; the dialog stays cancelable,
        // so a back press closes it without any listener call.
        dialog?.cancel()
    }

    private fun onYesClicked() {
        listener?.onYesPressed()
        dialog?.cancel()
    }

    companion object {

        private const val TITLE = "title"
        private const val CONTENT = "content"

        /**
         * When fid is given, it names the fragment inside the navigation host that should receive
         * the answer.
         */
        @JvmStatic
        fun newInstance(
            title: String, content: String, fid: Int? = null
        ) =
            QuestionDialogFragment().apply {

                arguments =
                    Bundle().apply {
                        putString(TITLE, title)
                        putString(CONTENT, content)
                        fid?.let {
                            putInt("fragment_id", it)
                        }
                    }
            }
    }

    interface OnQuestionDialogInteractionListener {
        fun onYesPressed()
        fun onNoPressed()
    }
}
