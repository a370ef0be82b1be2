package com.solbeno.whatstory.ui.settings.profile

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.R
import com.solbeno.whatstory.databinding.ActivityProfileSettingsBinding
import com.solbeno.whatstory.ui.dialog.image_selector.ImageSelectorDialogFragment
import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperActivity
import com.solbeno.whatstory.ui.settings.ImageSettingsActivity
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsState.BackButtonClickedState
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsState.CropUserImgState
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsState.DoNothingState
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsState.InitDaysAdapterState
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsState.NotifyDaysAdapterState
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsState.SelectUserImgClickedState
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsState.ShowMessageDialogState
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsState.UpdateProcessCompletedState

import org.kodein.di.instance

/**
 * Edits the current user's name, birth date, gender, country and profile picture (cropped square).
 */
class ProfileSettingsActivity : ImageSettingsActivity(ImageCropperActivity.CROP_TYPE_FIXED_SQUARE_ASPECT_RATIO) {

    private lateinit var viewModel: ProfileSettingsViewModel
    private val viewModelFactory: ProfileSettingsViewModelFactory by instance()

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
        private const val IMAGE_SELECTOR = "profile_dialog_fragment"
    }
}
