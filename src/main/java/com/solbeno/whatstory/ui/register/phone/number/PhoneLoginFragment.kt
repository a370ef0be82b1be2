/*
 * Runs the phone-login screen, where the user picks a country from a dropdown and types a number.
 * The view is inflated and bound once, then reused when the view is created again. initUi builds
 * the view model and observes its state, and render turns each state into navigation, focus or a
 * dialog. A verified number is stored in the activity-shared model before navigating. While the
 * number field has text, a back press asks for confirmation first; onYesPressed clears the field
 * and repeats the back press.
 */
package com.solbeno.whatstory.ui.register.phone.number

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.solbeno.whatstory.R
import com.solbeno.whatstory.databinding.FragmentPhoneLoginBinding
import com.solbeno.whatstory.fragments.OnBackPressedListener
import com.solbeno.whatstory.ui.dialog.message.MessageDialogFragment
import com.solbeno.whatstory.ui.dialog.question.QuestionDialogFragment
import com.solbeno.whatstory.ui.register.container.RegisterSharedViewModel
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class PhoneLoginFragment : Fragment(),
    QuestionDialogFragment.OnQuestionDialogInteractionListener,
    OnBackPressedListener, DIAware {
    override val di: DI by closestDI()

    private val model: RegisterSharedViewModel by activityViewModels()

    private val viewModelFactory: PhoneLoginViewModelFactory by instance()
    private lateinit var viewModel: PhoneLoginViewModel

    private var phoneLoginView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The cached view is reused, so the state is reset first, as initUi does, so the reused
        // view starts from the reset state rather than the last one rendered.
        if (phoneLoginView != null) {
            viewModel.resetToNothingState()
        }
        if (phoneLoginView == null) {
            val binding = FragmentPhoneLoginBinding.inflate(inflater, container, false)
            with(binding.root) {
                initUi(this)
            }
            with(binding) {
                lifecycleOwner = this@PhoneLoginFragment
                model = viewModel
                phoneLoginView = root
            }
        }
        return phoneLoginView
    }

    private fun initUi(root: View) {
        // The view model is scoped to this fragment, unlike the model, which is shared with the
        // activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            PhoneLoginViewModel::class.java
        )
        viewModel.resetToNothingState()
        val menuView = root.findViewById<AutoCompleteTextView>(R.id.phone_countries_dropdown)

        viewModel.getPhoneLoginState(menuView).apply {
            // The same observable may come back on a later call, and a second observer would
            // render every state twice.
            if (!hasObservers()) {
                observe(this@PhoneLoginFragment, ::render)
            }
        }
    }

    private fun render(phoneLoginState: PhoneLoginState) {
        when (phoneLoginState) {
            is PhoneLoginState.VerifyPhoneNumberState -> {
                verifyPhoneNumber(phoneLoginState.phoneNumber)
            }

            is PhoneLoginState.MenuItemSelectedState -> {
                onMenuItemSelected()
            }
            PhoneLoginState.DoNothingState -> {

            }
            is PhoneLoginState.ShowMessageDialogState -> {
                showMessage(phoneLoginState.title, phoneLoginState.content)
            }
        }
    }

    private fun onMenuItemSelected() {
        // The !! throws if the state arrives while the fragment has no view.
        view?.findViewById<TextInputLayout>(R.id.phone_sim_number_layout)!!.requestFocus()
    }

    private fun verifyPhoneNumber(phoneNumber: String) {
        // The number is stored before navigating, so the verification destination can read it from
        // the shared model.
        model.setPhoneNumberLoginData(phoneNumber)
        findNavController().navigate(R.id.phone_to_verifyPhone)
    }

    private fun showMessage(title: Int, content: Int) {
        // Nothing is shown while the fragment is not attached to an activity.
        activity?.supportFragmentManager?.run {
            MessageDialogFragment.newInstance(
                getString(title),
                getString(content)
            ).show(
                this,
                WARNING_DIALOG_TAG
            )
        }
    }

    private fun showQuestion(title: Int, content: Int, fid: Int) {
        activity?.supportFragmentManager?.run {
            QuestionDialogFragment.newInstance(
                getString(title),
                getString(content),
                fid
            ).show(
                this,
                WARNING_DIALOG_TAG
            )
        }
    }

    companion object {
        private const val WARNING_DIALOG_TAG = "warning_dialog"
    }

    override fun handleOnBackPressed(): Boolean {
        // Returns false to let the default back handling run, and true when it is consumed.
        // Example: an empty field returns false; with "555" a question dialog opens and true is
        // returned.
        return view?.findViewById<TextInputLayout>(R.id.phone_sim_number_layout)!!.run {
            val textValue = view?.findViewById<TextInputLayout>(R.id.phone_sim_number_layout)
                ?.editText?.text

            if (textValue.isNullOrEmpty()) {
                false

            } else {
                showQuestion(
                    R.string.gen_warning_title,
                    R.string.user_info_complete_login_que, R.id.reg_navigation_fragment
                )
                true

            }
        }
    }

    /**
     * Choosing no leaves the typed number and the screen as they are.
     */
    override fun onNoPressed() {

    }

    override fun onYesPressed() {
        // The field is cleared first, so the repeated back press sees empty text, returns false
        // and leaves the screen instead of asking again.
        view?.findViewById<TextInputLayout>(R.id.phone_sim_number_layout)!!.editText?.text?.clear()
        activity?.onBackPressed()
    }
}
