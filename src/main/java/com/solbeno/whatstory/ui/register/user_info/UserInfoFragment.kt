/*
 * Registration screen that collects the user's gender, birth date and profile image, with the
 * logic held in UserInfoViewModel and the screen reacting to its UserInfoState stream.
 * onCreateView inflates the layout once and caches it; initUi checks the login data shared by the
 * register activity, builds the view model from it and starts observing state, and render turns
 * each state into a dialog, an adapter update or an activity launch. Picking an image goes from
 * the selector dialog to the gallery or camera, after permission checks, and the results come back
 * through onActivityResult to the view model. A CropUserImgState then opens the cropper, whose
 * result returns through the same gallery branch. On back press the user is asked whether to
 * leave; answering yes signs out and lets back proceed.
 */
package com.solbeno.whatstory.ui.register.user_info

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.chip.Chip
import com.solbeno.whatstory.R
import com.solbeno.whatstory.activities.PrivacyPolicyActivity
import com.solbeno.whatstory.activities.TermsOfServiceActivity
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.databinding.FragmentUserInfoBinding
import com.solbeno.whatstory.fragments.OnBackPressedListener
import com.solbeno.whatstory.internal.exceptions.LoginDataNotExistsException
import com.solbeno.whatstory.internal.exceptions.LoginDataTypeMismatchException
import com.solbeno.whatstory.ui.dialog.image_selector.ImageSelectorDialogFragment
import com.solbeno.whatstory.ui.dialog.message.MessageDialogFragment
import com.solbeno.whatstory.ui.dialog.progress.ProgressDialogFragment
import com.solbeno.whatstory.ui.dialog.question.QuestionDialogFragment
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryActivity
import com.solbeno.whatstory.ui.gallery.media.container.MediaGallerySettings
import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperActivity
import com.solbeno.whatstory.ui.main.container.MainActivity
import com.solbeno.whatstory.ui.register.container.RegisterSharedViewModel
import com.solbeno.whatstory.ui.register.models.LoginData
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.factory

