/*
 * Startup screen that chooses where the app opens. It gets a SplashViewModel through a factory
 * injected by Kodein and observes its state. On each state it starts either the main or the
 * registration activity, then finishes itself so the splash screen does not stay on the back
 * stack.
 */
package com.solbeno.whatstory.ui.splash

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.ui.main.container.MainActivity
import com.solbeno.whatstory.ui.register.container.RegistrationActivity
import org.kodein.di.DIAware
import org.kodein.di.android.closestDI
import org.kodein.di.instance

class SplashActivity : AppCompatActivity(), DIAware {

    /**
     * Resolves from the nearest Kodein container, and viewModelFactory below is looked up lazily
     * from it.
     */
    override val di by closestDI()

    private val viewModelFactory: SplashViewModelFactory by instance()

    private lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initUi()
    }

    private fun initUi() {
        // ViewModelProvider keeps the view model across configuration changes, so the user check
        // started by its state getter does not run again on rotation.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java)
        viewModel.splashState.observe(this, this::render)
    }

    private fun render(state: SplashState) {
        when(state){
            SplashState.OpenMainActivityState -> openMainActivity()
            SplashState.OpenRegistrationState -> openRegistration()
        }
    }

    private fun openMainActivity(){
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }

    private fun openRegistration(){
        val intent = Intent(this,RegistrationActivity::class.java).also {
            // If a RegistrationActivity already exists in the task, CLEAR_TOP removes the
            // activities above it.
            it.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        finish()
    }
}
