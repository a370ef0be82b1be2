/*
 * Shows the monetization criteria screen, data-bound to the activity-scoped MonetizationViewModel
 * it shares with the other monetization fragments. The root view is kept across onCreateView
 * calls, so it is inflated only once per fragment.
 */
package com.solbeno.whatstory.ui.settings.monetization.criteria

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.solbeno.whatstory.databinding.CriteriaFragmentBinding
import com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModel

class CriteriaFragment : Fragment() {

    private var criteriaView: View? = null
    private val viewModel: MonetizationViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reusing the cached view resets the view model to its idle state; otherwise the first
        // call inflates the view, binds it and caches its root.
        return criteriaView?.apply { viewModel.resetToNothingState() } ?: CriteriaFragmentBinding.inflate(inflater, container, false).let { binding ->
            binding.lifecycleOwner = this
            binding.model = viewModel
            criteriaView = binding.root
            criteriaView
        }
    }
}