/** Asks about the user info such as gender, birth day and profile image */
class UserInfoFragment : Fragment(), DIAware,
    ImageSelectorDialogFragment.OnDialogInteractionListener,
    MessageDialogFragment.MessageDialogListener,
    OnBackPressedListener, QuestionDialogFragment.OnQuestionDialogInteractionListener {

    override val di by closestDI()
    /**
     * Injected factory function that builds a UserInfoViewModelFactory for a given LoginData, so
     * the view model is created with the login data taken from the shared model in initUi.
     */
    private val viewModelFactory: ((@JvmSuppressWildcards LoginData) ->
    @JvmSuppressWildcards UserInfoViewModelFactory) by factory()
    /**
     * Shared with the hosting activity through activityViewModels, so loginData set earlier in the
     * register flow is visible here.
     */
    private val model by activityViewModels<RegisterSharedViewModel>()
    private val mPermissions: Permissions = Permissions()

    /**
     * Assigned only in initUi, during the first onCreateView; a callback reaching it before then
     * would throw UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: UserInfoViewModel
    /**
     * Cached root view; once set, later onCreateView calls return it rather than inflating and
     * binding again, so initUi runs only once per fragment instance.
     */
    private var userInfoView: View? = null
    /**
     * Holds the first adapter received from the view model; it stays null until
     * InitDaysAdapterState is rendered.
     */
    private var daysAdapter: ArrayAdapter<String>? = null
    private var progressDialog: ProgressDialogFragment? = null
    private var imgSelectorDialog: ImageSelectorDialogFragment? = null
    /**
     * While true, back presses are intercepted by a confirmation question; onYesPressed sets it to
     * false so the next back press is not intercepted.
     */
    private var resumeVerification: Boolean = true

    //region LifeCycle
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // On a repeated call the cached view is reused and only the view model state is reset, so
        // the screen comes back in the idle DoNothingState rather than in whatever state was last
        // held.
        var rootView = userInfoView
        if (rootView == null) {
            val binding = FragmentUserInfoBinding.inflate(inflater, container, false)
            initUi(binding.root)
            // Setting the lifecycle owner lets the layout's binding expressions observe LiveData
            // exposed by the view model.
            binding.lifecycleOwner = this
            binding.model = viewModel
            rootView = binding.root
            userInfoView = rootView
        } else {
            //  Resetting the state before showing fragment view
            viewModel.resetToNothingState()
        }

        return rootView
    }
    //endregion

    //region Init UI and ViewModel

    /**
     * Init views and corresponding view model
     *
     */
    private fun initUi(root: View) {
        // Preconditions for this screen: login data must already be set and must not be phone
        // number login data, otherwise an exception is thrown from onCreateView.
        if (!model.isLoginDataInit()) {
            throw LoginDataNotExistsException()
        }
        if (model.loginData is LoginData.PhoneNumberLoginData) {
            throw LoginDataTypeMismatchException()
        }
        val loginData = model.loginData

        // Init viewModel
        val factory = viewModelFactory(loginData)
        // Scoped to this fragment; the factory is used only when no UserInfoViewModel exists yet
        // in this fragment's ViewModelStore.
        viewModel = ViewModelProvider(this, factory).get(UserInfoViewModel::class.java)
        // Resetting the state before show fragment view
        viewModel.resetToNothingState()

        //  Get view model state
        val view0 = root.findViewById<AutoCompleteTextView>(R.id.user_info_birth_day)
        val view1 = root.findViewById<AutoCompleteTextView>(R.id.user_info_birth_month)
        val view2 = root.findViewById<AutoCompleteTextView>(R.id.user_info_birth_year)
        // The three birth date fields are handed to the view model, which returns the LiveData of
        // screen states.
        val viewModelState = viewModel.getUserInfoState(view0, view1, view2)
        // The hasObservers guard avoids registering render a second time on a view model that is
        // already observed; the observer is bound to the fragment's lifecycle, not the view's.
        if (!viewModelState.hasObservers()) {
            viewModelState.observe(this, ::render)
        }

        // Init chips
        initChoicesChips(root)
    }

    /**
     * Render views based on UserInfoState
     *
     * @param userInfoState The state to render
     */
    private fun render(userInfoState: UserInfoState) {
        // Each state maps to exactly one UI action; DoNothingState deliberately does nothing and
        // is the state used after a reset.
        when (userInfoState) {
            is UserInfoState.ShowMessageDialogState -> {
                with(userInfoState) {
                    showMessage(title, content, tag, fid, action)
                }
            }
            UserInfoState.ShowProgressDialogState -> {
                showProgressDialog()
            }
            UserInfoState.CancelProgressDialogState -> {
                cancelProgressDialog()
            }
            UserInfoState.LoginProcessCompletedState -> {
                onLoginProcessCompleted()
            }
            UserInfoState.OpenAgreementTermsState -> {
                openAgreementTerms()
            }
            UserInfoState.OpenAgreementPrivacyState -> {
                openAgreementPrivacy()
            }
            is UserInfoState.InitDaysAdapterState -> {
                initDaysAdapter(userInfoState.adapter)
            }
            UserInfoState.NotifyDaysAdapterState -> {
                notifyDaysAdapter()
            }
            UserInfoState.SelectUserImgClickedState -> {
                onUserImgClicked()
            }
            is UserInfoState.CropUserImgState -> {
                cropImage(userInfoState.uri)
            }
            UserInfoState.DoNothingState -> {
            }
        }
    }

    /**
     * On user image clicked show a dialog with two choices(camera/gallery)
     * to choose image from.
     */
    private fun onUserImgClicked() {
        // When the fragment is detached activity is null and no dialog is shown.
        activity?.let {
            val fragmentManager: FragmentManager = it.supportFragmentManager

            // The dialog is created once and reused; the isAdded check keeps repeated taps from
            // showing it twice.
            if (imgSelectorDialog == null) {
                val title: String = getString(R.string.img_selector_profile_title);
                imgSelectorDialog = ImageSelectorDialogFragment
                    .newInstance(title, R.id.reg_navigation_fragment, true)
            }

            imgSelectorDialog?.let {
                if (!it.isAdded) {
                    val tag = "profile_dialog_fragment"
                    it.show(fragmentManager, tag)
                }
            }
        }
    }

    private fun notifyDaysAdapter() {
        daysAdapter?.notifyDataSetChanged()
    }

    /**
     * Only the first adapter is kept, so later InitDaysAdapterState values are ignored;
     * notifyDaysAdapter does nothing until this has run.
     */
    private fun initDaysAdapter(adapter: ArrayAdapter<String>) {
        if (daysAdapter == null) {
            daysAdapter = adapter
        }
    }

    /**
     * Start Main activity in a new task
     *
     */
    private fun onLoginProcessCompleted() {
        activity?.let {
            val context = it.applicationContext
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK with CLEAR_TASK removes the registration task, so pressing back in
            // MainActivity does not return to this screen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            it.startActivity(intent)
        }
    }

    private fun openAgreementPrivacy() {
        val intent = Intent(activity, PrivacyPolicyActivity::class.java)
        startActivity(intent)
    }

    private fun openAgreementTerms() {
        val intent = Intent(activity, TermsOfServiceActivity::class.java)
        startActivity(intent)
    }

    /**
     * Initialize Gender chips
     *
     * @param root The root view
     */
    private fun initChoicesChips(root: View) {
        val maleChip = root.findViewById<Chip>(R.id.user_info_gender_male)
        // The view model itself is the checked-change listener for both gender chips.
        maleChip.setOnCheckedChangeListener(viewModel)

        val femaleChip = root.findViewById<Chip>(R.id.user_info_gender_female)
        femaleChip.setOnCheckedChangeListener(viewModel)
    }
    //endregion

    //region DialogInteractionListener Implementation

    /**
     * Open image gallery
     *
     */
    override fun selectGalleryImage() {
        // Runtime permission checks apply only from API 23; on older versions the gallery opens
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Check read permission
            val readStoragePermission: Boolean = mPermissions
                .checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)

            if (!readStoragePermission) {
                // Request permission
                val permissions: Array<String> = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                val requestCode = Permissions.READ_EXTERNAL_STORAGE_CODE
                requestPermissions(permissions, requestCode)
                // The gallery is not opened here; onRequestPermissionsResult opens it if the read
                // permission is granted.
                return
            }
        }

        openImageGallery();
    }

    /**
     * Open camera to take image
     *
     */
    override fun selectCameraImage() {
        // The camera is launched through the view model once permissions are available; the same
        // launch is repeated from onRequestPermissionsResult when a camera request code is
        // granted.
        mPermissions.getCameraAndReadWritePermissions(this) {
            // Open camera to capture image
            viewModel.getImageThroughCamera(this);
        }
    }

    private fun openImageGallery() {
        // Show image gallery
        val settings = MediaGallerySettings(true, 0)
        MediaGalleryActivity.openImageGallery(this, requireActivity(), settings);
    }

    override fun removeCurrentImage() {
        // Remove the current user image
        viewModel.removeUserImage()
    }
    //endregion

    //region MessageDialogInteractionListener
    /**
     * Crop image captured or select from gallery
     *
     * @param uri Uri of the captured or selected image
     */
    private fun cropImage(uri: Uri) {
        ImageCropperActivity.cropImage(
                this,
                requireActivity(),
                uri,
                0
        )
    }

    /**
     * Show a message dialog
     *
     * @param title Message dialog title resource id
     * @param content Message dialog content resource id
     * @param tag The tag of the dialog fragment
     */
    private fun showMessage(title: Int, content: Int, tag: String, fid: Int? = null,
                            action: Int? = null) {
        activity?.let {
            val fragmentManager: FragmentManager = it.supportFragmentManager

            val titleStr: String = getString(title)
            val contentStr = getString(content)
            val fragment: MessageDialogFragment = MessageDialogFragment.newInstance(
                    titleStr, contentStr, action, fid)
            fragment.show(fragmentManager, tag)
        }
    }

    /**
     * Show a progress dialog with specific title and content
     *
     */
    private fun showProgressDialog() {
        activity?.let {
            val fragmentManager: FragmentManager = it.supportFragmentManager

            val title: String = getString(R.string.user_info_progress_title)
            val content = getString(R.string.loading_data)
            // Each call creates a new dialog and overwrites the reference, so cancelProgressDialog
            // reaches only the most recently shown one.
            progressDialog = ProgressDialogFragment.newInstance(title, content)
            progressDialog?.show(fragmentManager, "progress_dialog_fragment")
        }
    }

    /**
     * Cancel progress dialog
     *
     */
    private fun cancelProgressDialog() {
        // Nothing happens when no progress dialog was shown or its dialog is already gone.
        progressDialog?.let {
            it.dialog?.cancel()
        }
    }
    //endregion

    //region Permission and Activity Result Implementation
    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // If request is cancelled, the result arrays are empty.
        if (grantResults.isNotEmpty()) {
            when (requestCode) {
                // Camera permission requests
                Permissions.READ_WRITE_CAMERA_CODE, Permissions.CAMERA_WRITE_CODE -> {
                    // Both camera request codes share one path: open the camera on grant,
                    // otherwise show a message whose text depends on shouldShowWarn, the rejected
                    // text when it is true and the do-not-show-again text when it is false.
                    if (mPermissions.checkPermissions(grantResults)) {
                        // Open camera to capture image
                        viewModel.getImageThroughCamera(this);
                    } else {
                        if (mPermissions.shouldShowWarn(permissions, activity)) {
                            showMessage(R.string.gen_insufficient_permissions_title,
                                    R.string.gen_camera_rejected_msg,
                                    INSUFFICIENT_PERMISSIONS);
                        } else {
                            showMessage(R.string.gen_insufficient_permissions_title,
                                    R.string.gen_camera_do_not_show_again_msg,
                                    INSUFFICIENT_PERMISSIONS);
                        }
                    }
                }
                // Gallery read permission request
                Permissions.READ_EXTERNAL_STORAGE_CODE -> {
                    // Open gallery if read permission has been granted
                    if (mPermissions.checkPermissions(grantResults)) {
                        openImageGallery();
                    } else {
                        // Same choice as for the camera: shouldShowWarn selects between the
                        // rejected and the do-not-show-again gallery messages.
                        if (mPermissions.shouldShowWarn(permissions, activity)) {
                            showMessage(R.string.gen_insufficient_permissions_title,
                                    R.string.gen_gallery_rejected_msg,
                                    INSUFFICIENT_PERMISSIONS);
                        } else {
                            showMessage(R.string.gen_insufficient_permissions_title,
                                    R.string.gen_gallery_do_not_show_again_msg,
                                    INSUFFICIENT_PERMISSIONS);
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Gallery and cropper results both go to resolveGalleryResult; the remaining literal code
        // goes to resolveCameraResult, and any other request code is ignored.
        when (requestCode) {
            MediaGalleryActivity.IMAGE_GALLERY_REQUEST_CODE, ImageCropperActivity.IMAGE_CROPPER_REQUEST_CODE -> {
                viewModel.resolveGalleryResult(resultCode, data);
            }
            43 -> {
                viewModel.resolveCameraResult(resultCode, data);
            }
        }
    }
    //endregion

    //region Companion Object
    companion object {
        /**
         * Fragment tags for the question dialog and for permission warning messages.
         */
        private const val ASKING_QUESTION = "asking_question"
        private const val INSUFFICIENT_PERMISSIONS = "insufficient_permissions"
    }
    //endregion

    //region QuestionDialogInteractionListener Implementation
    /**
     * Show a question dialog
     *
     */
    private fun showQuestion(title: Int, content: Int, fid: Int) {
        // Shows the leave-registration question under a fixed tag; the fid value is passed through
        // to the dialog.
        activity?.let {
            val fragmentManager: FragmentManager = it.supportFragmentManager

            val titleStr: String = getString(title)
            val contentStr = getString(content)
            val fragment: QuestionDialogFragment = QuestionDialogFragment.newInstance(
                    titleStr, contentStr, fid)
            fragment.show(fragmentManager, ASKING_QUESTION)
        }
    }

    override fun onYesPressed() {
        // Cleared before the back press is triggered, so handleOnBackPressed returns false from
        // now on and the question is not shown again.
        resumeVerification = false
        viewModel.signOut()
        activity?.onBackPressed()
    }

    override fun onNoPressed() {
        // Nothing to do
    }

    /**
     * Cancelling the dialog is handled like pressing OK, which does nothing.
     */
    override fun onCancel(action: Int) {
        onOkClicked(action)
    }
    //endregion

    //region OnBackPressedListener Implementation
    override fun handleOnBackPressed(): Boolean {
        // The question is shown only while the flag is true; after Yes, false is returned and no
        // dialog appears.
        if (resumeVerification) {
            showQuestion(R.string.gen_warning_title, R.string.user_info_complete_login_que,
                    R.id.reg_navigation_fragment)
        }

        return resumeVerification
    }
    //endregion

    //region MessageDialogListener Implementation
    override fun onOkClicked(action: Int) {
        // Nothing to do
    }
    //endregion
}
