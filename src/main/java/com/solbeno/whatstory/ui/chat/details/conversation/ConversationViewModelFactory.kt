/*
 * Builds a ConversationViewModel from a repository, a storage manager and a params holder.
 */
package com.solbeno.whatstory.ui.chat.details.conversation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager

/***
 * Фабрика для создания новых экземпляров [ConversationViewModel].
 */
@Suppress("UNCHECKED_CAST")
class ConversationViewModelFactory(
        private val repository: FlamesCloudRepository,
        private val storage: StorageManager,
        private val params: ConversationViewModelFactoryParams) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested modelClass is never checked, so any request gets a ConversationViewModel built
     * from params.other and params.colorScheme.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ConversationViewModel(repository, storage, params.other, params.colorScheme) as T

}
