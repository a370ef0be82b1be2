/*
 * Runs the phone code verification screen. It builds VerifyPhoneViewModel from the phone number
 * kept in the activity-shared RegisterSharedViewModel, observes the view model's state LiveData
 * and turns each state into one UI action: a Firebase verification request, a dialog, navigation,
 * or a restart into MainActivity. The inflated view is cached in verifyPhoneView, so a later
 * onCreateView reuses it and only resets the view model. Back presses first show a question
 * dialog; the dialog callbacks clear resume_verification and trigger back again so that the second
 * press goes through.
 */
package com.solbeno.whatstory.ui.register.phone.verify_number

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.solbeno.whatstory.R
import com.solbeno.whatstory.databinding.FragmentVerifyPhoneBinding
import com.solbeno.whatstory.fragments.OnBackPressedListener
import com.solbeno.whatstory.internal.exceptions.LoginDataNotExistsException
import com.solbeno.whatstory.internal.exceptions.LoginDataTypeMismatchException
import com.solbeno.whatstory.ui.dialog.message.MessageDialogFragment
import com.solbeno.whatstory.ui.dialog.progress.ProgressDialogFragment
import com.solbeno.whatstory.ui.dialog.question.QuestionDialogFragment
import com.solbeno.whatstory.ui.main.container.MainActivity
import com.solbeno.whatstory.ui.register.container.RegisterSharedViewModel
import java.util.concurrent.TimeUnit
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.factory

