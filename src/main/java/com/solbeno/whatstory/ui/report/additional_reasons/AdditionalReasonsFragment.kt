/*
 * Collects the extra details of a report on a story and sends it. onViewCreated reads a Report, a
 * Story and a duration from the arguments, builds the view model through an injected factory, then
 * calls initUi, which reads that view model. initUi shows hour, minute and seconds fields for
 * video stories, prefilled from the duration, and hides them for other stories. On send, the
 * entered time becomes seconds, or a marker for image and text stories. The UI is disabled while
 * StoreManager sends the report; success finishes the activity and failure re-enables the UI.
 */
package com.solbeno.whatstory.ui.report.additional_reasons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.DateFormatter
import com.solbeno.whatstory.data.cloud.StoreManager
import com.solbeno.whatstory.data.cloud.models.Report
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.internal.exceptions.ReportNotFoundException
import com.solbeno.whatstory.internal.exceptions.StoryNotFoundException
import kotlinx.android.synthetic.main.fragment_additional_reasons.*
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.android.x.closestDI
import org.kodein.di.factory
import org.kodein.di.instance

class AdditionalReasonsFragment : Fragment(), DIAware {

	override val di: DI by closestDI()

	private val viewModelFactoryInstanceFactory: ((AdditionalReasonsViewModelFactoryParams) -> AdditionalReasonsViewModelFactory) by factory()
	private val storeManager: StoreManager by instance()

	private lateinit var viewModel: AdditionalReasonsViewModel

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_additional_reasons, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val arg = requireArguments()
		// Both arguments are required; if either is missing or of the wrong type, an exception is
		// thrown before the view model exists.
		val reason = (arg.getSerializable("report") as? Report) ?: throw ReportNotFoundException()
		val story = arg.getParcelable<Story>("story") ?: throw StoryNotFoundException()
		// Falls back to -1 when no duration argument was passed.
		val duration = arg.getLong("duration", -1)

		val viewModelFactoryParams = AdditionalReasonsViewModelFactoryParams(report = reason, story = story, duration = duration)
		val viewModelFactory = viewModelFactoryInstanceFactory(viewModelFactoryParams)
		viewModel = ViewModelProvider(this, viewModelFactory).get(AdditionalReasonsViewModel::class.java)

		initUi()
	}

	private fun initUi() {
		val story = viewModel.story
		if (story.isVideoStory()) {
			(story as VideoStory).duration?.let {
				// Fields are hidden by video length: under 60000 ms both hours and minutes go,
				// under 3600000 ms only hours; for example, 45000 ms leaves only seconds.
				when {
					it < 60000L -> {
						reasons_hours.visibility = View.GONE
						reasons_minutes.visibility = View.GONE
					}
					it < 3600000L -> {
						reasons_hours.visibility = View.GONE
					}
				}
			}
			// Reversing the colon-separated parts puts the last part in seconds, the one before it
			// in minutes and any earlier part in hours.
			DateFormatter.formatMilliseconds(viewModel.duration!!).split(':').reversed().forEachIndexed { i, textContent ->
				(when (i) {
					0 -> reasons_seconds
					1 -> reasons_minutes
					else -> reasons_hours
				}).setText(textContent)
			}
		} else {
			reasons_report_time_title.visibility = View.GONE
			reasons_hours.visibility = View.GONE
			reasons_minutes.visibility = View.GONE
			reasons_seconds.visibility = View.GONE
		}

		setListeners()
	}

	private fun setListeners() {
		reasons_previous_btn.setOnClickListener {
			activity?.onBackPressed()
		}

		reasons_send_btn.setOnClickListener(::onSendClicked)
	}

	private fun onSendClicked(view: View) {
		val story = viewModel.story
		val report = viewModel.report

		// Image and text stories are reported with fixed marker times
		val transitionTime: Float? = when {
			story.isImageStory() -> -1f
			story.isTextStory() -> -2f
			else -> getTime(story as VideoStory)
		}

		// getTime gives null when the video length is unknown or the entered time is not before
		// the end of the video.
		if (transitionTime != null) {
			enableUi(false)

			// The sub-reason code is -1 unless the report has sub-reasons and one is selected; if
			// sendReport returns null, the elvis branch below shows the error and re-enables the
			// UI.
			storeManager.sendReport(
				story.id,
				story._id,
				report.reason.id,
				report.takeIf { it.subReasons.isNotEmpty() && it.hasSupSelected }?.selectedSupReason?.code?.toInt() ?: -1,
				reasons_include_desc.isChecked,
				transitionTime,
				reasons_additional_content.text.toString().trim()
			)?.addOnCompleteListener {
				if (it.isSuccessful) {
					context?.let { Toast.makeText(it, it.getString(R.string.done), Toast.LENGTH_LONG).show() }
					activity?.finish()
				} else {
					context?.run { Toast.makeText(this, getString(R.string.gen_error_msg_content), Toast.LENGTH_LONG).show() }
					enableUi()
				}
			} ?: context?.also { Toast.makeText(it, getString(R.string.gen_error_msg_content), Toast.LENGTH_LONG).show() }.also { enableUi() }
		} else {
			Toast.makeText(requireContext(), getString(R.string.reported_time_long_error), Toast.LENGTH_LONG).show()
		}
	}

	/**
	 * Only the fields shown for this video length are added, and empty or non-numeric fields count
	 * as zero; for a 90000 ms video, 1 min 20 s gives 80f, accepted since 80000 < 90000, while 1
	 * min 30 s gives null.
	 */
	private fun getTime(story: VideoStory): Float? {
		val seconds = reasons_seconds.text.toString().toFloatOrNull() ?: .0f
		val minutes = reasons_minutes.text.toString().toIntOrNull() ?: 0
		val hours = reasons_hours.text.toString().toIntOrNull() ?: 0

		val duration = story.duration
		return when {
			duration == null -> null
			duration < 60000L -> seconds.takeIf { 1000 * it < duration }
			duration < 3600000L -> (seconds + minutes * 60).takeIf { 1000 * it < duration }
			else -> (seconds + minutes * 60 + hours * 60 * 60).takeIf { 1000 * it < duration }
		}
	}

	/**
	 * Views are reached with ?. because the send callback can run after the view is destroyed,
	 * when these references are null.
	 */
	private fun enableUi(enable: Boolean = true) {
		reasons_seconds?.isEnabled = enable
		reasons_minutes?.isEnabled = enable
		reasons_hours?.isEnabled = enable
		reasons_additional_content?.isEnabled = enable
		reasons_include_desc?.isEnabled = enable
		reasons_send_btn?.isEnabled = enable
		reasons_sending_report?.visibility = if (enable) View.GONE else View.VISIBLE
	}

}
