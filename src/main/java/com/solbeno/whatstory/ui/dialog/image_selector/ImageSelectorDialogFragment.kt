/*
 * A dialog offering camera, gallery, remove-image and cancel actions. The layout's clicks call
 * ImageSelectorDialogViewModel, which publishes a state; the fragment observes that state,
 * forwards it to OnDialogInteractionListener, and then cancels itself. onAttach resolves the
 * listener, first from a fragment id in the arguments (looked up inside the registration nav host
 * when from_reg is set), and otherwise from the host context. The title travels in the arguments
 * and seeds the view model through its factory.
 */
package com.solbeno.whatstory.ui.dialog.image_selector

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.solbeno.whatstory.R
import com.solbeno.whatstory.databinding.ImageSelectorDialogFragmentBinding
import com.solbeno.whatstory.internal.exceptions.DialogDataNotExistsException
import com.solbeno.whatstory.internal.exceptions.ListenerNotImplementedException
import kotlin.jvm.JvmStatic

class ImageSelectorDialogFragment : DialogFragment() {
    companion object {
        private const val TITLE = "title"

        /**
         * No fragment_id is stored, so the hosting context must implement the listener.
         */
        @JvmStatic
        fun newInstance(title: String): ImageSelectorDialogFragment {
            return ImageSelectorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                }
            }
        }

        /**
         * fragmentId names the listener fragment, and fromReg means that fragment sits inside the
         * registration NavHostFragment.
         */
        @JvmStatic
        fun newInstance(
            title: String,
            fragmentId: Int,
            fromReg: Boolean = false
        ): ImageSelectorDialogFragment {
            return ImageSelectorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putInt("fragment_id", fragmentId)
                    putBoolean("from_reg", fromReg)
                }
            }
        }
    }

    private lateinit var viewModel: ImageSelectorDialogViewModel
    /**
     * Set in onAttach and cleared in onDetach, so every use of it is null-safe.
     */
    private var listener: OnDialogInteractionListener? = null


    private fun initUI() {
        // A missing title throws DialogDataNotExistsException instead of the usual
        // IllegalArgumentException.
        val title = requireNotNull(arguments?.getString(TITLE)) { throw DialogDataNotExistsException() }

        // The factory runs only when no view model exists yet for this fragment, so a recreated
        // dialog keeps its original view model and title.
        viewModel = ViewModelProvider(
            this,
            ImageSelectorDialogViewModelFactory(title)
        ).get(ImageSelectorDialogViewModel::class.java)

        with(viewModel) {
            // The observer is bound to the fragment, not to its view, so this guard stops a second
            // observer when the view is rebuilt.
            if (!selectorDialogState.hasObservers())
                selectorDialogState.observe(this@ImageSelectorDialogFragment, ::render)
        }
    }

    private fun initWindow() {
        // A transparent window background means only the layout's own drawing shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    private fun render(state: ImageSelectorDialogState) {
        when (state) {
            ImageSelectorDialogState.CameraClickedState -> onCameraClicked()
            ImageSelectorDialogState.CancelDialogClickedState -> cancelDialog()
            ImageSelectorDialogState.GalleryClickedState -> onGalleryClicked()
            ImageSelectorDialogState.RemoveImageClickedState -> onRemoveImageClicked()
        }
    }

    /**
     * Each action notifies the listener first and then closes the dialog.
     */
    private fun onRemoveImageClicked() {
        listener?.removeCurrentImage()
        cancelDialog()
    }

    private fun onGalleryClicked() {
        listener?.selectGalleryImage()
        cancelDialog()
    }

    private fun onCameraClicked() {
        listener?.selectCameraImage()
        cancelDialog()
    }

    private fun cancelDialog() {
        dialog?.cancel()
    }


    interface OnDialogInteractionListener {
        fun selectCameraImage()
        fun selectGalleryImage()
        fun removeCurrentImage()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A value of -1 means no fragment_id was passed, which leaves listenerFragment null.
        val listenerFragment: Fragment? = arguments?.getInt("fragment_id", -1)?.let {
            if (it == -1) null
            else {
                // Inside the registration flow, the fragment is found in the nav host's child
                // manager, not the activity's.
                if (requireArguments().getBoolean("from_reg", false))
                    activity?.supportFragmentManager?.findFragmentById(R.id.reg_navigation_fragment)
                        ?.let { navFrag ->
                            (navFrag as? NavHostFragment)?.childFragmentManager?.findFragmentById(it)
                        }
                else activity?.supportFragmentManager?.findFragmentById(it)
            }
        }

        // The fragment takes precedence over the context, and if neither implements the listener,
        // attaching fails.
        listener = when {
            listenerFragment is OnDialogInteractionListener -> listenerFragment
            context is OnDialogInteractionListener -> context
            else -> throw ListenerNotImplementedException()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the current theme and removes only the title bar.
        setStyle(STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ImageSelectorDialogFragmentBinding.inflate(inflater, container, false)
        return with(binding) {
            // initUI must run before model is assigned, because viewModel is lateinit.
            initUI()

            // Binding expressions that read LiveData update only when a lifecycle owner is set.
            lifecycleOwner = this@ImageSelectorDialogFragment
            model = viewModel

            initWindow()

            root
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
