/*
 * Holds the signed-in user's profile as a ModelState LiveData and derives from it the monetization
 * screen's title, its mode (criteria or payments) and the strings and flags the layout shows.
 * Reading userState for the first time starts the fetch, and the result callback writes
 * monetizationState through a non-null assertion, so monetizationState must have been read before
 * that callback runs. Starting monetization and requesting a payout both work the same way: they
 * set an updating state that holds the new and the previous user, call the repository, and then
 * keep the new user or go back to the previous one while posting a dialog or navigation state. The
 * helper getters take a ModelState and read the loaded user directly, or the previous user inside
 * an updating state, so the screen keeps its values while a write is in flight.
 */
package com.solbeno.whatstory.ui.settings.monetization.container

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.Payment
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException

import java.util.Date

/**
 *  ViewModel for the monetization screen.
 */
class MonetizationViewModel(private val repository: FlamesCloudRepository, private val auth: AuthManager): ViewModel() {

    /**
     * Codes returned by checkMonetization: NONE when no user is available, REQUIREMENTS when the
     * user is not yet monetized, and MONETIZATION when they are.
     */
    companion object {
        const val NONE: Int = -1
        const val REQUIREMENTS: Int = 0
        const val MONETIZATION: Int = 1
        /** Dialog Code to show when request payment was success */
        private const val PAYMENT_REQUEST_SUCCESS = "request_success"
        /** Dialog Code to show when error occurred */
        private const val ERROR_OCCURRED = "error_occurred"
    }

    /** The title of this screen. */
    private val _title: MutableLiveData<Int?> = MutableLiveData(null)
    /**
     * String resource id of the title; it stays null until navPayments or navCriteria sets it.
     */
    val title: LiveData<Int?>
      get() = _title

    /**
     * Created only by the monetizationState getter, so writers that use ?. do nothing until that
     * getter has been read.
     */
    private var _monetizationState: MutableLiveData<MonetizationState>? = null
    val monetizationState: LiveData<MonetizationState>
      get() {
          if (_monetizationState == null)
              _monetizationState = MutableLiveData()
          return _monetizationState!!
      }

    /**
     * Replaces any posted navigation or dialog state with DoNothingState; it does nothing if
     * monetizationState was never read.
     */
    fun resetToNothingState(){
        _monetizationState?.value = MonetizationState.DoNothingState
    }

    private var _userState: MutableLiveData<ModelState<User>>? = null
    /**
     * The first read creates the LiveData in a loading state and starts the fetch once; later
     * reads return the same instance without fetching again.
     */
    val userState: LiveData<ModelState<User>>
      get() {
          if (_userState == null) {
              // data is loading
              _userState = MutableLiveData<ModelState<User>>().apply {
                  value = ModelState.ModelLoadingState()
              }

              // _userState is assigned before this call, so the assertion at the top of
              // onUserLoaded finds it.
              repository.getCurrentUserData(this::onUserLoaded)
          }
          return _userState!!
      }

    /**
     * Maps the fetch result to a state: loaded when the document exists, empty when it does not,
     * and error with the task's exception when the task failed.
     */
    private fun onUserLoaded(docTask: Task<DocumentSnapshot>) {
        val userData = _userState!!
        val state: ModelState<User> = if (docTask.isSuccessful) {

            // For a missing document, neither title nor monetizationState is set, so the title
            // stays null.
            if (docTask.result.exists()) {
                // data is there
                val modelState = ModelState.ModelLoadedState(
                    User.deserializeDocument(docTask.result)!!
                )

                // An already monetized user goes to payments, others go to criteria; each branch
                // also sets the title as a side effect.
                _monetizationState!!.value = if (modelState.item.checkMonetization()) {
                    navPayments()
                } else {
                    navCriteria()
                }
                modelState

            } else {
                // no data available
                ModelState.ModelEmptyState()
            }

        } else {
            // error
            ModelState.ModelErrorState(docTask.exception)
        }
        // Set after monetizationState, so monetizationState observers are notified before
        // userState changes.
        userData.value = state
    }

    /**
     * Sets the payments title and returns the state for the caller to post.
     */
    private fun navPayments(): MonetizationState {
      _title.value = R.string.payments_main_title
      return MonetizationState.ShowPaymentsState
    }

