package com.solbeno.whatstory.ui.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository

class FeedbackViewModelFactory(
    private val repository: FlamesCloudRepository
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * Every request returns a FeedbackViewModel over the stored repository; the cast to T is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FeedbackViewModel(repository) as T
    }
}
