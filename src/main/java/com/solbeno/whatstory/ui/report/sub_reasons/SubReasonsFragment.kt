/*
 * Shows the sub-reasons of a chosen report as radio buttons and moves on to the additional-reasons
 * screen once one is picked. It reads the story, duration and report from its arguments, builds a
 * ReasonsViewModel through an injected factory, and attaches the view model as the radio group's
 * change listener and as the target of both buttons. The view model's reportState is observed, and
 * render dispatches each state to selecting a button, navigating forward or going back. The report
 * must be stored in addRadioButtons before onNextClicked runs.
 */
package com.solbeno.whatstory.ui.report.sub_reasons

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
import com.solbeno.whatstory.ui.report.main_reasons.ReasonsViewModel
import com.solbeno.whatstory.ui.report.main_reasons.ReasonsViewModelFactory
import com.solbeno.whatstory.ui.report.main_reasons.ReasonsViewModelFactoryParams
import com.solbeno.whatstory.ui.report.main_reasons.ReportState
import com.solbeno.whatstory.ui.report.navigate.ReportActivity
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.factory

class SubReasonsFragment : Fragment(), DIAware {

    override val di: DI by closestDI()
    private lateinit var viewModel: ReasonsViewModel
    private val viewModelFactoryInstanceFactory: ((params: ReasonsViewModelFactoryParams) -> ReasonsViewModelFactory) by factory()
    private lateinit var report: Report

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_main_reasons, container, false)
        // A missing story aborts creation with StoryNotFoundException, while a missing duration
        // falls back to -1.
        val story: Story = requireArguments().getParcelable(ReportActivity.STORY) ?: throw StoryNotFoundException()
        val duration = requireArguments().getLong(ReportActivity.DURATION, -1)

        val viewModelFactory =
            viewModelFactoryInstanceFactory.invoke(ReasonsViewModelFactoryParams(story, duration))
        viewModel = ViewModelProvider(this, viewModelFactory)[ReasonsViewModel::class.java]

        viewModel.resetToSelectedState()
        with(viewModel.reportState) {
            // The observer is owned by the fragment, not its view, so it outlives view recreation;
            // this check stops a second onCreateView from adding a duplicate observer.
            if (!hasObservers()) {
                observe(this@SubReasonsFragment, ::render)
            }
        }

        addRadioButtons(view)

        setListeners(view)

        return view
    }

    private fun render(model: ReportState.PartialState) {
        // Partial states can nest, so render unwraps them recursively until it reaches a concrete
        // action state.
        when (val state = model.currentState) {
            is ReportState.PartialState -> {
                render(state)
            }
            ReportState.ReportNextClicked -> {
                onNextClicked()
            }
            ReportState.ReportPreviousClicked -> {
                onPreviousClicked()
            }
            is ReportState.ReportReasonSelected -> {
                onReasonSelected(state.position)
            }
        }
    }

    private fun setListeners(view: View?) {
        // The layout is shared with the main-reasons screen, so the previous button is explicitly
        // shown here.
        view?.findViewById<Button>(R.id.reasons_previous_btn)?.also {
            it.visibility = View.VISIBLE
        }
        view?.findViewById<Button>(R.id.reasons_next_btn)?.setOnClickListener(viewModel::onNextClicked)
        view?.findViewById<Button>(R.id.reasons_previous_btn)?.setOnClickListener(viewModel::onPreviousClicked)
    }

    private fun addRadioButtons(view: View?) {
        view?.apply {
            // Clears any buttons already in the group so each sub-reason appears once.
            if (findViewById<RadioGroup>(R.id.reasons_radio_group).childCount > 0) {
                findViewById<RadioGroup>(R.id.reasons_radio_group).removeAllViews()
            }

            (arguments?.getSerializable(ReportActivity.REPORT) as? Report)?.let { report ->
                this@SubReasonsFragment.report = report
                // A null list adds no buttons; each button's index in the group equals its index
                // in subReasons, which onReasonSelected and onNextClicked rely on.
                for (reason in report.subReasons ?: emptyList()) {
                    findViewById<RadioGroup>(R.id.reasons_radio_group).addView(
                        RadioButton(context).apply {
                            text = reason.content
                            val padding: Int = resources.getDimension(R.dimen.reason_radio_btn_p).toInt()
                            setPadding(0, padding, 0, padding)
                            typeface = ResourcesCompat.getFont(context, R.font.poppins)
                            setTextSize(
                                TypedValue.COMPLEX_UNIT_PX,
                                resources.getDimension(R.dimen.reason_radio_btn_ts).toFloat()
                            )
                            setTextColor(ActivityCompat.getColor(context, R.color.colorCodGray))
                        })
                }
            }
            // The view model itself listens for selection changes
            findViewById<RadioGroup>(R.id.reasons_radio_group).setOnCheckedChangeListener(viewModel)
        }
    }

    private fun onReasonSelected(position: Int) {
        view?.findViewById<RadioGroup>(R.id.reasons_radio_group)?.apply {
            // Only restores a selection when nothing is checked yet and the index is in range;
            // with 3 buttons, position 2 checks the third and position 3 is ignored.
            if ((checkedRadioButtonId == -1) && (position < childCount) && (position >= 0)) {
                (getChildAt(position) as RadioButton).isChecked = true
            }
        }
    }

    /**
     * The position comes from the current state's selected state and may be null when nothing has
     * been chosen.
     */
    private fun onNextClicked() = viewModel.reportState.value?.selectedState?.position.let { position ->
        val reasons = report.subReasons
        // With 4 sub-reasons, positions 0 to 3 navigate; null, negative or 4 and above show the
        // error toast instead.
        if ((position != null) && (position >= 0) && (position < reasons.size )) {
            findNavController().navigate(R.id.destination_additional_reasons,
                Bundle().apply {
                    // The chosen sub-reason is written into the report before it is serialized, so
                    // the next screen receives it.
                    report.selectedSupReason = reasons[position]
                    putSerializable(ReportActivity.REPORT, report)
                    putParcelable(ReportActivity.STORY, viewModel.story)
                    // A null duration is passed on as -1, matching the default read in
                    // onCreateView.
                    putLong(ReportActivity.DURATION, viewModel.duration ?: -1L)
                })
        } else {
            Toast.makeText(context, getString(R.string.reason_selection_error_msg), Toast.LENGTH_LONG).show()
        }
    }

    private fun onPreviousClicked() {
        // Going back is left to the activity's back handling rather than to the navigation
        // controller directly.
        activity?.onBackPressed()
    }

}
