/*
 * Builds the fixed list of rows for the settings navigation screen and turns row clicks into
 * navigation states for a screen to observe. Building the list reads settingsUserState, so
 * constructing the view model already requests the current user, and the user row stays in a
 * loading state until onUserLoaded replaces it. The navigation state is created on first read with
 * SettingsNowhere. The click callbacks write to its backing field directly, so settingsNavState
 * must be read before any click arrives.
 */
package com.solbeno.whatstory.ui.settings.navigation

import android.widget.ImageView

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.Setting
import com.solbeno.whatstory.data.cloud.models.Setting.SettingElement
import com.solbeno.whatstory.data.cloud.models.Setting.SettingMainTitle
import com.solbeno.whatstory.data.cloud.models.Setting.SettingTitle
import com.solbeno.whatstory.data.cloud.models.Setting.SettingUser
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.settings.navigation.SettingsNavState.BackButtonClickedState
import com.solbeno.whatstory.ui.settings.navigation.SettingsNavState.SettingsAboutClicked
import com.solbeno.whatstory.ui.settings.navigation.SettingsNavState.SettingsFeedbackClicked
import com.solbeno.whatstory.ui.settings.navigation.SettingsNavState.SettingsMonetizationClicked
import com.solbeno.whatstory.ui.settings.navigation.SettingsNavState.SettingsNowhere
import com.solbeno.whatstory.ui.settings.navigation.SettingsNavState.SettingsPrivacyClicked
import com.solbeno.whatstory.ui.settings.navigation.SettingsNavState.SettingsPrivacyPolicyClicked
import com.solbeno.whatstory.ui.settings.navigation.SettingsNavState.SettingsProfileClicked
import com.solbeno.whatstory.ui.settings.navigation.SettingsNavState.SettingsStudioClicked
import com.solbeno.whatstory.ui.settings.navigation.SettingsNavState.SettingsTermsOfServiceClicked

/**
 * Serves as the rows' data source and as their SettingsNavRecyclerListener, so image loading and
 * click handling for the list both go through here.
 */
class SettingsNavViewModel(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager
) : ViewModel(), SettingsNavRecyclerListener {

    /**
     * List order is display order. Clicks reach onSettingElementClicked, which takes only a
     * SettingElement and matches it by title resource, so a title that a SettingTitle header
     * shares with an element, such as settings_monetization_title, causes no clash.
     */
    val settings: ArrayList<Setting> = arrayListOf(
        SettingMainTitle(R.string.settings_nav_title),
        SettingUser(settingsUserState),
        SettingTitle(R.string.settings_profile_title),
        SettingElement(
            R.string.settings_edit_profile_title,
            R.drawable.ic_settings_user_24dp, R.color.colorOrangePeel
        ),
        SettingElement(R.string.about_settings_title, R.drawable.ic_about_white_24, R.color.goldenrod),
        SettingElement(
            R.string.settings_nav_studio_title, R.drawable.ic_settings_nav_studio,
            R.color.settings_nav_studio_bg
        ),
        SettingTitle(R.string.settings_monetization_title),
        SettingElement(
            R.string.settings_monetization_title,
            R.drawable.ic_baseline_monetization_24, R.color.color_yellow
        ),
        SettingTitle(R.string.settings_privacy_title),
        SettingElement(
            R.string.settings_privacy_title,
            R.drawable.ic_privacy, R.color.colorCodGray
        ),SettingElement(R.string.privacy_policy_title, R.drawable.ic_privacy_policy_24dp, R.color.colorEmerald),
        SettingElement(R.string.terms_of_service_title, R.drawable.ic_terms_of_service_24dp, R.color.colorDodgerBlue),
        SettingTitle(R.string.feedback_main_title),
        SettingElement(
            R.string.settings_send_feedback_title,
            R.drawable.ic_settings_feedback_24dp, R.color.colorSlateBlue
        )
    )


    private lateinit var _settingsNavState: MutableLiveData<SettingsNavState>
    val settingsNavState: LiveData<SettingsNavState>
        get() {
            if (!::_settingsNavState.isInitialized)
                _settingsNavState = MutableLiveData(SettingsNowhere)
            return _settingsNavState
        }

    private lateinit var _settingsUserState: MutableLiveData<ModelState<User>>
    private val settingsUserState: LiveData<ModelState<User>>
        get() {
            // The first read is the only one that creates the LiveData and calls
            // getCurrentUserData. Later reads return the same instance, so the request is sent
            // once per view model.
            if (!::_settingsUserState.isInitialized) {
                _settingsUserState = MutableLiveData()
                _settingsUserState.value = ModelState.ModelLoadingState()
                repository.getCurrentUserData(this::onUserLoaded)
            }
            return _settingsUserState
        }


    /**
     * Does nothing if settingsNavState has never been read, since no state exists yet.
     */
    fun resetNavigation() {
        if (::_settingsNavState.isInitialized)
            _settingsNavState.value = SettingsNowhere
    }

    /**
     * A failed task becomes ModelErrorState with task.exception, a successful task whose document
     * is missing becomes ModelEmptyState, and an existing document becomes ModelLoadedState.
     */
    private fun onUserLoaded(task: Task<DocumentSnapshot>) {
        _settingsUserState.value = when {
            task.isSuccessful -> {
                task.result.let { docRef ->
                    if (docRef.exists()) {
                        // The !! makes a document that exists but deserializes to null throw here
                        // rather than become an empty or error state.
                        val user = User.deserializeDocument(docRef)!!
                        ModelState.ModelLoadedState(user)
                    } else
                        ModelState.ModelEmptyState()
                }
            }

            else -> ModelState.ModelErrorState(task.exception)
        }
    }

    override fun loadUserImage(view: ImageView, user: User) {
        // Both id and img_date must be set. A user with an id but no img_date still gets the
        // bundled default picture instead of a storage lookup.
        if (user.id == null || user.img_date == null) {
            view.setImageResource(R.drawable.def_profile_pic)
        } else
            storage.loadImage(view, user.id, 0)
    }

    override fun clearImageLoad(imageView: ImageView) {
        storage.clearImageLoad(imageView)
    }

    /**
     * Matches on the title string resource, and a title not listed leaves the state unchanged. For
     * example, the row built with privacy_policy_title sets SettingsPrivacyPolicyClicked.
     */
    override fun onSettingElementClicked(setting: SettingElement) {
        when (setting.title) {
            R.string.about_settings_title -> _settingsNavState.value = SettingsAboutClicked
            R.string.privacy_policy_title -> _settingsNavState.value = SettingsPrivacyPolicyClicked
            R.string.settings_edit_profile_title -> _settingsNavState.value = SettingsProfileClicked
            R.string.settings_monetization_title -> _settingsNavState.value =
                SettingsMonetizationClicked
            R.string.settings_nav_studio_title -> _settingsNavState.value = SettingsStudioClicked
            R.string.settings_privacy_title -> _settingsNavState.value = SettingsPrivacyClicked
            R.string.settings_send_feedback_title -> _settingsNavState.value =
                SettingsFeedbackClicked
            R.string.terms_of_service_title -> _settingsNavState.value = SettingsTermsOfServiceClicked
        }
    }

    override fun onSettingUserClicked() {
        _settingsNavState.value = SettingsProfileClicked
    }

    override fun onBackClicked() {
        _settingsNavState.value = BackButtonClickedState
    }
}