    /**
     * Sets the criteria title and returns the state for the caller to post.
     */
    private fun navCriteria(): MonetizationState {
      _title.value = R.string.settings_monetization_title
      return MonetizationState.ShowCriteriaState
    }

    /**
     * For example, an updating state whose previous state is loaded with a monetized user gives
     * MONETIZATION, while a loading, empty or error state gives NONE.
     */
    fun checkMonetization(userState: ModelState<User>): Int {
        return  if (userState is ModelState.ModelLoadedState) {
                    if (
                        userState.item.checkMonetization()
                    ) {
                        MONETIZATION
                    } else {
                        REQUIREMENTS
                    }
                } else if (userState is ModelState.ModelUpdatingState && userState.previousState is ModelState.ModelLoadedState) {
                    if (
                        userState.previousState.item.checkMonetization()
                    ) {
                        MONETIZATION
                    } else {
                        REQUIREMENTS
                    }
                } else {
                    NONE
                }
    }

    /**
     * Reads only a loaded state, so this is false while an update is in flight; it is true when
     * requirements are met and monetization is not already on.
     */
    fun checkRequirements(userState: ModelState<User>): Boolean {
        return if (userState is ModelState.ModelLoadedState) {
                    userState.item.checkRequirements() && !userState.item.monetization
                } else {
                    false
                }
    }

    fun userUpdating(userState: ModelState<User>): Boolean {
        return userState is ModelState.ModelUpdatingState
    }

    /**
     * Falls back to 0 for any state without a loaded user.
     */
    fun getPaymentPercent(userState: ModelState<User>): Int {
        return  if (userState is ModelState.ModelLoadedState) {
                    userState.item.curPaidPercent.toInt()
                } else if (userState is ModelState.ModelUpdatingState && userState.previousState is ModelState.ModelLoadedState) {
                    userState.previousState.item.curPaidPercent.toInt()
                } else {
                    0
                }
    }

    /**
     * Appends a dollar sign after the amount, so 12.5 becomes "12.5$"; null when there is no
     * loaded user.
     */
    fun getPaymentAmount(userState: ModelState<User>): String? {
        return  if (userState is ModelState.ModelLoadedState) {
                    "${userState.item.curPaidAmount}$"
                } else if (userState is ModelState.ModelUpdatingState && userState.previousState is ModelState.ModelLoadedState) {
                    val previousState = userState.previousState
                    "${previousState.item.curPaidAmount}$"
                } else {
                    null
                }
    }

    /**
     * Formats the paid percent, such as "40%", into the description resource.
     */
    fun getPaymentThresholdDesc(userState: ModelState<User>, context: Context): String? {
        return  if (userState is ModelState.ModelLoadedState) {
                    context.getString(R.string.payments_payout_percent_desc, "${userState.item.curPaidPercent}%")
                } else if (userState is ModelState.ModelUpdatingState && userState.previousState is ModelState.ModelLoadedState) {
                    val previousState = userState.previousState
                    context.getString(R.string.payments_payout_percent_desc, "${previousState.item.curPaidPercent}%")
                } else {
                    null
                }
    }

