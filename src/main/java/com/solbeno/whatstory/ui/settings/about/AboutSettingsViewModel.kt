/*
 * Backs a settings screen where the signed-in user edits their username, description, quote and
 * cover image. The first read of aboutSettingsState starts the user-document load, and its
 * callback fills the three editable fields. Saving goes through checkUserAboutUpdates, then an
 * optional username-availability query, then updateUserAbout (optional cover upload), then
 * setUserAbout (repository write). During that chain userState holds a ModelUpdatingState carrying
 * both the new and the previous value, so each async callback can either commit or roll back. A
 * cover is picked from the gallery (size-checked) or from the camera, where the photo is stored
 * and a crop is requested.
 */
package com.solbeno.whatstory.ui.settings.about

import android.app.Activity
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.DateFormatter
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelEmptyState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelErrorState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelLoadedState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelLoadingState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelUpdatingState
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.storage.provider.content.models.LocalImage
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.CropUserImgState
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.DataQueryingErrorState
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.DoNothingState
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.SelectCoverImgClickedState
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.ShowMessageDialogState
import com.solbeno.whatstory.ui.settings.about.AboutSettingsState.UpdateProcessCompletedState
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsListener
import java.util.Locale

/**
 * Also serves as the ProfileSettingsListener, so its loadUserImage is the one used to draw a
 * user's cover into an ImageView.
 */
