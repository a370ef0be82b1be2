/*
 * Hosts the privacy settings screen: it binds PrivacySettingsViewModel, built by a factory that
 * Kodein injects, to the layout and renders each PrivacySettingsState as a message dialog, a saved
 * toast, a redirect or nothing. Both the back button and the toolbar up button go through
 * onBackPressed, which first asks a yes/no question. Only a yes answer clears resumeVerification
 * and lets the activity close.
 */
package com.solbeno.whatstory.ui.settings.privacy

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.R
import com.solbeno.whatstory.databinding.ActivityPrivacySettingsBinding
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.ui.dialog.message.MessageDialogFragment
import com.solbeno.whatstory.ui.dialog.question.QuestionDialogFragment
import com.solbeno.whatstory.ui.register.container.RegistrationActivity
import com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsState.DataQueryingErrorState
import com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsState.DoNothingState
import com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsState.ShowMessageDialogState
import com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsState.UpdateProcessCompletedState

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class PrivacySettingsActivity : AppCompatActivity(), DIAware,
    QuestionDialogFragment.OnQuestionDialogInteractionListener {

    override val di: DI by closestDI()

    private lateinit var viewModel: PrivacySettingsViewModel
    private val viewModelFactory: PrivacySettingsViewModelFactory by instance()

    /**
     * Stays true until the user confirms leaving. It is a plain field, so a recreated activity
     * asks again.
     */
    private var resumeVerification = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    private fun initUi() {
        val binding = DataBindingUtil.setContentView<ActivityPrivacySettingsBinding>(
            this,
            R.layout.activity_privacy_settings
        )

        viewModel =
            ViewModelProvider(this, viewModelFactory).get(PrivacySettingsViewModel::class.java)
        // Runs before observe is attached, so render only receives values from after the reset.
        viewModel.resetToNothingState()
        // With a lifecycle owner set, LiveData that the layout references updates the bound views.
        binding.lifecycleOwner = this
        binding.model = viewModel

        viewModel.getPrivacySettingsState().observe(this, this::render)

        initToolbar()
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.privacy_settings_toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true
        // Up is sent through onBackPressed so that it gets the same confirmation as the back
        // button, and returning true marks the item as handled.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        } else
            result = super.onOptionsItemSelected(item)
        return result
    }

    private fun render(state: PrivacySettingsState) {
        when (state) {
            is ShowMessageDialogState -> state.run {
                showMessage(title, content, tag, fid, action)
            }
            UpdateProcessCompletedState -> onUpdateProcessCompleted()
            is DataQueryingErrorState -> onDataQueryingError(state.exception)
            DoNothingState -> return
        }
    }

    private fun onDataQueryingError(exception: UnauthorizedAccessException) {
        // Anonymous or logged-out users go to registration with NEW_TASK and CLEAR_TASK, which
        // clears the current task so back cannot return here. NoUserID just closes this screen,
        // and any other exception is ignored.
        if (exception == UnauthorizedAccessException.AnonymousLogin || exception == UnauthorizedAccessException.NoLoginUser) {
            val intent = Intent(applicationContext, RegistrationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else if (exception == UnauthorizedAccessException.NoUserID)
            finish()
    }

    private fun onUpdateProcessCompleted() {
        Toast.makeText(
            this, getString(R.string.saved_success_message),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The tag names the dialog in the fragment manager, and fid and action are passed to
     * MessageDialogFragment unchanged.
     */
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

    private fun showQuestion(
        @StringRes title: Int,
        @StringRes content: Int
    ) {
        QuestionDialogFragment.newInstance(
            getString(title),
            getString(content)
        ).show(supportFragmentManager, ASKING_QUESTION)
    }

    /**
     * Clearing the flag first makes the next onBackPressed skip the question and take the default
     * back path.
     */
    override fun onYesPressed() {
        resumeVerification = false
        onBackPressed()
    }

    /**
     * Declining leaves resumeVerification set, so the screen stays open and the next back press
     * asks again.
     */
    override fun onNoPressed() {
    }

    override fun onBackPressed() {
        if (resumeVerification) {
            showQuestion(
                R.string.gen_warning_title,
                R.string.privacy_settings_question
            )
        } else
            super.onBackPressed()
    }

    companion object {
        private const val ASKING_QUESTION = "asking_question"
    }
}
