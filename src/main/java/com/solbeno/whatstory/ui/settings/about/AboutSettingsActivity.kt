package com.solbeno.whatstory.ui.settings.about

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.databinding.ActivityAboutSettingsBinding
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.ui.dialog.image_selector.ImageSelectorDialogFragment
import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperActivity
import com.solbeno.whatstory.ui.settings.ImageSettingsActivity
import com.solbeno.whatstory.ui.register.container.RegistrationActivity
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.CropUserImgState
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.DataQueryingErrorState
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.DoNothingState
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.SelectCoverImgClickedState
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.ShowMessageDialogState
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.UpdateProcessCompletedState

import org.kodein.di.instance

/**
 * Edits the current user's username, description, quote and cover picture (cropped freely).
 */
class AboutSettingsActivity : ImageSettingsActivity(ImageCropperActivity.CROP_TYPE_AUTO_ASPECT_RATIO) {

    private lateinit var viewModel: AboutSettingsViewModel
    private val viewModelFactory: AboutSettingsViewModelFactory by instance()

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

    override fun takeCameraImage() {
        viewModel.getImageThroughCamera(this)
    }

    override fun resolveGalleryResult(resultCode: Int, data: Intent?) {
        viewModel.resolveGalleryResult(resultCode, data)
    }

    override fun resolveCameraResult(resultCode: Int, data: Intent?) {
        viewModel.resolveCameraResult(resultCode, data)
    }

    override fun removeCurrentImage() {
        viewModel.removeUserImage()
    }

    companion object {
        private const val IMAGE_SELECTOR = "cover_dialog_fragment"
    }
}
