package com.solbeno.whatstory.ui.dialog.message

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.R
import com.solbeno.whatstory.databinding.MessageDialogFragmentBinding
import com.solbeno.whatstory.internal.exceptions.DialogDataNotExistsException

/**
 * The dialog will be called by an activity or a fragment,
 * so their need a companion object which creates a safe object of the dialog with the needed data in the bundle.
 *
 * How to use the dialog:
 * 1. Activity / Fragment implement [MessageDialogListener]
 * 2. Create a new safe object of the dialog and show it with companion object
 * Example:
 *      val dialog = MessageDialogFragment.newInstance(
 *               R.string.no_internet_connection_title.toText(requireContext()),
 *               R.string.no_internet_connection_content.toText(requireContext())
 *           )
 *      dialog.show(parentFragmentManager, "no_internet_connection_dialog")
 *
 * if your parent view is a fragment, you need to pass a fragment id to the dialog through [MessageDialogFragment.newInstance]
 */
class MessageDialogFragment : DialogFragment() {

    companion object {
        /**
         * Argument keys. The fragment id is stored under the literal "fragment_id", and onAttach
         * reads it with that same literal.
         */
        private const val TITLE = "title"
        private const val CONTENT = "content"
        private const val ACTION = "action"

        /**
         * @param title the title string of the dialog
         * @param content the content string of the dialog
         * @param fid Fragment only, the id of the fragment
         */
        @JvmStatic
        fun newInstance(
            title: String,
            content: String,
            action: Int? = null,
            fid: Int? = null
        ) = MessageDialogFragment().apply {
            arguments = Bundle().apply {
                putString(TITLE, title)
                putString(CONTENT, content)
                // Left out when null, so onAttach reads -1 and uses the activity as the listener.
                fid?.let {
                    putInt("fragment_id", it)
                }
                // Left out when null, so initUI reads -1 as the action.
                action?.let {
                    putInt(ACTION, it)
                }
            }
        }
    }

    private var listener: MessageDialogListener? =
        null
    private lateinit var viewModel: MessageDialogViewModel
    /**
     * Set before dialog.cancel() in onOkClicked, so the onCancel it causes does not also report a
     * cancel.
     */
    private var okClicked: Boolean = false

    interface MessageDialogListener {
        fun onOkClicked(action: Int)
        fun onCancel(action: Int)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // gets the fragment if the exist, if not gets the activity,
        val fragment =
            arguments?.let {
                // Looks up the id only inside the reg_navigation_fragment nav host. A missing
                // host, another host type or an unknown id gives null.
                val id = it.getInt("fragment_id", -1)
                if (id != -1) {
                    activity?.supportFragmentManager?.findFragmentById(R.id.reg_navigation_fragment)
                        ?.let { navHostFragment ->
                            (navHostFragment as? NavHostFragment)?.childFragmentManager?.findFragmentById(
                                id
                            )
                        }
                } else null
            }

        // The fragment takes priority over the activity. If neither implements the listener,
        // clicks and cancels reach no one.
        listener = if (fragment is MessageDialogListener) {
            fragment
        } else if (context is MessageDialogListener) {
            context
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // set the dialog style
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<MessageDialogFragmentBinding>(
            inflater,
            R.layout.message_dialog_fragment,
            container,
            false
        )
        // Must come before binding.model, since viewModel is lateinit and only assigned in initUI.
        initUI()
        binding.lifecycleOwner = this
        binding.model = viewModel
        initWindow()
        return binding.root
    }

    /**
     * Initializes the UI with the view model and observes its live data changes
     */
    private fun initUI() {
        // gets the data from the bundle
        val title = arguments?.getString(TITLE)
        val content = arguments?.getString(CONTENT)
        val action = arguments?.getInt(ACTION, -1) ?: -1
        // Without a title and content the dialog fails with DialogDataNotExistsException. The
        // factory only runs when no view model exists yet, so a kept view model keeps its own
        // values.
        if (title != null && content != null) {
            // create the view model
            viewModel = ViewModelProvider(
                this,
                MessageDialogViewModelFactory(
                    title,
                    content,
                    action = action
                )
            ).get(MessageDialogViewModel::class.java)
        } else {
            // ERROR - we must get data into the fragment
            throw DialogDataNotExistsException()
        }

        val liveData = viewModel.messageDialogState
        // check if there is not any ongoing observer at this moment
        if (!liveData.hasObservers()) {
            // start observing for required data
            liveData.observe(this, ::render)
        }
    }

    /**
     * Observes for the view model live data
     * Lets the listener know what the user is doing
     * @param state - the dialog state from the view model
     */
    private fun render(state: MessageDialogState?) {
        // Null and any other state are ignored.
        when (state) {
            is MessageDialogState.OkClickedState -> onOkClicked(state.action)
            else -> {}
        }
    }


    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (!okClicked) {
            // Back press or an outside touch arrives here with okClicked false. The action is -1
            // when none was given.
            listener?.onCancel(viewModel.getAction())
        }
    }

    private fun onOkClicked(action: Int) {
        okClicked = true
        dialog?.cancel()
        listener?.onOkClicked(action)
    }

    /**
     * Set the parameters of the dialog
     */
    private fun initWindow() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
