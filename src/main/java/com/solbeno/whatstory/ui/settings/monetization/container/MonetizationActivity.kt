/*
 * Hosts the monetization screen, taking its view-model factory from the Kodein DI container and
 * binding the resulting MonetizationViewModel to the layout. Each MonetizationState the view model
 * publishes goes through render. Render swaps the criteria and payments fragments in one
 * container, shows message dialogs, or leaves the screen on authorization errors. The view model
 * is reset before render is attached, so observation starts from the reset state.
 */
package com.solbeno.whatstory.ui.settings.monetization.container

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.solbeno.whatstory.R
import com.solbeno.whatstory.databinding.ActivityMonetizationBinding
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.ui.dialog.message.MessageDialogFragment
import com.solbeno.whatstory.ui.register.container.RegistrationActivity
import com.solbeno.whatstory.ui.settings.monetization.criteria.CriteriaFragment
import com.solbeno.whatstory.ui.settings.monetization.payments.PaymentsFragment

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class MonetizationActivity : AppCompatActivity(), DIAware {
    override val di: DI by closestDI()
    private val viewModelFactory: MonetizationViewModelFactory by instance()

    private lateinit var viewModel: MonetizationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    private fun initUi() {
        val binding: ActivityMonetizationBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_monetization)
        // The factory is resolved lazily from DI on this first access, which needs di to be ready,
        // hence after super.onCreate.
        viewModel = ViewModelProvider(this,viewModelFactory).get(MonetizationViewModel::class.java)
        viewModel.resetToNothingState()
        binding.apply {
            lifecycleOwner = this@MonetizationActivity
            model = viewModel
        }

        // Passing getLifecycle as the owner ties state delivery to this activity's lifecycle.
        viewModel.monetizationState.observe(this::getLifecycle, this::render)
        val activityView = binding.root
        initToolbar(activityView)
    }

    private fun initToolbar (root: View) {
        setSupportActionBar(root.findViewById<Toolbar>(R.id.monetization_toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            // Clears the title text while keeping the up arrow shown.
            setTitle(null)
        }
    }

    private fun render(newState: MonetizationState) {
        when (newState) {
            is MonetizationState.ShowMessageDialogState ->
                showMessage(newState.title, newState.content, newState.tag, newState.fid, newState.action)
            is  MonetizationState.DataQueryingErrorState -> onDataQueryingError(newState.exception)
            MonetizationState.DoNothingState -> {}
            MonetizationState.ShowCriteriaState -> {
                // Reuses a fragment already added under this tag instead of building a second
                // instance.
                val fragment = supportFragmentManager.findFragmentByTag(CRITERIA_FRAGMENT) ?: CriteriaFragment()
                navigateTo(fragment, CRITERIA_FRAGMENT)
            }
            MonetizationState.ShowPaymentsState -> {
                val fragment = supportFragmentManager.findFragmentByTag(PAYMENT_FRAGMENT) ?: PaymentsFragment()
                navigateTo(fragment, PAYMENT_FRAGMENT)
            }
        }
    }

    /**
     * replace removes whatever fragment is in the container, and nothing is added to the back
     * stack. So Back leaves the activity rather than returning to the previous fragment.
     */
    private fun navigateTo(fragment: Fragment, tag: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.monetization_container, fragment,tag)
            .commit()
    }

    private fun showMessage(title: Int,
                            content: Int,
                            tag: String,
                            fid: Int? = null,
                            action: Int? = null) {
        val manager = supportFragmentManager
        // Title and content are string resource ids resolved here. newInstance takes action before
        // fid, the reverse of this method's parameter order.
        MessageDialogFragment.newInstance(
            getString(title),
            getString(content),
            action,
            fid
        ).show(manager,tag)
    }

    private fun onDataQueryingError(exception: UnauthorizedAccessException) {
        // Anonymous or missing login opens registration. NEW_TASK with CLEAR_TASK drops the
        // existing task, so Back cannot return here.
        if(exception == UnauthorizedAccessException.AnonymousLogin ||
            exception == UnauthorizedAccessException.NoLoginUser) {
            val intent = Intent(applicationContext, RegistrationActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        } else if(exception == UnauthorizedAccessException.NoUserID)
            finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home id is the up arrow enabled in initToolbar, handled like Back.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * Tags let render find an existing fragment across state changes.
         */
        private const val CRITERIA_FRAGMENT = "criteria_fragment"
        private const val PAYMENT_FRAGMENT = "payment_fragment"
    }
}
