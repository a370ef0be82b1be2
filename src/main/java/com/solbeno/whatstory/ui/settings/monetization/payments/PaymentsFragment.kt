package com.solbeno.whatstory.ui.settings.monetization.payments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.solbeno.whatstory.databinding.PaymentsFragmentBinding
import com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModel

/**
 * Shows the payments screen from the same activity-scoped MonetizationViewModel. Its root view is
 * inflated and bound once, then reused on later onCreateView calls.
 */
class PaymentsFragment : Fragment() {

    private var paymentsView: View? = null
    private val viewModel: MonetizationViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A cached view triggers a reset to the idle state; on the first call the let block caches
        // the new root instead of returning it.
        paymentsView?.apply { viewModel.resetToNothingState() }
            ?: PaymentsFragmentBinding.inflate(inflater, container, false).let { binding ->
                binding.lifecycleOwner = this
                binding.model = viewModel
                paymentsView = binding.root
            }
        // The field is returned, so both branches yield the same cached view.
        return paymentsView
    }
}