    /**
     * Picks the pending text, with amount, request date and quoted payment id, when the last
     * payment's state is 0; otherwise it picks the done text with the completion date. It returns
     * null when there is no last payment or no user.
     */
    fun getLastPaymentDesc(userState: ModelState<User>, context: Context): String? {
        return  if (userState is ModelState.ModelLoadedState) {
                    val user = userState.item
                    if (user.lastPaymentExists()) {
                        // state 0 is a pending payment
                        if (user.lastPayment?.state == 0) {
                            context.getString(
                                R.string.payments_payment_pending_state_desc,
                                "${user.lastPaymentAmount}$",
                                user.lastPaymentDate,
                                "\"${user.lastPayment!!.id}\""
                            )
                        } else {
                            context.getString(
                                R.string.payments_payment_done_state_desc,
                                "${user.lastPaymentAmount}$",
                                user.lastPaymentDoneDate
                            )
                        }
                    } else {
                        null
                    }
                } else if (userState is ModelState.ModelUpdatingState && userState.previousState is ModelState.ModelLoadedState) {
                    // Same choice as the loaded branch, applied to the user kept from before the
                    // update.
                    val previousState = userState.previousState
                    if (previousState.item.lastPaymentExists()) {
                        val user = previousState.item
                        if (user.lastPayment?.state == 0) {
                            context.getString(
                                R.string.payments_payment_pending_state_desc,
                                "${user.lastPaymentAmount}$",
                                user.lastPaymentDate,
                                "\"${user.lastPayment!!.id}\""
                            )
                        } else {
                            context.getString(
                                R.string.payments_payment_done_state_desc,
                                "${user.lastPaymentAmount}$",
                                user.lastPaymentDoneDate
                            )
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
    }

    /**
     * Reads only a loaded state and also requires the monetization flag, so a payout cannot be
     * requested during an update.
     */
    fun checkPayout(userState: ModelState<User>): Boolean {
        return if (userState is ModelState.ModelLoadedState) {
                    userState.item.checkPayout() && userState.item.monetization
                } else {
                    false
                }
    }

    /**
     * Unlike the other checks, this defaults to true when the user is not loaded.
     */
    fun checkLastPayment(userState: ModelState<User>): Boolean {
        return  if (userState is ModelState.ModelLoadedState) {
                    userState.item.checkLastPayment()
                } else {
                    true
                }
    }

    /**
     * Requires both the user's last-payment-state check and the monetization flag, reading through
     * an updating state when needed.
     */
    fun checkLastPaymentState(userState: ModelState<User>): Boolean {
        return  if (userState is ModelState.ModelLoadedState) {
                    userState.item.checkLastPaymentState() && userState.item.monetization
                } else if (userState is ModelState.ModelUpdatingState && userState.previousState is ModelState.ModelLoadedState) {
                    userState.previousState.item.checkLastPaymentState() && userState.previousState.item.monetization
                } else {
                    false
                }
    }

    /**
     * True only for a monetized user with a last payment.
     */
    fun lastPaymentExists(userState: ModelState<User>): Boolean {
        return  if (userState is ModelState.ModelLoadedState) {
                    userState.item.lastPaymentExists() && userState.item.monetization
                } else if (userState is ModelState.ModelUpdatingState && userState.previousState is ModelState.ModelLoadedState) {
                    userState.previousState.item.lastPaymentExists() && userState.previousState.item.monetization
                } else {
                    false
                }
    }


    /**
     * Acts only on a loaded user who passes checkRequirements. The flag is set locally first, and
     * the user sees the change before the repository confirms it.
     */
    fun onStartMonetizationClicked() {
        if (
            _userState!!.value is ModelState.ModelLoadedState
        ) {
            val userLoaded: ModelState.ModelLoadedState<User> = _userState!!.value as ModelState.ModelLoadedState<User>
            if (checkRequirements(userLoaded)) {
                try {
                    // copyWithUpdate and the repository call can throw
                    // UnauthorizedAccessException, which the catch below turns into
                    // DataQueryingErrorState.
                    val user: User = userLoaded.item.copyWithUpdate(true)
                    val newState = ModelState.ModelLoadedState(user)

                    // Keeps both states so the callback can either keep the new user or go back to
                    // the previous one.
                    _userState!!.value = ModelState.ModelUpdatingState(newState, userLoaded)

                    repository.startMonetization(user.viewCount, user.downloadCount) {task ->
                        if (task.isSuccessful) {
                            // The cast assumes the value is still the updating state set above,
                            // which holds only if nothing else wrote userState while the task ran.
                            _userState!!.value = (_userState!!.value as ModelState.ModelUpdatingState<User>).newState
                            _monetizationState!!.value = navPayments()
                        } else {
                            // On failure the previous user is restored and a generic error dialog
                            // is posted with the ERROR_OCCURRED code.
                            _userState!!.value = (_userState!!.value as ModelState.ModelUpdatingState<User>).previousState
                            // inform user with error dialogue
                            _monetizationState!!.value = MonetizationState.ShowMessageDialogState(R.string.gen_error_msg_title,
                                R.string.gen_error_msg_content, ERROR_OCCURRED)
                        }
                    }
                } catch (e: UnauthorizedAccessException) {
                    _monetizationState!!.value = MonetizationState.DataQueryingErrorState(e)
                }

            }
        }

    }

    /**
     * Runs only when the user is loaded, payout is allowed (which includes the monetization flag),
     * and auth has a uid; otherwise it does nothing.
     */
    fun requestPaid() {
        val currentState = _userState!!.value
        val uid = auth.uid
        if (
            currentState is ModelState.ModelLoadedState &&        // check user State
            checkPayout(currentState) &&                          // check payout
            uid != null
        ) {
            try {
                val userLoadedState: ModelState.ModelLoadedState<User> = currentState
                val lastPayment: Payment? = userLoadedState.item.lastPayment
                // Builds the payout record with state 0 (pending), the current time, no done date,
                // the current counts and thresholds, and the amount. Its sequence number is one
                // more than the last payment's, so a last count of 3 gives 4, and a first payment
                // gets 1.
                val payment = Payment(
                    uid,
                    0,
                    Date(),
                    null,
                    userLoadedState.item.viewCount,
                    userLoadedState.item.viewThreshold,
                    userLoadedState.item.downloadCount,
                    userLoadedState.item.downloadThreshold,
                    userLoadedState.item.curPaidAmount,
                    if (lastPayment == null) 1 else lastPayment.count + 1
                )
                // The local user gets the new payment before the repository confirms it, so the
                // screen can show it as pending right away.
                val user: User = userLoadedState.item.copyWithUpdate(payment)
                val newState = ModelState.ModelLoadedState(user)

                _userState!!.value = ModelState.ModelUpdatingState(newState, userLoadedState)

                repository.requestPayout(payment) {task ->
                    if (task.isSuccessful) {
                        // On success, the user holding the new payment is kept and a success
                        // dialog tagged PAYMENT_REQUEST_SUCCESS is posted.
                        _userState!!.value = (_userState!!.value as ModelState.ModelUpdatingState<User>).newState
                        _monetizationState!!.value = MonetizationState.ShowMessageDialogState(
                            R.string.payment_success_msg_title,
                            R.string.payment_success_msg_content,
                            PAYMENT_REQUEST_SUCCESS
                        )
                    } else {
                        // On failure, the user from before the request is restored, so the screen
                        // drops the new payment.
                        _userState!!.value = (_userState!!.value as ModelState.ModelUpdatingState<User>).previousState
                        // inform user with error dialogue
                        _monetizationState!!.value = MonetizationState.ShowMessageDialogState(R.string.gen_error_msg_title,
                            R.string.gen_error_msg_content, ERROR_OCCURRED)
                    }
                }
            } catch (e: UnauthorizedAccessException) {
                _monetizationState!!.value = MonetizationState.DataQueryingErrorState(e)
            }
        }

    }


    /**
     * Shows the count against a fixed target, for example "12/50"; null when no user is available.
     */
    fun getVideosNumbers(state: ModelState<User>): String? {
        return  if (state is ModelState.ModelLoadedState) {
                    "${state.item.videosNumber}/50"
                } else if (state is ModelState.ModelUpdatingState && state.previousState is ModelState.ModelLoadedState) {
                    "${state.previousState.item.videosNumber}/50"
                } else {
                    null
                }
    }

    /**
     * Uses the user's preformatted views string against "1K", for example "800/1K".
     */
    fun getViewsNumber(state: ModelState<User>): String? {
        return  if (state is ModelState.ModelLoadedState) {
                    "${state.item.viewsStr}/1K"
                } else if (state is ModelState.ModelUpdatingState && state.previousState is ModelState.ModelLoadedState) {
                    "${state.previousState.item.viewsStr}/1K"
                } else {
                    null
                }
    }

    /**
     * Same format as the video count, for example "30/50", read through an updating state when
     * needed.
     */
    fun getFollowersNumber(state: ModelState<User>): String? {
        return  if (state is ModelState.ModelLoadedState) {
                    "${state.item.followersNum}/50"
                } else if (state is ModelState.ModelUpdatingState && state.previousState is ModelState.ModelLoadedState) {
                    "${state.previousState.item.followersNum}/50"
                } else {
                    null
                }
    }


}
