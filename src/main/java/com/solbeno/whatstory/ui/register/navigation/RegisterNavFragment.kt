package com.solbeno.whatstory.ui.register.navigation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.firebase.auth.AuthCredential
import com.solbeno.whatstory.R
import com.solbeno.whatstory.databinding.FragmentRegisterNavBinding
import com.solbeno.whatstory.ui.dialog.message.MessageDialogFragment
import com.solbeno.whatstory.ui.dialog.progress.ProgressDialogFragment
import com.solbeno.whatstory.ui.main.container.MainActivity
import com.solbeno.whatstory.ui.register.container.RegisterSharedViewModel
import com.solbeno.whatstory.ui.register.models.FacebookUser
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * Registration entry screen. It renders RegisterNavState changes as dialogs, navigation or login
 * launches, and passes login data to later screens through RegisterSharedViewModel.
 */
class RegisterNavFragment : Fragment(), DIAware {

    /**
     * DIAware Interface Implementation.
     */
    override val di: DI by closestDI()

    /**
     * View Model Factory for the registration navigation view model.
     */
    private val viewModelFactory: RegisterNavViewModelFactory by instance()

    /**
     * Registration navigation view model.
     */
    private lateinit var viewModel: RegisterNavViewModel

    /**
     * Registration View Model for sharing data between fragments.
     */
    private val model : RegisterSharedViewModel by activityViewModels()

    /**
     * Registration navigation fragment View object.
     */
    private var registerNavView : View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The view is built once and kept across onCreateView calls, so returning from the back
        // stack reuses it. Resetting here stops the last navigation or dialog state from being
        // delivered again and repeating its action.
        if (registerNavView != null) {
            viewModel.resetToNothingState()
        }else {

            val binding = FragmentRegisterNavBinding.inflate(inflater, container, false)

            // initUi assigns the lateinit viewModel, so it must run before binding.model reads it.
            // Otherwise an UninitializedPropertyAccessException is thrown.
            initUi()

            // The binding observes with the fragment's lifecycle rather than a view lifecycle,
            // which matches the view being kept and reused.
            binding.lifecycleOwner = this
            binding.model = viewModel

            registerNavView = binding.root
        }

