package com.solbeno.whatstory.ui.report.additional_reasons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class AdditionalReasonsViewModelFactory(
    private val params: AdditionalReasonsViewModelFactoryParams
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Every request returns an AdditionalReasonsViewModel for the chosen reason, story and
     * playback position; the cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return AdditionalReasonsViewModel(params.report, params.story, params.duration) as T
    }
}
