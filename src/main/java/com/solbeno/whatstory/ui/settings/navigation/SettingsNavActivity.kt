/*
 * Shows the settings menu as a list and turns navigation states from the view model into screen
 * changes. On creation it gets the view model through an injected factory, resets navigation,
 * subscribes render to the state LiveData, then binds the view model's settings to a recycler
 * adapter. Row clicks go to the view model, come back as SettingsNavState values, and render then
 * starts an activity, shows the feedback dialog, goes back or shows a toast.
 */
package com.solbeno.whatstory.ui.settings.navigation

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solbeno.whatstory.R
import com.solbeno.whatstory.activities.PrivacyPolicyActivity
import com.solbeno.whatstory.activities.TermsOfServiceActivity
import com.solbeno.whatstory.ui.feedback.FeedbackFragment
import com.solbeno.whatstory.ui.settings.about.AboutSettingsActivity
import com.solbeno.whatstory.ui.settings.monetization.container.MonetizationActivity
import com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsActivity
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsActivity
import com.solbeno.whatstory.ui.studio.container.StudioActivity

import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class SettingsNavActivity : AppCompatActivity(),
    DIAware {

    override val di by closestDI()

    private val viewModelFactory: SettingsNacViewModelFactory by instance()

    /**
     * Reuses a dialog the fragment manager still holds under FEEDBACK_TAG, such as one restored
     * after recreation, so no second copy is made; otherwise a new one is created on first use.
     */
    private val feedbackFragment: FeedbackFragment by lazy {
        val fragment = supportFragmentManager.findFragmentByTag(FEEDBACK_TAG)
        return@lazy if (fragment is FeedbackFragment) fragment else FeedbackFragment()
    }

    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var settingsRecyclerAdapter: SettingsNavRecyclerAdapter

    private lateinit var viewModel: SettingsNavViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_nav)
        initUi()
    }

    private fun initUi() {
        // The provider hands back the same view model while this activity's store survives, so
        // state and settings outlast configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(SettingsNavViewModel::class.java)
        // Comes before observe because LiveData passes its current value to a new observer at
        // once, so render first sees whatever state resetNavigation leaves.
        viewModel.resetNavigation()

        // Subscribes render only when nothing observes yet; the observer follows this activity's
        // lifecycle.
        if (!viewModel.settingsNavState.hasObservers()) {
            viewModel.settingsNavState.observe(
                this,
                ::render
            )
        }

        initRecycler()
    }

    private fun initRecycler() {
        val settings = viewModel.settings
        // The view model doubles as the row click listener, so the adapter reports clicks straight
        // to it.
        val listener = viewModel
        settingsRecyclerAdapter = SettingsNavRecyclerAdapter(settings, listener)
        mLayoutManager = LinearLayoutManager(this)

        val view = findViewById<RecyclerView>(R.id.settings_recycler).apply {
            adapter = settingsRecyclerAdapter
            layoutManager = mLayoutManager
        }
    }

    /**
     * Each state maps to one action; SettingsNowhere is the only state that reaches the empty else
     * branch.
     */
    private fun render(settingsState: SettingsNavState) = when (settingsState) {
        SettingsNavState.BackButtonClickedState -> onBackClicked()

        SettingsNavState.SettingsProfileClicked -> onSettingsProfileClicked()

        SettingsNavState.SettingsMonetizationClicked -> onMonetizationClicked()

        SettingsNavState.SettingsFeedbackClicked -> onSettingsFeedbackClicked()

        SettingsNavState.SettingsPrivacyPolicyClicked -> onSettingsPrivacyPolicyClicked()

        SettingsNavState.SettingsTermsOfServiceClicked -> onSettingsTermsOfServiceClicked()

        SettingsNavState.SettingsPrivacyClicked -> onSettingsPrivacyClicked()

        SettingsNavState.SettingsAboutClicked -> onSettingsAboutClicked()

        // Studio opens no screen here, only a long toast from the coming-soon string.
        SettingsNavState.SettingsStudioClicked -> Toast.makeText(
            this,
            R.string.settings_nav_studio_coming_soon,
            Toast.LENGTH_LONG
        ).show()

        else -> { }
    }

    private fun onBackClicked() = onBackPressed()

    private fun onSettingsStudioClicked() = startActivity(
        Intent(this, StudioActivity::class.java))

    private fun onSettingsAboutClicked() = startActivity(
        Intent(this, AboutSettingsActivity::class.java))

    private fun onMonetizationClicked() = startActivity(
        Intent(this, MonetizationActivity::class.java))

    private fun onSettingsPrivacyClicked() = startActivity(
        Intent(this, PrivacySettingsActivity::class.java))

    private fun onSettingsPrivacyPolicyClicked() = startActivity(
        Intent(this, PrivacyPolicyActivity::class.java))

    private fun onSettingsTermsOfServiceClicked() = startActivity(
        Intent(this, TermsOfServiceActivity::class.java))

    /**
     * Uses the same tag the lazy lookup searches, so a restored dialog is found again.
     */
    private fun onSettingsFeedbackClicked() =
        feedbackFragment.show(
            supportFragmentManager,
            FEEDBACK_TAG)

    private fun onSettingsProfileClicked() {
        startActivity(Intent(this, ProfileSettingsActivity::class.java))
    }

    companion object {
        /**
         * Shared by lookup and show; if they differed, feedback dialogs would pile up.
         */
        private const val FEEDBACK_TAG = "feedback_dialog"
    }
}
