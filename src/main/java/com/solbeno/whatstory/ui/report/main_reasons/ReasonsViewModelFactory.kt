package com.solbeno.whatstory.ui.report.main_reasons

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ReasonsViewModelFactory(
    private val params: ReasonsViewModelFactoryParams
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Every request returns a ReasonsViewModel for the reported story and playback position; the
     * cast to T is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ReasonsViewModel(params.story, params.duration) as T
    }
}
