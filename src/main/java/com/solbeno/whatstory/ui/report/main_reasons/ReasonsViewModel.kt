/*
 * Holds the story, the duration and a single PartialState exposed as LiveData. RadioGroup checks
 * and button clicks mutate that state in place and reassign it so that observers are notified.
 */
package com.solbeno.whatstory.ui.report.main_reasons

import android.view.View
import android.widget.RadioGroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.solbeno.whatstory.data.cloud.models.Story

class ReasonsViewModel(
    val story: Story,
    val duration: Long?
) : ViewModel(), RadioGroup.OnCheckedChangeListener {

    private lateinit var _reportState: MutableLiveData<ReportState.PartialState>

    /**
     * Creates the state lazily on first read. The other methods use the backing field directly, so
     * this getter must be read before them, as the fragment does.
     */
    val reportState: LiveData<ReportState.PartialState>
        get() {
            if (!::_reportState.isInitialized)
                _reportState = MutableLiveData(ReportState.PartialState())
            return _reportState
        }

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        _reportState.value = _reportState.value?.apply {
            selectedState.apply {
                // Index of the checked button within the group, or -1 without a group. For
                // example, checking the second button gives 1.
                position = group?.run { this.indexOfChild(group.findViewById(checkedId)) } ?: -1
            }
            currentState = selectedState
        }
    }

    fun resetToSelectedState() {
        if (::_reportState.isInitialized) {
            _reportState.value = _reportState.value?.apply {
                currentState = selectedState
            }
        }
    }

    fun onNextClicked(view: View) {
        _reportState.value = _reportState.value?.apply {
            currentState = ReportState.ReportNextClicked
        }
    }

    fun onPreviousClicked(view: View) {
        _reportState.value = _reportState.value?.apply { currentState = ReportState.ReportPreviousClicked }
    }

}
