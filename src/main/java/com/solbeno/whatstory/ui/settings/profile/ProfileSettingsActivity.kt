package com.solbeno.whatstory.ui.settings.profile

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.databinding.ActivityProfileSettingsBinding
import com.solbeno.whatstory.ui.dialog.image_selector.ImageSelectorDialogFragment
import com.solbeno.whatstory.ui.dialog.message.MessageDialogFragment
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryActivity
import com.solbeno.whatstory.ui.gallery.media.container.MediaGallerySettings
import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperActivity
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsState.BackButtonClickedState
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsState.CropUserImgState
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsState.DoNothingState
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsState.InitDaysAdapterState
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsState.NotifyDaysAdapterState
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsState.SelectUserImgClickedState
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsState.ShowMessageDialogState
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsState.UpdateProcessCompletedState

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Edits the current user's name, birth date, gender, country and profile picture. A new picture
 * comes from the gallery (17, already cropped) or the camera (43, then cropped: 18); the view model
 * takes both results.
 */
class ProfileSettingsActivity : AppCompatActivity(), DIAware,
    ImageSelectorDialogFragment.OnDialogInteractionListener {

    override val di: DI by closestDI()

    private lateinit var viewModel: ProfileSettingsViewModel
    private val viewModelFactory: ProfileSettingsViewModelFactory by instance()

    private val mPermissions = Permissions()

    /**
     * The day menu's adapter, notified when the month or year changes the number of days.
     */
    private var daysAdapter: ArrayAdapter<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    private fun initUi() {
        val binding = DataBindingUtil.setContentView<ActivityProfileSettingsBinding>(
            this,
            R.layout.activity_profile_settings
        )

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(ProfileSettingsViewModel::class.java)
        // The view model outlives a recreated activity, and LiveData hands its last value to a new
        // observer. Resetting before observing keeps an old dialog or crop request from running
        // again.
        viewModel.resetToNothingState()
        binding.lifecycleOwner = this
        binding.model = viewModel

        // The menus get their adapters here, on every creation, since the views are new.
        val state = viewModel.getUserInfoState(
            binding.profileSettingsBirthDay,
            binding.profileSettingsBirthMonth,
            binding.profileSettingsBirthYear,
            binding.profileSettingsCountry
        )
        if (!state.hasObservers()) state.observe(this, ::render)
    }

    private fun render(state: ProfileSettingsState) {
        when (state) {
            is ShowMessageDialogState -> state.run {
                showMessage(title, content, tag, fid, action)
            }
            is InitDaysAdapterState -> daysAdapter = state.adapter
            NotifyDaysAdapterState -> daysAdapter?.notifyDataSetChanged()
            SelectUserImgClickedState -> showImageSelector()
            BackButtonClickedState -> onBackPressed()
            is CropUserImgState -> cropImage(state.uri)
            UpdateProcessCompletedState -> Toast.makeText(
                this, getString(R.string.saved_success_message),
                Toast.LENGTH_LONG
            ).show()
            DoNothingState -> return
        }
    }

    private fun showImageSelector() {
        // A repeated click while the dialog is shown does not open a second one.
        if (supportFragmentManager.findFragmentByTag(IMAGE_SELECTOR) == null) {
            ImageSelectorDialogFragment.newInstance(getString(R.string.img_selector_profile_title))
                .show(supportFragmentManager, IMAGE_SELECTOR)
        }
    }

    override fun selectCameraImage() {
        mPermissions.getCameraAndReadWritePermissions(this) { viewModel.getImageThroughCamera(this) }
    }

    override fun selectGalleryImage() {
        mPermissions.getReadPermissions(this) { openImageGallery() }
    }

    override fun removeCurrentImage() {
        viewModel.removeUserImage()
    }

    /**
     * Profile pictures are cropped square.
     */
    private fun openImageGallery() {
        MediaGalleryActivity.openImageGallery(
            this,
            MediaGallerySettings(true, ImageCropperActivity.CROP_TYPE_FIXED_SQUARE_ASPECT_RATIO)
        )
    }

    private fun cropImage(uri: Uri) {
        ImageCropperActivity.cropImage(this, uri, ImageCropperActivity.CROP_TYPE_FIXED_SQUARE_ASPECT_RATIO)
    }

    private fun showMessage(
        @StringRes title: Int,
        @StringRes content: Int,
        tag: String,
        fid: Int? = null,
        @StringRes action: Int? = null
    ) {
        MessageDialogFragment.newInstance(
            getString(title),
            getString(content),
            action,
            fid
        ).show(supportFragmentManager, tag)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request comes back with empty results and is ignored.
        if (grantResults.isEmpty()) return
        val granted = mPermissions.checkPermissions(grantResults)
        val warn = mPermissions.shouldShowWarn(arrayOf(*permissions), this)
        when (requestCode) {
            Permissions.READ_WRITE_CAMERA_CODE, Permissions.CAMERA_WRITE_CODE ->
                if (granted) viewModel.getImageThroughCamera(this)
                else showMessage(
                    R.string.gen_insufficient_permissions_title,
                    if (warn) R.string.gen_camera_rejected_msg else R.string.gen_camera_do_not_show_again_msg,
                    INSUFFICIENT_PERMISSIONS
                )
            Permissions.READ_EXTERNAL_STORAGE_CODE ->
                if (granted) openImageGallery()
                else showMessage(
                    R.string.gen_insufficient_permissions_title,
                    if (warn) R.string.gen_gallery_rejected_msg else R.string.gen_gallery_do_not_show_again_msg,
                    INSUFFICIENT_PERMISSIONS
                )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            MediaGalleryActivity.IMAGE_GALLERY_REQUEST_CODE, ImageCropperActivity.IMAGE_CROPPER_REQUEST_CODE ->
                viewModel.resolveGalleryResult(resultCode, data)
            CAMERA_REQUEST_CODE -> viewModel.resolveCameraResult(resultCode, data)
        }
    }

    companion object {
        private const val CAMERA_REQUEST_CODE = 43
        private const val IMAGE_SELECTOR = "profile_dialog_fragment"
        private const val INSUFFICIENT_PERMISSIONS = "insufficient_permissions"
    }
}