class AboutSettingsViewModel(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager,
    private val auth: AuthManager,
    private val contentProvider: FlamesCloudContentProvider,
) : ViewModel(), ProfileSettingsListener {

    /**
     * Starts in the loading state, so observers see loading until onUserDataLoaded posts the first
     * real result.
     */
    private val _userState = MutableLiveData<ModelState<User>>(ModelLoadingState())
    val userState: LiveData<ModelState<User>>
        get() = _userState

    private lateinit var _aboutSettingsState: MutableLiveData<AboutSettingsState>
    val aboutSettingsState: LiveData<AboutSettingsState>
        get() {
            // Lazy start: the first read creates the LiveData and fires the user load. Any method
            // that assigns _aboutSettingsState directly needs this getter to have been read first,
            // or the lateinit field is still unset.
            if (!::_aboutSettingsState.isInitialized) {
                _aboutSettingsState = MutableLiveData()
                repository.getCurrentUserData(::onUserDataLoaded)
            }
            return _aboutSettingsState
        }

    private val _usernameErrorMessage = MutableLiveData<Int?>(null)
    val usernameErrorMessage: LiveData<Int?>
        get() = _usernameErrorMessage

    /**
     * The observer runs on every username change, including the first emission, and clears a shown
     * error. Typing into the field therefore hides the last validation message.
     */
    val username = MutableLiveData("").apply {
        observeForever {
            if (_usernameErrorMessage.value != null) setUsernameErrorMessage(null)
        }
    }
    val description = MutableLiveData("")
    val quote = MutableLiveData("")

    /**
     * Gallery image chosen but not yet saved; only its ext is passed on save, while its uri lives
     * in _userCoverUri.
     */
    private var cover: LocalImage? = null

    /**
     * While true, a save request is ignored.
     */
    private var isProcessingImage: Boolean = false

    private val _userCoverUri = MutableLiveData<Uri?>(null)
    val userCoverUri: LiveData<Uri?>
        get() = _userCoverUri

    private val _userCoverPlaceholder = MutableLiveData(R.color.colorCodGray)
    val userCoverPlaceholder: LiveData<Int>
        get() = _userCoverPlaceholder

    fun resetToNothingState() {
        // The guard avoids touching the lateinit field before the screen has read
        // aboutSettingsState.
        if (::_aboutSettingsState.isInitialized) _aboutSettingsState.value = DoNothingState
    }

    internal fun onUserDataLoaded(task: Task<DocumentSnapshot>) {
        // The three outcomes are: success with an existing document gives loaded (and fills the
        // fields), success with no document gives empty, and failure gives an error holding the
        // task's exception.
        _userState.value = if (task.isSuccessful) {
            task.result.run {
                if (exists()) {
                    val user = User.deserializeDocument(this)!!
                    ModelLoadedState(user).also {
                        initUi(it.item)
                    }
                } else ModelEmptyState()
            }
        } else ModelErrorState(task.exception)
    }

    private fun setUsernameErrorMessage(msg: Int?) {
        _usernameErrorMessage.value = msg
    }

    private fun initUi(user: User) {
        username.value = user.username ?: ""
        description.value = user.desc ?: ""
        quote.value = user.quote ?: ""
    }

    fun onSaveChangesClicked() {
        checkUserAboutUpdates()
    }

    private fun checkUserAboutUpdates() {
        // When offline, nothing is validated and only the network dialog is shown.
        val isOnline = storage.isOnline()
        if (isOnline) {
            val oldStateRef = _userState.value
            // A save silently does nothing unless the user has loaded and no image is being
            // processed.
            if (oldStateRef is ModelLoadedState && !isProcessingImage) {
                // The username is normalized by removing newlines, trimming and lowercasing, so "
                // Jo_Doe\n" becomes "jo_doe". The description is only trimmed, and newlines in the
                // quote become spaces.
                val newUsername = username.value
                    ?.replace("\n", "")?.trim()
                    ?.lowercase(Locale.ENGLISH)
                val newDescription = description.value?.trim() ?: ""
                val newQuote = (quote.value
                    ?.replace("\n", " ")
                    ?.trim()) ?: ""
                val oldUser = oldStateRef.item
                val oldUsername = oldUser.username
                val oldUShrunkUsername = oldUsername?.lowercase(Locale.ENGLISH)
                // Comparison is case-insensitive on the old side, since both values are
                // lowercased.
                val noUsernameChange = newUsername == oldUShrunkUsername
                // Once oldUser.dou is set, the username may only be saved unchanged. While dou is
                // null, any non-blank name is allowed.
                val isOldUsersNameValid = oldUser.dou != null && noUsernameChange
                if (newUsername != null
                    && newUsername.isNotBlank()
                    && (oldUser.dou == null || isOldUsersNameValid)
                ) {
                    val isNewUsernameValid = checkUsername(newUsername)
                    if (isNewUsernameValid) {
                        // The last argument tells copyWithUpdate whether the username stayed the
                        // same.
                        val updatedUser = oldUser.copyWithUpdate(
                            newUsername,
                            newDescription,
                            newQuote,
                            noUsernameChange
                        )
                        // This is an optimistic update: the updated user is shown now, and the old
                        // loaded state is kept so the callbacks below can restore it.
                        _userState.value = ModelUpdatingState(
                            ModelLoadedState(updatedUser),
                            oldStateRef
                        )
                        // An unchanged name needs no availability query.
                        if (noUsernameChange) {
                            updateUserAbout(
                                newUsername,
                                oldUShrunkUsername,
                                newDescription,
                                newQuote,
                                _userCoverUri.value,
                                cover?.ext
                            )
                        } else {
                            try {
                                repository.checkUsername(newUsername) {
                                    if (it.isSuccessful) {
                                        // An empty query result means no other user holds the
                                        // name, so the save proceeds. Otherwise the state rolls
                                        // back and the field shows "taken".
                                        if (it.result.isEmpty) {
                                            updateUserAbout(
                                                newUsername,
                                                oldUShrunkUsername,
                                                newDescription,
                                                newQuote,
                                                _userCoverUri.value,
                                                cover?.ext
                                            )
                                        } else {
                                            // The cast assumes userState is still the
                                            // ModelUpdatingState set above when the callback runs.
                                            _userState.value =
                                                (_userState.value as ModelUpdatingState).previousState
                                            setUsernameErrorMessage(R.string.about_username_taken_msg)
                                        }
                                    } else {
                                        _userState.value =
                                            (_userState.value as ModelUpdatingState).previousState
                                        _aboutSettingsState.value = ShowMessageDialogState(
                                            R.string.gen_error_msg_title,
                                            R.string.gen_error_msg_content,
                                            ERROR_OCCURRED
                                        )
                                    }
                                }
                            } catch (e: UnauthorizedAccessException) {
                                // checkUsername threw before any callback, so the state is
                                // restored straight from the captured reference.
                                _userState.value = oldStateRef
                                _aboutSettingsState.value = DataQueryingErrorState(e)
                            }
                        }
                    } else setUsernameErrorMessage(R.string.about_username_con_error)
                } else if (newUsername == null || newUsername.isBlank()) {
                    setUsernameErrorMessage(R.string.about_username_error)
                } else _aboutSettingsState.value = ShowMessageDialogState(
                    R.string.gen_error_msg_title,
                    R.string.gen_error_msg_content,
                    ERROR_OCCURRED
                )
            }
        } else _aboutSettingsState.value = ShowMessageDialogState(
            R.string.gen_network_error_title,
            R.string.gen_network_error_content,
            ERROR_OCCURRED
        )
    }

    private fun checkUsername(username: String): Boolean {
        // A non-local return yields false at the first disallowed character. If the loop finishes,
        // run turns Unit into true. For example, "jo_doe" gives true and "jo-doe" gives false at
        // '-'. An empty string gives true, but the caller rejects blank names first.
        return username.forEach {
            if (it !in USERNAME_CHECK_CHARS) return false
        }.run { true }
    }

    /**
     * The parameter order here is coverExt then coverUri, while the repository call takes coverUri
     * then coverExt. Keep both orders in mind when editing calls.
     */
    private fun setUserAbout(
        username: String,
        oUsername: String?,
        description: String,
        quote: String,
        coverExt: String?,
        coverUri: Uri?
    ) {
        try {
            repository.updateUserAbout(
                username,
                oUsername,
                description,
                quote,
                coverUri,
                coverExt
            ) {
                // On success the pending new state is committed and the screen is told the update
                // finished. On failure it rolls back to the previous state and shows the generic
                // dialog.
                if (it.isSuccessful) {
                    _userState.value = (_userState.value as ModelUpdatingState).newState
                    _aboutSettingsState.value = UpdateProcessCompletedState
                } else {
                    _userState.value = (_userState.value as ModelUpdatingState).previousState
                    _aboutSettingsState.value = ShowMessageDialogState(
                        R.string.gen_error_msg_title,
                        R.string.gen_error_msg_content,
                        ERROR_OCCURRED
                    )
                }
            }
        } catch (e: UnauthorizedAccessException) {
            // If the repository throws before calling back, this rolls back the ModelUpdatingState
            // installed by checkUserAboutUpdates.
            _userState.value = (_userState.value as ModelUpdatingState).previousState
            _aboutSettingsState.value = DataQueryingErrorState(e)
        }
    }

    private fun updateUserAbout(
        username: String,
        oUsername: String?,
        description: String,
        quote: String,
        coverUri: Uri?,
        coverExt: String?
    ) {
        // A picked cover is uploaded first under the current uid, which must be non-null. If the
        // upload fails, the text fields are still saved with a null cover uri.
        if (coverUri != null) {
            storage.uploadFile(coverUri, auth.uid!!, 7) {
                if (it.isSuccessful) {
                    setUserAbout(username, oUsername, description, quote, coverExt, it.result)
                } else setUserAbout(username, oUsername, description, quote, coverExt, null)
            }
        } else setUserAbout(username, oUsername, description, quote, coverExt, null)
    }

    /**
     * True only for a loaded user whose dou is still null, which is the same case in which a
     * username change is accepted on save.
     */
    fun loadedAndNotCreated(state: ModelState<User>) =
        state is ModelLoadedState && state.item.dou == null

    /**
     * True when the loaded user has no cover_date and no new image is picked, meaning there is no
     * cover to show.
     */
    fun noCover(state: ModelState<User>, uri: Uri?) =
        state is ModelLoadedState && state.item.cover_date == null && uri == null

    fun onSelectUserCoverClicked() {
        val oldState = _userState.value
        // The picker is opened only once user data has loaded.
        if (oldState != null && oldState.hasLoaded)
            _aboutSettingsState.value = SelectCoverImgClickedState
    }

    fun getImageThroughCamera(activity: Activity) =
        contentProvider.getImageThroughCamera(activity)

    fun resolveCameraResult(resultCode: Int, data: Intent?) {
        // The camera's result bitmap is read from the "data" extra. A missing or non-Bitmap value
        // makes the result ignored.
        val imgBitmap = data?.extras?.get("data")
        if (resultCode == RESULT_OK && imgBitmap is Bitmap) {
            // The file is named "cover_" plus DateFormatter.nameSuffix. On a successful insert, a
            // crop of the stored image is requested, and cover is not set here.
            val image = contentProvider.insertImageBitmapAtLocation(
                "${COVER_NAME_PREFIX}_${DateFormatter.nameSuffix}",
                "DCIM/FlamesCloud/Camera/ProfileCovers",
                imgBitmap
            )
            if (image != null) {
                _aboutSettingsState.value = CropUserImgState(image.uri)
            }
        }
    }

    fun resolveGalleryResult(resultCode: Int, data: Intent?) {
        val image = data?.getParcelableExtra<LocalImage>("local_image")
        if (resultCode == RESULT_OK && image != null) {
            // The limit is MAXIMUM_IMAGE_SIZE_MB inclusive, so 1.5 MB or 2 MB is accepted while
            // 2.4 MB shows the size dialog tagged IMAGE_SELECTION_ERROR.
            if (image.sizeMB <= MAXIMUM_IMAGE_SIZE_MB) {
                cover = image
                _userCoverUri.value = image.uri
            } else _aboutSettingsState.value = ShowMessageDialogState(
                R.string.gen_img_size_exceeded_limit_title,
                R.string.gen_img_size_exceeded_limit_msg,
                IMAGE_SELECTION_ERROR
            )
        }
    }

    fun removeUserImage() {
        // This clears only the unsaved pick. A cover already stored for the user is untouched, and
        // loadUserImage still shows it while cover_date is set.
        if (_userCoverUri.value != null) {
            cover = null
            _userCoverUri.value = null
        }
    }

    override fun loadUserImage(view: ImageView, user: User?) {
        // The stored cover is fetched only when the user, its id and cover_date are all present.
        // Otherwise the view gets the plain gray color.
        if (user != null && user.id != null && user.cover_date != null)
            storage.loadImageWithoutCache(
                view,
                user.id,
                7,
                R.color.colorWhite
            )
        else view.setImageResource(R.color.colorCodGray)
    }

    companion object {
        private const val MAXIMUM_IMAGE_SIZE_MB = 2
        private const val COVER_NAME_PREFIX = "cover"

        /**
         * Only digits, lowercase ASCII letters and underscore are allowed. Uppercase is not needed
         * because input is lowercased before checkUsername.
         */
        private const val USERNAME_CHECK_CHARS =
        "1234567890abcdefghijklmnopqrstuvwxyz_"

        /**
         * These tags are passed with message dialogs so the screen can tell image-selection errors
         * from other failures.
         */
        private const val IMAGE_SELECTION_ERROR = "image_selection_error"
        private const val ERROR_OCCURRED = "error_occurred"
    }
}
