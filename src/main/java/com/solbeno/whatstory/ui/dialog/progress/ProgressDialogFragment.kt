/*
 * Shows a progress dialog that covers the whole screen and cannot be dismissed by the user. Its
 * title and animated caption come from ProgressDialogViewModel through data binding. newInstance
 * stores both strings in the arguments, and onCreateView reads them back in initUI, builds the
 * view model through its factory, binds it and then widens the window. The caller must dismiss the
 * dialog itself, because back presses and outside taps are ignored.
 */
package com.solbeno.whatstory.ui.dialog.progress

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.R
import com.solbeno.whatstory.databinding.ProgressDialogFragmentBinding
import com.solbeno.whatstory.internal.exceptions.DialogDataNotExistsException

class ProgressDialogFragment : DialogFragment() {

    private lateinit var viewModel: ProgressDialogViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, theme)
        // Turns off dismissal by back press or by a touch outside, so the dialog stays until code
        // dismisses it.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = DataBindingUtil
            .inflate<ProgressDialogFragmentBinding>(
                inflater, R.layout.progress_dialog_fragment, container, false
            )

        // Must run before binding.model is set, because viewModel is lateinit and is only assigned
        // in initUI.
        initUI()
        // With the fragment as lifecycle owner, the layout follows the caption LiveData each time
        // the view model posts a new value.
        binding.lifecycleOwner = this
        binding.model = viewModel
        initWindow()

        return binding.root
    }

    private fun initUI() {

        val title: String? = arguments?.getString(TITLE)
        val caption: String? = arguments?.getString(CAPTION)

        if (title == null || caption == null) {
            throw DialogDataNotExistsException()
        } else {
            val factory =
                ProgressDialogViewModelFactory(title, caption)
            // The provider keeps the view model across configuration changes, so after recreation
            // it returns the stored instance and ignores the factory's strings.
            viewModel = ViewModelProvider(this, factory).get(ProgressDialogViewModel::class.java)
        }
    }

    private fun initWindow() {

        dialog?.apply {

            window?.apply {
                // Stretches the window to the full screen and clears its background, so only the
                // bound layout is drawn.
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    companion object {

        private const val TITLE = "title"
        private const val CAPTION = "caption"

        /**
         * Fills TITLE and CAPTION in the arguments; a fragment created without these keys makes
         * initUI throw DialogDataNotExistsException.
         */
        @JvmStatic
        fun newInstance(
            title: String, caption: String
        ) =
            ProgressDialogFragment().apply {

                arguments =
                    Bundle().apply {
                        putString(TITLE, title)
                        putString(CAPTION, caption)
                    }
            }
    }
}
