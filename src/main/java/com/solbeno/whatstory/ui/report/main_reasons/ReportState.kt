/*
 * States for the report-reason screen, combined in PartialState.
 */
package com.solbeno.whatstory.ui.report.main_reasons

sealed class ReportState {
    data class PartialState(
        var currentState: ReportState = ReportReasonSelected(-1),
        var selectedState: ReportReasonSelected = currentState as ReportReasonSelected
    ) : ReportState()

    data class ReportReasonSelected(var position: Int) : ReportState()
    object ReportNextClicked : ReportState()
    object ReportPreviousClicked : ReportState()
}
