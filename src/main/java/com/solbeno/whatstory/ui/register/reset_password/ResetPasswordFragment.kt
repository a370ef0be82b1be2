package com.solbeno.whatstory.ui.register.reset_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.databinding.ResetPasswordFragmentBinding
import com.solbeno.whatstory.ui.dialog.message.MessageDialogFragment
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.instance

/**
 * A fragment is responsible for displaying the ui for resetting password for users
 * who have forgotten their login passwords
 */
class ResetPasswordFragment : Fragment(), DIAware {
    companion object {
        fun newInstance() =
            ResetPasswordFragment()

        private const val ERROR_OCCURRED = "error_occurred"
    }

    override val di: DI by closestDI()
    private val viewModelFactory: ResetPasswordViewModelFactory by instance()

    private var resetPasswordView: View? = null
    
    private lateinit var viewModel: ResetPasswordViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // If the view is not null, reset to the nothing state.
        var view = resetPasswordView
        // The view is kept and reused when the fragment comes back from the back stack. The
        // observer uses the fragment as its lifecycle owner, so it receives the last state again
        // once it becomes active. Resetting here stops an old dialog or back action from firing a
        // second time.
        if (view != null) {
            viewModel.resetToNothingState()
        }

        // If the view has no reference to the layout
        if (view == null) {
            // initUi must run before binding.model is set, because it assigns the lateinit
            // viewModel.
            val binding = ResetPasswordFragmentBinding.inflate(inflater, container, false)

            // Initialize the ui
            initUi()

            // Add data to view
            binding.lifecycleOwner = this
            binding.model = viewModel

            view = binding.root

            resetPasswordView = view
        }
        return view
    }

    /**
     * Initializes the ui and add observers to live data
     */
    private fun initUi() {
        // Initialize ViewModelProvider to help store data if device is rotated
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(ResetPasswordViewModel::class.java)

        // Current state of the page should always show nothing state when loaded
        viewModel.resetToNothingState()

        // Observe for any state of the page made by the view model
        viewModel.resetPasswordState.apply {
            // The view model outlives the fragment, so its live data may already have an observer.
            // Each call passes a new lambda, so a second observe would add a second observer and
            // every dialog would show twice.
            if (!this.hasObservers()) {
                this.observe(this@ResetPasswordFragment, { render(it) })
            }
        }
    }

    /**
     * The function that is responsible for showing different ui states during different actions
     * taken by the user.
     *
     * @param state the state of the ui when user takes action.
     */
    private fun render(state: ResetPasswordState) {
        when (state) {
            // Closes the fragment
            is ResetPasswordState.BackButtonClickedState -> {
                onBackClicked()
            }
            // If state has a message, show the dialog
            is ResetPasswordState.ShowMessageDialogState -> {
                showMessageDialog(state.title, state.content)
            }
            // Otherwise just do nothing
            else -> {

            }
        }
    }

    /**
     * Function that gets fired when back button is clicked.
     */
    private fun onBackClicked() {
        activity?.onBackPressed()
    }

    /**
     * Function that shows the message dialog when it is needed to be shown
     *
     * @param title the Int resource id to be used as title for message dialog.
     * @param content the Int resource id to be used as the content for message dialog.
     */
    private fun showMessageDialog(title: Int, content: Int) {
        this.activity?.let {
            // Does nothing while detached from an activity. Success messages also use the
            // ERROR_OCCURRED tag.
            MessageDialogFragment.newInstance(
                this.getString(title),
                this.getString(content)
            ).show(it.supportFragmentManager, ERROR_OCCURRED)
        }
    }
}