        return registerNavView
    }

    /**
     * This function initializes registration navigation ui. Setup registration navigation view model and live data with its observer.
     */
    private fun initUi() {

        viewModel = ViewModelProvider(this,viewModelFactory).get(RegisterNavViewModel::class.java)
        // The state is reset before the observer is attached, so a state left in a surviving view
        // model is not rendered on first observe.
        viewModel.resetToNothingState()

        val registerNavState = viewModel.getRegisterNavState(requireContext())
        // The observer is owned by the fragment, not the view, and stays registered across view
        // recreation. The check keeps a second observer from running render twice per state.
        if (!registerNavState.hasObservers()){
            registerNavState.observe(this, ::render)
        }
    }

    /**
     * This function is registered as an observer to live data and called if its state is changed
     * @param state is a state of registration navigation screen.
     */
    private fun render(state: RegisterNavState) {

        when (state) {

            /**
             * If state is ShowMessageDialogState
             * then we want to show the message dialog.
             */
            is RegisterNavState.ShowMessageDialogState -> {
                showMessageDialog(state.title,state.content)
            }

            /**
             * If state is RegisterNavigateToMobileNumberState
             * then we want to open mobile number registration screen.
             */
            RegisterNavState.RegisterNavigateToMobileNumberState -> {
                navigateToMobileNumber()
            }

            /**
             * If state is RegisterNavToResetPasswordState
             * then we want to open password reset screen.
             */
            RegisterNavState.RegisterNavToResetPasswordState -> {
                navigateToResetPassword()
            }

            /**
             * If state is RegisterOpenGoogleLoginDialogState
             * then we want to open google account registration dialog.
             */
            is RegisterNavState.RegisterOpenGoogleLoginDialogState -> {
                openGoogleLoginDialog(state.googleSignInIntent)
            }

            /**
             * If state is RegisterNavigateToUserFormState
             * then we want open registration form screen.
             */
            is RegisterNavState.RegisterNavigateToUserFormState -> {
                navigateToUserForm(state.idToken,state.gmail,state.displayName)
            }

            /**
             * If state is RegisterNavToFBUserFormState
             * then we want to open registration form screen with retrieved data.
             */
            is RegisterNavState.RegisterNavToFBUserFormState -> {
                navigateToFBUserForm(state.token,state.fbUser)
            }

            /**
             * If state is RegisterNavToTwitterUserFormState
             * then we want to open registration form screen with retrieved twitter data.
             */
            is RegisterNavState.RegisterNavToTwitterUserFormState -> {
                navigateToTwitterUserForm(state.credential,state.profile)
            }

            /**
             * If state is RegisterNavToEmailPassUserFormState
             * then we want to open registration form screen with user's select email/password data.
             */
            is RegisterNavState.RegisterNavToEmailPassUserFormState -> {
                navigateToEmailPassUserForm(state.email,state.password)
            }

            /**
             * If state is RegisterOpenFaceLoginPageState
             * then we want to open registration dialog of facebook.
             */
            is RegisterNavState.RegisterOpenFaceLoginPageState -> {
                // The fragment is passed so the login result comes back through this fragment's
                // onActivityResult.
                viewModel.openFacebookLoginPage(this,state.loginBtn)
            }

            /**
             * If state is ShowProgressDialogState
             * then we want to show the progress dialog.
             */
            is RegisterNavState.ShowProgressDialogState -> {
                showProgressDialog(state.title)
            }

            /**
             * If state is LoginProcessCompletedState
             * then we want to open entry screen.
             */
            RegisterNavState.LoginProcessCompletedState -> {
                onLoginProcessCompleted()
            }

            /**
             * If state is CancelProgressDialogState
             * then we want to close the progress dialog.
             */
            RegisterNavState.CancelProgressDialogState -> {
                cancelProgressDialog()
            }

            /**
             * If state is RegisterDoNothingState
             * then we want to do nothing.
             */
            else -> {
                //do nothing
            }
        }
    }

    /**
     * This function opens progress dialog with title.
     * @param title is a dialog title.
     */
    private fun showProgressDialog(title : Int) {

        activity?.let {

            val dlgTitle = it.getString(title)
            val dlgMsg = it.getString(R.string.loading_data)

            val dialogFragment = ProgressDialogFragment.newInstance(
                dlgTitle,
                dlgMsg
            )

            // This tag must match the lookup in cancelProgressDialog, or the dialog cannot be
            // found to close it.
            dialogFragment.show(it.supportFragmentManager,"progress_dialog_fragment")
        }

    }

    /**
     * This function closes progress dialog.
     */
    private fun cancelProgressDialog() {

        val progressFragment = activity?.supportFragmentManager?.findFragmentByTag("progress_dialog_fragment") as? ProgressDialogFragment

        // If no progress dialog with that tag is showing, nothing happens.
        progressFragment?.dialog?.cancel()
    }

    /**
     * This function is called once login process is completed. Open the entry screen.
     */
    private fun onLoginProcessCompleted() {

        activity?.let {

            val intent = Intent(it.applicationContext, MainActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes the registration screens from the task, so Back
            // from MainActivity does not return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            it.startActivity(intent)
        }
    }

    /**
     * This function navigates to registration form screen with email and password.
     * @param email is user's email.
     * @param password is user's password.
     */
    private fun navigateToEmailPassUserForm(email: String, password: String) {

        model.setEmailPassLoginData(email,password)
        // The login data is put in the activity-scoped shared model before navigating, so the
        // destination can read it. Every provider path ends at this same destination.
        findNavController().navigate(R.id.regNav_to_resumeRegistration)

    }

    /**
     * This function navigates to registration form screen with facebook access token and user.
     * @param token is access token got from facebook registration.
     * @param fbUser is user's information retrieved from facebook.
     */
    private fun navigateToFBUserForm(token: String, fbUser: FacebookUser) {

        model.setFacebookLoginData(token,fbUser)
        findNavController().navigate(R.id.regNav_to_resumeRegistration)

    }

    /**
     * This function navigates to registration form screen with twitter credential and user information.
     * @param credential is twitter login credential.
     * @param profile is user's information retrieved from twitter login result credential.
     */
    private fun navigateToTwitterUserForm(credential: AuthCredential, profile: Map<String, Any>) {

        model.setTwitterLoginData(credential,profile)
        findNavController().navigate(R.id.regNav_to_resumeRegistration)

    }

    /**
     * This function navigates to registration form screen with gmail.
     * @param idToken is google id token retrieved from google registration.
     * @param gmail is user's gmail.
     * @param displayName is user's display name retrieved from google registration process.
     */
    private fun navigateToUserForm(idToken: String, gmail: String, displayName: String?) {

        model.setGoogleLoginData(idToken,gmail,displayName)
        findNavController().navigate(R.id.regNav_to_resumeRegistration)

    }

    /**
     * This function navigates to reset password screen.
     */
    private fun navigateToResetPassword() {

        // NavController.navigate throws when the current destination has no such action, for
        // example after a repeated tap once navigation already happened. Any exception is ignored
        // and the screen stays put.
        try {
            findNavController().navigate(R.id.regNav_to_resetPassword)
        }catch (_: Exception) {}
    }

    /**
     * This function navigates to mobile registration screen.
     */
    private fun navigateToMobileNumber() {

        try {
            findNavController().navigate(R.id.regNav_to_phone)
        }catch (_: Exception) {}

    }

    /**
     * This function opens message dialog for showing error messages.
     * @param title is dialog title.
     * @param content is a dialog content.
     */
    private fun showMessageDialog(title: Int, content: Int) {

        activity?.let {  
            
            val fragmentManager = it.supportFragmentManager

            val errMsgTitle = getString(title)
            val errMsgContent = getString(content)
            
            val errMsgFragment = MessageDialogFragment.newInstance(errMsgTitle,errMsgContent)
            
            // All error dialogs share this tag.
            errMsgFragment.show(fragmentManager, ERROR_OCCURRED)
        }
        
    }

    /**
     * This function opens google login dialog.
     */
    private fun openGoogleLoginDialog(googleSignInIntent : Intent) {

        // The result returns to onActivityResult with GOOGLE_LOGIN_DIALOG_CODE.
        startActivityForResult(googleSignInIntent,GOOGLE_LOGIN_DIALOG_CODE)
    }

    /**
     * This function is called when opened login dialog finished. It will forward result to corresponding view model.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only this request code is treated as Google sign-in. Every other code goes to the
        // Facebook forwarding, so this value must not clash with codes used there.
        if (requestCode == GOOGLE_LOGIN_DIALOG_CODE) {

            // A null data intent yields a failed task, so getResult throws and an error dialog is
            // shown.
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)

            try {

                // getResult throws ApiException on any sign-in failure. Status codes not listed
                // below, including a cancelled sign-in, show the generic error dialog.
                val result = task.getResult(ApiException::class.java)
                viewModel.completeLoginWithGoogle(result)

            } catch (e: ApiException) {

                when (e.statusCode) {

                    CommonStatusCodes.NETWORK_ERROR -> {

                        showMessageDialog(R.string.gen_network_error_title,R.string.network_gen_error_content)
                    }
                    CommonStatusCodes.TIMEOUT -> {

                        showMessageDialog(R.string.gen_network_error_title,R.string.reg_nav_time_out_error_content)
                    }
                    CommonStatusCodes.INTERRUPTED -> {

                        showMessageDialog(R.string.gen_error_msg_title,R.string.network_gen_error_content)
                    }
                    CommonStatusCodes.INVALID_ACCOUNT -> {

                        showMessageDialog(R.string.reg_nav_acc_error_title,R.string.reg_nav_invalid_acc_content)
                    }
                    else -> {
                        showMessageDialog(R.string.gen_error_msg_title,R.string.gen_error_msg_content)
                    }
                }
            }

        }else {

            viewModel.forwardResultToFacebook(requestCode,resultCode,data)
        }
    }

    /**
     * GOOGLE_LOGIN_DIALOG_CODE is compared against every activity result, and any other code is
     * treated as a Facebook result.
     */
    companion object {

        /**
         * Tag of the error message dialog.
         */
        private const val ERROR_OCCURRED = "error_occurred"

        /**
         * Request code of the google login dialog.
         */
        private const val GOOGLE_LOGIN_DIALOG_CODE = 53
    }

}