class VerifyPhoneFragment : Fragment(), DIAware,
    MessageDialogFragment.MessageDialogListener, QuestionDialogFragment.OnQuestionDialogInteractionListener,
    OnBackPressedListener
{
    override val di: DI by closestDI( )
    private val model: RegisterSharedViewModel by activityViewModels( )
    // Injected through Kodein; it turns the Params for a phone number into the factory that
    // ViewModelProvider uses.
    private val viewModelFactory: (VerifyPhoneViewModel.Params) -> VerifyPhoneViewModelFactory by factory( )
    // Assigned only in initUi, so any code that runs before the first inflation must not touch it.
    private lateinit var viewModel: VerifyPhoneViewModel
    private var verifyPhoneView: View? = null
    private var progressDialog: ProgressDialogFragment? = null

    companion object {
        const val RE_APPLICATION_PHONE = 0                             /* Dialog action. */
        const val GO_SIGN_IN_WITH_GOOGLE = 1                           /* Dialog action. */
        private const val ASKING_QUESTION = "asking_question"           /* Dialog tag. */
        private const val ERROR_OCCURRED = "error_occurred"             /* Dialog tag. */
    }


    /**
     * Whether pressing back should first ask the user before leaving the verification. */
    private var resume_verification: Boolean = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A cached view means initUi has already run and viewModel is assigned, so the reset here
        // is valid.
        if (verifyPhoneView != null) viewModel.resetToNothingState( )

        verifyPhoneView ?: run {
            val binding = FragmentVerifyPhoneBinding.inflate(inflater, container, false)
            val rootView = binding.root
            initUi(rootView)
            // Data binding expressions that read LiveData from the model only update with a
            // lifecycle owner set.
            binding.lifecycleOwner = this
            binding.model = viewModel
            verifyPhoneView = binding.root
        }

        return verifyPhoneView
    }

    private fun initUi(rootView: View) {

        // Fails fast with no phone number: if other login data exists, a type mismatch is thrown,
        // otherwise a not-exists error.
        if (model.isPhoneNumberInit( ).not( ))
            throw if (model.isLoginDataInit( )) LoginDataTypeMismatchException( )
            else LoginDataNotExistsException( )

        val number = model.phoneNumberLoginData.number
        val params = VerifyPhoneViewModel.Params(number)
        // Scoped to this fragment; once an instance exists, ViewModelProvider returns it and the
        // factory with the current params is not used again.
        viewModel = ViewModelProvider(this, viewModelFactory(params)).get(VerifyPhoneViewModel::class.java)
        viewModel.resetToNothingState( )
        // The hasObservers guard keeps a second observer from being added to the same LiveData;
        // null values are skipped.
        viewModel.getVerifyPhoneState( ).let { state ->
            if (state.hasObservers( ).not( )) state.observe(this) { render(it ?: return@observe ) }
        }
        // The view model itself handles editor actions from the code field.
        rootView.findViewById<EditText>(R.id.verification_code).setOnEditorActionListener(viewModel)
    }

    // As an expression returning Unit, this when must cover every state, so a new state type has
    // to be handled here.
    private fun render(state: VerifyPhoneState): Unit = when(state) {
        is VerifyPhoneState.ShowMessageDialogState -> showMessage(state.title, state.content, state.fid, state.action)
        is VerifyPhoneState.OpenUserFormState -> openUserForm(state.number, state.phoneCredential)
        is VerifyPhoneState.LoginProcessCompletedState -> onLoginProcessCompleted( )
        is VerifyPhoneState.ShowProgressDialogState -> showProgressDialog( )
        is VerifyPhoneState.CancelProgressDialogState -> cancelProgressDialog( )
        is VerifyPhoneState.VerifyPhoneNumberState -> verifyPhoneNumber(
            state.auth, state.phoneNumber, state.timeoutDuration, state.callbacks, state.resendingToken )
        is VerifyPhoneState.DoNothingState -> Unit
    }

    private fun verifyPhoneNumber(auth: FirebaseAuth,
                                  phoneNumber: String,
                                  timeoutDuration: Long,
                                  callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks,
                                  resendingToken: PhoneAuthProvider.ForceResendingToken?)
    {
        // The timeout is read in seconds; requireActivity throws if the fragment is not attached
        // when this state arrives.
        val builder = PhoneAuthOptions.newBuilder(auth)
            .setPhoneNumber(phoneNumber)                        /* Phone number to verify. */
            .setTimeout(timeoutDuration, TimeUnit.SECONDS)      /* Timeout and unit. */
            .setActivity(requireActivity( ))                    /* Activity (for callback). */
            .setCallbacks(callbacks)                            /* OnVerificationStateChangedCallbacks. */

        /* When the code is requested again, the token of the previous request is reused. */
        resendingToken?.let { builder.setForceResendingToken(it) }

        val options = builder.build( )
        PhoneAuthProvider.verifyPhoneNumber(options)
    }

    private fun openUserForm(number: String, phoneCredential: PhoneAuthCredential) {

        // The destination check stops a repeated state from navigating again once this screen is
        // no longer current.
        val navController = requireView().findViewById<View>(R.id.verify_phone_timer_btn).findNavController( )
        val currentDestination = navController.currentDestination
        if (currentDestination == null || currentDestination.id != R.id.verifyPhoneFragment) return

        // The credential goes into the activity-shared model before navigating, so it stays there
        // after this fragment is left.
        model.setPhoneLoginData(number, phoneCredential)
        navController.navigate(R.id.verifyPhone_to_resumeRegistration)
    }

    private fun showProgressDialog( ) {
        activity?.let {
            // The reference is kept so cancelProgressDialog can reach the shown dialog; showing
            // again overwrites it.
            progressDialog = ProgressDialogFragment.newInstance(
                it.getString(R.string.prepare_phone_sign_in), it.getString(R.string.loading_data) )
            progressDialog?.show(it.supportFragmentManager, "progress_dialog_fragment")
        }
    }

    private fun cancelProgressDialog( ) {
        // Does nothing if no dialog was shown or its Dialog is not created yet.
        progressDialog?.dialog?.cancel( )
    }

    private fun onLoginProcessCompleted( ) {
        activity?.let { activity ->
            val intent = Intent(activity.applicationContext, MainActivity::class.java)
            // Clearing the task removes the registration screens, so back from MainActivity cannot
            // return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(intent)
        }
    }

    private fun showQuestion(title: Int, content: Int, fid: Int) {
        this.activity?.supportFragmentManager?.let {
            QuestionDialogFragment.newInstance(getString(title), getString(content), fid).show(it, ASKING_QUESTION)
        }
    }

    // The action is handed to the dialog, which reports it back through onOkClicked or onCancel.
    private fun showMessage(title: Int, content: Int, fid: Int? = null, action: Int? = null) {
        activity?.supportFragmentManager?.let {
            MessageDialogFragment.newInstance(getString(title), getString(content), action, fid).show(it , ERROR_OCCURRED)
        }
    }

    // Dismissing the message dialog counts as pressing OK with the same action.
    override fun onCancel(action: Int): Unit = onOkClicked(action)

    override fun onOkClicked(action: Int) {
        when(action) {
            RE_APPLICATION_PHONE -> {
                // Cleared first so the back press below skips the question and leaves the screen.
                resume_verification = false
                activity?.onBackPressed( )
            }
            GO_SIGN_IN_WITH_GOOGLE -> {
                // Two navigateUp calls pop this screen and the destination before it.
                findNavController().navigateUp( )
                findNavController().navigateUp( )
            }
        }
    }

    // Returns resume_verification: true while the question is shown in place of leaving, false
    // once leaving has been confirmed.
    override fun handleOnBackPressed( ): Boolean {

        if (resume_verification) {
            showQuestion(R.string.gen_warning_title, R.string.user_info_complete_login_que, R.id.reg_navigation_fragment)
        }

        return resume_verification
    }

    override fun onYesPressed() {
        // Same path as RE_APPLICATION_PHONE: the flag is cleared, then back is dispatched again.
        resume_verification = false
        activity?.onBackPressed( )
    }

    override fun onNoPressed() { /* Nothing to do. */ }
}
