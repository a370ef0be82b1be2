/*
 * Shows the studio content screen. The fragment takes a ContentViewModelFactory from the nearest
 * Kodein container, builds the ContentViewModel with it, and binds that model and its own
 * lifecycle to the inflated layout. render maps each ContentState to a UI reaction.
 * onErrorOccurred turns authorization exceptions into navigation, either restarting at
 * registration or closing the host activity.
 */
package com.solbeno.whatstory.ui.studio.content

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.databinding.ContentFragmentBinding
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.ui.register.container.RegistrationActivity
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

class ContentFragment : Fragment(), DIAware {

    override val di: DI by closestDI()
    private val viewModelFactory: ContentViewModelFactory by instance()
    private lateinit var viewModel: ContentViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return ContentFragmentBinding.inflate(inflater, container, false).apply {
            // initUi must run before model is assigned below, because viewModel is lateinit and
            // reading it earlier would throw UninitializedPropertyAccessException.
            initUi(root)

            // With a lifecycle owner set, LiveData used in the layout's binding expressions
            // refreshes the views while the fragment is active.
            lifecycleOwner = this@ContentFragment
            model = viewModel
        }.root
    }

    private fun initUi(root: View) {
        // A ViewModelProvider keyed on this fragment returns the same ContentViewModel across
        // configuration changes; the factory is used only when none exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory).get(ContentViewModel::class.java)
    }

    fun render(state: ContentState) {
        when (state) {
            ContentState.Idle -> {}

            is ContentState.Error -> {
                onErrorOccurred(state.exception)
            }

            ContentState.Loading -> {
                TODO()
            }

            is ContentState.Stories -> {
                TODO()
            }
        }
    }

    private fun onErrorOccurred(exception: Exception?) {
        when (exception) {
            // Both login-related cases send the user to registration; CLEAR_TASK together with
            // NEW_TASK drops the current task's back stack, so Back cannot return to the studio.
            UnauthorizedAccessException.AnonymousLogin, UnauthorizedAccessException.NoLoginUser -> {
                Intent(context?.applicationContext, RegistrationActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(this)
                }
            }

            // Without a user id there is nothing to load, so the host activity is closed; any
            // other exception matches no branch and causes no action.
            UnauthorizedAccessException.NoUserID -> {
                activity?.finish()
            }
        }
    }
}
