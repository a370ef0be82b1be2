package com.solbeno.whatstory.ui.settings.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.databinding.ActivityAboutSettingsBinding
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.ui.dialog.image_selector.ImageSelectorDialogFragment
import com.solbeno.whatstory.ui.dialog.message.MessageDialogFragment
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryActivity
import com.solbeno.whatstory.ui.gallery.media.container.MediaGallerySettings
import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperActivity
import com.solbeno.whatstory.ui.register.container.RegistrationActivity
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.CropUserImgState
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.DataQueryingErrorState
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.DoNothingState
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.SelectCoverImgClickedState
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.ShowMessageDialogState
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.UpdateProcessCompletedState

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

/**
 * Edits the current user's username, description, quote and cover picture. A new cover comes from
 * the gallery (17, already cropped) or the camera (43, then cropped: 18); the view model takes both
 * results.
 */
class AboutSettingsActivity : AppCompatActivity(), DIAware,
    ImageSelectorDialogFragment.OnDialogInteractionListener {

    override val di: DI by closestDI()

    private lateinit var viewModel: AboutSettingsViewModel
    private val viewModelFactory: AboutSettingsViewModelFactory by instance()

    private val mPermissions = Permissions()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    private fun initUi() {
        val binding = DataBindingUtil.setContentView<ActivityAboutSettingsBinding>(
            this,
            R.layout.activity_about_settings
        )

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(AboutSettingsViewModel::class.java)
        // The view model outlives a recreated activity, and LiveData hands its last value to a new
        // observer. Resetting before observing keeps an old dialog or crop request from running
        // again.
        viewModel.resetToNothingState()
        binding.lifecycleOwner = this
        binding.model = viewModel

        // The first read of the state starts loading the user.
        val state = viewModel.aboutSettingsState
        if (!state.hasObservers()) state.observe(this, ::render)

        // The landscape layout has no toolbar.
        binding.aboutSettingsToolbar?.let { setSupportActionBar(it) }
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun render(state: AboutSettingsState) {
        when (state) {
            is ShowMessageDialogState -> state.run {
                showMessage(title, content, tag, fid, action)
            }
            is DataQueryingErrorState -> onDataQueryingError(state.exception)
            UpdateProcessCompletedState -> Toast.makeText(
                this, getString(R.string.saved_success_message),
                Toast.LENGTH_LONG
            ).show()
            is CropUserImgState -> cropImage(state.uri)
            SelectCoverImgClickedState -> showImageSelector()
            DoNothingState -> return
        }
    }

    private fun onDataQueryingError(exception: UnauthorizedAccessException) {
        // Without a usable login the user goes back to registration, in a cleared task. NoUserID
        // only closes the screen.
        if (exception == UnauthorizedAccessException.AnonymousLogin || exception == UnauthorizedAccessException.NoLoginUser) {
            val intent = Intent(applicationContext, RegistrationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else if (exception == UnauthorizedAccessException.NoUserID)
            finish()
    }

    private fun showImageSelector() {
        // A repeated click while the dialog is shown does not open a second one.
        if (supportFragmentManager.findFragmentByTag(IMAGE_SELECTOR) == null) {
            // The cover is offered only once the user has loaded, so the title can name them.
            val state = viewModel.userState.value
            val name = if (state is ModelState.ModelLoadedState) state.item.fullName else null
            val title = if (name != null) getString(R.string.user_profile_pro_cover_title, name)
            else getString(R.string.about_settings_title)
            ImageSelectorDialogFragment.newInstance(title).show(supportFragmentManager, IMAGE_SELECTOR)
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
     * Covers are cropped with a free aspect ratio.
     */
    private fun openImageGallery() {
        MediaGalleryActivity.openImageGallery(
            this,
            MediaGallerySettings(true, ImageCropperActivity.CROP_TYPE_AUTO_ASPECT_RATIO)
        )
    }

    private fun cropImage(uri: Uri) {
        ImageCropperActivity.cropImage(this, uri, ImageCropperActivity.CROP_TYPE_AUTO_ASPECT_RATIO)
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
        private const val IMAGE_SELECTOR = "cover_dialog_fragment"
        private const val INSUFFICIENT_PERMISSIONS = "insufficient_permissions"
    }
}
