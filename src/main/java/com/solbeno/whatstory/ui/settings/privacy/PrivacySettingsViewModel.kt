package com.solbeno.whatstory.ui.settings.privacy

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelEmptyState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelErrorState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelLoadedState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelLoadingState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelUpdatingState
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsState.DataQueryingErrorState
import com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsState.DoNothingState
import com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsState.ShowMessageDialogState
import com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsState.UpdateProcessCompletedState

/**
 * Holds the loaded user and eight privacy switches. Loading starts on the first
 * getPrivacySettingsState call, not on construction.
 */
class PrivacySettingsViewModel(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager
) : ViewModel(){

    /**
    * User state.
    * */
    private var _userState = MutableLiveData<ModelState<User>>(ModelLoadingState())
    /**
     * Starts as ModelLoadingState, so the view sees loading until the query callback replaces it.
     */
    val userState: LiveData<ModelState<User>> get()  = _userState


    /**
     * This state is used to to signal to the view an action must be performed
     * upon a complete updating process of the user's privacy options.
     * */
    private lateinit var _privacySettingsState : MutableLiveData<PrivacySettingsState>

    fun getPrivacySettingsState(): LiveData<PrivacySettingsState> {
        // Created and loaded once; later calls return the same LiveData without querying again.
        if (!::_privacySettingsState.isInitialized) {
            _privacySettingsState = MutableLiveData()
            repository.getCurrentUserData(::onUserDataLoaded)
        }

        return _privacySettingsState
    }

    /**
     * LiveData redelivers its last value to a new observer, so resetting stops a dialog or
     * completion from replaying. The guard skips the reset if loading never started.
     */
    fun resetToNothingState() {
        if (::_privacySettingsState.isInitialized) _privacySettingsState.value = DoNothingState
    }

    /**
     * ---------------------------
     *  * UI VALUES AFTER UPDATES
     * ---------------------------
     * */
    val openPP = MutableLiveData(true)
    /**
     * These defaults stay on screen until initUi runs. After an empty or failed load they are
     * never replaced.
     */
    val downloadPP = MutableLiveData(true)
    val showBD = MutableLiveData(true)
    val showCountry = MutableLiveData(true)
    val showCM = MutableLiveData(false)
    val openCP = MutableLiveData(true)
    val downloadCP = MutableLiveData(true)
    val showMB= MutableLiveData(false)


    /**
     * <p>Callback executed upon [FlamesCloudRepository.getCurrentUserData]</p>
     *
     * Here, performs several tasks:
     *
     * 1. Updates the [_userState] to inform the View that the query is complete, and,
     * 2. Initializes the UI communicating the current privacy settings.
     * */
    private fun onUserDataLoaded(userTask: Task<DocumentSnapshot>) {
        /**
         * If the task was successful, then notify the View that the
         * [User] data object is fully loaded. Otherwise, inform the View
         * that an error occurred while querying data.
         **/
         _userState.value = if (userTask.isSuccessful) {
             val document = userTask.result
             // A null document gives ModelEmptyState and skips initUi.
             if (document != null) {
                 /**
                  * Convert the document to a [User] object.
                  * */
                 val userAsDocument = User.deserializeDocument(document)!!
                 // initUi runs before _userState is assigned, so userState observers see switches
                 // that are already filled.
                 val state = ModelLoadedState(userAsDocument)

                 /**
                  * Initialize the view with
                  * the user's privacy settings.
                  * */
                 initUi(state.item)

                 /**
                  * Return the successful state.
                  * */
                 state

             } else {
                 ModelEmptyState()
             }
         } else {
             /**
              * Propagate the caught exception to the view.
              * */
             ModelErrorState(userTask.exception)
         }
    }

    /**
     * Initialize all the UI elements with the specified [PrivacySettings].
     * */
    private fun initUi(user: User) {
        val privacy = user.privacy
        openPP.value = privacy.opp
        downloadPP.value = privacy.dpp
        showBD.value = privacy.sbd
        showCountry.value = privacy.sc
        showCM.value = privacy.scm
        openCP.value = privacy.ocp
        downloadCP.value = privacy.dcp
        showMB.value = privacy.smb
    }

    /**
     * False for every state but ModelLoadedState, including while an update is in progress.
     */
    fun enableMonetizationBtn(userState: ModelState<User>) : Boolean {
        return userState is ModelLoadedState && userState.item.monetization
    }

    /**
     * Once the user presses the "Save Changes" button, the new set of privacy settings is
     * saved into the database. For this, the [_userState] property is first updated to
     * [ModelUpdatingState] which sets [ModelUpdatingState.newState] to the updated [User]
     * object and [ModelUpdatingState.previousState] to [_userState]'s value prior to the modifications.
     *
     * This is done to rollback all the modifications right after syncing with the server
     * if something unfortunate happens.
     *
     * */
    fun onSaveChangesClicked() = checkUserPrivacyUpdates()

   /** Checks if the new privacy options don't match the
    * ones stored in the database and in such case,
    * overwrites them. **/
    private fun checkUserPrivacyUpdates() {
        /** First, check the network's availability. **/
        val isOnline = storage.isOnline()
        // When offline, only the network dialog is emitted and _userState is left unchanged.
        if (isOnline) {
            /** Execute this only if the user data is loaded. **/
            _userState.value.let {  userState ->
                if (userState is ModelLoadedState) {
                    /** Get the current user privacy options. **/
                    val currentUser = userState.item
                    // Compared with settings rebuilt from the switches. If they are equal, nothing
                    // is written and UpdateProcessCompletedState is emitted. The rebuilt arguments
                    // are positional, so their order must follow the PrivacySettings constructor.
                    // A click while not loaded, including during a pending update, does nothing.
                    val oldPrivacy = currentUser.privacy

                    /**
                     * Create a new [PrivacySettings] object with all the new values taken
                     * from the ui components.
                     * */
                    val newPrivacy = User.PrivacySettings(
                        openPP.value!!,
                        downloadPP.value!!,
                        openCP.value!!,
                        downloadCP.value!!,
                        showBD.value!!,
                        showCountry.value!!,
                        showCM.value!!,
                        showMB.value!!
                    )

                    /** If there are new modifications, upload the privacy **/
                    if (oldPrivacy != newPrivacy) {
                        /** Create an updated user instance and notify
                         *  the view the update process is ongoing. **/
                        val updatedUser = currentUser.copyWithUpdate(newPrivacy)
                        // Keeps both the edited user and the prior loaded state, so the callback
                        // can commit or restore without re-reading.
                        _userState.value = ModelUpdatingState(ModelLoadedState(updatedUser), userState)

                        /** Sync data with the data store. **/
                        updateUserPrivacy(newPrivacy)
                    }

                    /** Otherwise inform the view that the update process is out of the question **/
                    else _privacySettingsState.value = UpdateProcessCompletedState
                }
            }
        }

        else _privacySettingsState.value = ShowMessageDialogState(R.string.gen_network_error_title, R.string.gen_network_error_content, ERROR_OCCURRED)

    }

    /** Now, save in updated info in the data store and emit the result to the view. **/
    private fun updateUserPrivacy(privacySettings: User.PrivacySettings) {
        try {
            // The catch only covers an exception thrown by this call itself. Failures reported
            // through the task go to the callback instead.
            repository.updateUserPrivacy(privacySettings) { updatePrivacyTask->
                /** Send the state to the view. **/
                if (updatePrivacyTask.isSuccessful) {
                    // The cast relies on _userState still holding the ModelUpdatingState set
                    // before the upload.
                    _userState.value = (_userState.value as ModelUpdatingState<User>).newState
                    /** Update process completed successfully. **/
                    _privacySettingsState.value = UpdateProcessCompletedState
                }

                else {
                    // Restores the ModelLoadedState from before the edit. The switch values are
                    // not reset here.
                    _userState.value = (_userState.value as ModelUpdatingState<User>).previousState
                    /** Inform that something unpredictable happen while saving changes. **/
                    _privacySettingsState.value = ShowMessageDialogState(R.string.gen_error_msg_title, R.string.gen_error_msg_content, ERROR_OCCURRED)
                }
            }
        } catch (e: UnauthorizedAccessException) {
            _privacySettingsState.value = DataQueryingErrorState(e)
        }
    }

    companion object {
        private const val ERROR_OCCURRED = "error_occurred"
    }
}
