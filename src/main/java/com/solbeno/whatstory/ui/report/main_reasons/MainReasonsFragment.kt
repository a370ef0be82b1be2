/*
 * Shows one radio button per report reason and keeps the choice in a ReasonsViewModel, which is
 * built from the story and duration in the activity intent. The view model's reportState drives
 * the screen. Radio checks and the Next button write to it. render reads it back, either restoring
 * the checked button after the view is rebuilt or moving on to the screen for the chosen Report.
 */
package com.solbeno.whatstory.ui.report.main_reasons

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.Report
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.internal.exceptions.StoryNotFoundException

import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.factory

class MainReasonsFragment : Fragment(), DIAware {

    override val di by closestDI()
    private lateinit var viewModel: ReasonsViewModel
    private val viewModelFactoryInstanceFactory by
    factory<ReasonsViewModelFactoryParams, ReasonsViewModelFactory>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_main_reasons, container, false)
        requireActivity().intent.apply {
            // A missing story aborts the screen with StoryNotFoundException, and a missing
            // duration becomes -1.
            val story = getParcelableExtra<Story>("story") ?: throw StoryNotFoundException()
            val duration = getLongExtra("duration", -1L)
            val viewModelFactory = viewModelFactoryInstanceFactory(
                ReasonsViewModelFactoryParams(story, duration)
            )
            // The view model is scoped to this fragment, so the same view model and state come
            // back when the view is recreated.
            viewModel = ViewModelProvider(this@MainReasonsFragment, viewModelFactory)
                .get(ReasonsViewModel::class.java)
        }

        // Turns a leftover Next click back into the selected state before observing, so returning
        // to this screen restores the checked reason instead of navigating again.
        viewModel.resetToSelectedState()
        viewModel.reportState.apply {
            // Observed with the fragment's own lifecycle, which outlives the view, so this check
            // stops a second observer from being added on each view creation.
            if (hasObservers()) return@apply
            observe(this@MainReasonsFragment, ::render)
        }
        addRadioButtons(view)
        setListeners(view)
        return view
    }

    /**
     * A nested PartialState is unwrapped by recursion, and ReportPreviousClicked is ignored.
     */
    private fun render(state: ReportState.PartialState) {
        when (state.currentState) {
            is ReportState.ReportNextClicked -> {
                onNextClicked()
            }
            is ReportState.PartialState -> {
                render(state.currentState as ReportState.PartialState)
            }
            is ReportState.ReportReasonSelected -> {
                onReasonSelected((state.currentState as ReportState.ReportReasonSelected).position)
            }
            else -> {}
        }
    }

    private fun setListeners(view: View?) {
        view?.let {
            view.findViewById<Button>(R.id.reasons_next_btn)?.apply {
                setOnClickListener(viewModel::onNextClicked)
            }
        }
    }

    private fun addRadioButtons(view: View?) {
        view?.let {
            // Clears buttons left from an earlier call so that each Report appears once. Its child
            // index then equals its position in Report.values(), which onNextClicked relies on.
            if (view.findViewById<RadioGroup>(R.id.reasons_radio_group).childCount > 0)
                view.findViewById<RadioGroup>(R.id.reasons_radio_group).removeAllViews()
            Report.values().forEach {
                view.findViewById<RadioGroup>(R.id.reasons_radio_group).apply {
                    addView(
                        RadioButton(view.context).apply {
                            text = it.reason.content
                            val paddingRadiusInPx = resources.getDimension(R.dimen.reason_radio_btn_p).toInt()
                            setPadding(0, paddingRadiusInPx, 0, paddingRadiusInPx)
                            typeface = ResourcesCompat.getFont(context, R.font.poppins)
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                resources.getDimension(R.dimen.reason_radio_btn_ts)
                            )
                            setTextColor(ActivityCompat.getColor(context, R.color.colorCodGray))
                        }
                    )
                }
            }
            // Attached after the buttons are added, so that each later check updates the view
            // model's selected position.
            view.findViewById<RadioGroup>(R.id.reasons_radio_group).setOnCheckedChangeListener(viewModel)
        }
    }

    private fun onReasonSelected(position: Int) {
        view?.findViewById<RadioGroup>(R.id.reasons_radio_group)?.apply {
            // Only restores a selection when nothing is checked yet, so a user's own check, which
            // also comes back through render, is not repeated.
            if (checkedRadioButtonId == -1) {
                if (position < childCount && position >= 0) {
                    (getChildAt(position) as RadioButton).isChecked = true
                }
            }
        }
    }

    private fun onNextClicked() {
        val reasonIndex = viewModel.reportState.value?.selectedState?.position
        val reportReasons = Report.values()
        // Position -1 means nothing was chosen. For example, checking the third button gives
        // position 2, so Report.values()[2] is used.
        if (reasonIndex == null || reasonIndex < 0 || reasonIndex >= reportReasons.size) {
            Toast.makeText(context, getString(R.string.reason_selection_error_msg), Toast.LENGTH_LONG).show()
            return
        }
        val selectedReason = reportReasons[reasonIndex]
        // Reasons with sub-reasons go to the sub-reasons screen, and the others go straight to
        // additional reasons. Both receive the reason, the story and the duration, with a null
        // duration sent as -1.
        findNavController().navigate(
            if (selectedReason.subReasons.isNotEmpty()) R.id.destination_sub_reasons
            else R.id.destination_additional_reasons,
            Bundle().apply {
                putSerializable("report", selectedReason)
                putParcelable("story", viewModel.story)
                putLong("duration", viewModel.duration ?: -1L)
            }
        )
    }

}
