/*
 * Groups the report, story and duration that are passed to the injected view model factory.
 */
package com.solbeno.whatstory.ui.report.additional_reasons

import com.solbeno.whatstory.data.cloud.models.Report
import com.solbeno.whatstory.data.cloud.models.Story

data class AdditionalReasonsViewModelFactoryParams(val report: Report, val story: Story, val duration: Long?)
