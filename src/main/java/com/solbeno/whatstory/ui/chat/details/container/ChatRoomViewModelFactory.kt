package com.solbeno.whatstory.ui.chat.details.container

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager

/**
 * Фабрика для создания новых экземпляров [ChatRoomViewModel].
 *
 * @param user текущий [User] для использования для создания экземпляра [ChatRoomViewModel].
 */
@Suppress("UNCHECKED_CAST")
class ChatRoomViewModelFactory(
    private val repository: FlamesCloudRepository,
    private val storage: StorageManager,
    private val user: User) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Always builds a ChatRoomViewModel with the given user, whatever modelClass is requested; the
     * cast is unchecked.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ChatRoomViewModel(repository, storage, user) as T

}
