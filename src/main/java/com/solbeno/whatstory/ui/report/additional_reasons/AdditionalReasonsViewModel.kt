/*
 * Holds the report, story and duration that AdditionalReasonsFragment reads to fill and send its
 * form.
 */
package com.solbeno.whatstory.ui.report.additional_reasons

import androidx.lifecycle.ViewModel
import com.solbeno.whatstory.data.cloud.models.Report
import com.solbeno.whatstory.data.cloud.models.Story

class AdditionalReasonsViewModel(val report: Report, val story: Story, val duration: Long?) : ViewModel()
