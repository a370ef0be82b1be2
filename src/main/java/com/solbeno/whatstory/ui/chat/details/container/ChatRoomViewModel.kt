package com.solbeno.whatstory.ui.chat.details.container

import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.ListenerRegistration
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.internal.exceptions.DeserializingStoreDataException
import com.solbeno.whatstory.internal.exceptions.OtherMemberNotFoundException
import com.solbeno.whatstory.storage.cloud.StorageManager

/**
 * Обеспечивает структуру для чата sessionUser и passedUser.
 */
class ChatRoomViewModel(
        private val repository: FlamesCloudRepository,
        private val storage: StorageManager,
        user: User) : ViewModel(), ChatRoomListener {

    /**
     * Holds the user passed in until the first Firestore snapshot replaces it.
     */
    private val _currentUser: MutableLiveData<User> = MutableLiveData(user)

    /** Единый источник состояния [User]. */
    val currentUser: LiveData<User> = _currentUser

    private val loadState: LoadState = LoadState()

    private lateinit var _chatRoomState: MutableLiveData<ChatRoomState>

    /**
     * Единый источник состояния [ChatRoomState].
     */
    val chatRoomState: LiveData<ChatRoomState>
        get() {
            // The state and its Firestore listener are created lazily on the first read of
            // chatRoomState, so the sync starts once, and only when something observes it.
            if (!::_chatRoomState.isInitialized) {
                _chatRoomState = MutableLiveData()
                // Must run after the assignment above, because a null user or missing id writes an
                // error into _chatRoomState straight away.
                syncSessionUser(_currentUser.value)
            }
            return _chatRoomState
        }

    /**
     * Синхронизация с Cloud cloudFirestore для получения текущих данных sessionUser.
     *
     * Слушатели, созданные в этом методе, отсоединяются от onCleared.
     */
    private fun syncSessionUser(sessionUser: User?) {
        // A null user or null id registers no listener and reports OtherMemberNotFoundException
        // instead.
        if (sessionUser?.id != null) {
            val firestoreListener = repository.syncUserData(sessionUser.id!!, {
                snapshot, error ->
                if (error == null) {
                    // A missing document is reported as the empty state, not as an error.
                    if (snapshot != null && snapshot.exists()) {
                        val user = User.deserializeDocument(snapshot)
                        if (user != null) {
                            // Успешно десериализовали.
                            // Обновите пользователя сеанса LiveData.
                            _currentUser.value = user
                        } else {
                            _chatRoomState.value = ChatRoomState.SyncSessionUserErrorState(
                                    exception = DeserializingStoreDataException()
                            )
                        }
                    } else {
                        _chatRoomState.value = ChatRoomState.SyncSessionUserEmptyState
                    }
                } else {
                    // В Firestore произошла ошибка.
                    _chatRoomState.value = ChatRoomState.SyncSessionUserErrorState(exception = error)
                }
            })

            // Kept so onCleared can detach it; otherwise the listener would keep writing into a
            // cleared ViewModel.
            loadState.addUsersSyncListener(firestoreListener)
        } else {
            _chatRoomState.value = ChatRoomState.SyncSessionUserErrorState(
                    exception = OtherMemberNotFoundException()
            )
        }
    }

    /**
     * Сброс статуса. Не делать ничего.
     */
    fun resetToNothingState() {
        // Skipped before first access, so a reset never starts the lazy sync.
        if (::_chatRoomState.isInitialized) {
            _chatRoomState.value = ChatRoomState.DoNothingState
        }
    }

    /**
     * Уведомить сообщение о действии, чтобы открыть профиль пользователя для [_currentUser].
     *
     * [ChatRoomState.OpenUserProfileState.otherUserId] передается в [ChatRoomState].
     */
    fun openUserProfile() {
        _chatRoomState.value = _currentUser.value?.id?.let {
            ChatRoomState.OpenUserProfileState(uid = it)
        } ?: ChatRoomState.OpenUserProfileErrorState(OtherMemberNotFoundException())
    }

    override fun loadUserImage(view: ImageView, user: User) {
        // The remote image is loaded only when both id and img_date are set; otherwise a bundled
        // drawable is shown.
        if (user.id != null && user.img_date != null) {
            storage.loadImage(view, user.id, 0)
        } else {
            val pictureId: Int = when(user.gen?.toInt()) {
                0 -> R.drawable.def_profile_pic
                else -> R.drawable.def_profile_pic
            }
            view.setImageResource(pictureId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Detaches every Firestore listener registered by syncSessionUser.
        loadState.clearUsersSyncListeners()
    }

    /**
     * Обрабатывает состояние загрузки ChatRoom.
     *
     * @property usersListeners запросы подключения к документам пользователей в
     * облачном хранилище для получения обновлений. Мы должны отключить все данные всех
     * слушатели, когда ChatRoom выходит за пределы области видимости.
     */
    data class LoadState(
            private val usersListeners: MutableList<ListenerRegistration> = mutableListOf()
    ) {
        /**
         * Добавить [ListenerRegistration] в [usersListeners]
         *
         * @param listener [ListenerRegistration] для добавления к [usersListeners].
         */
        fun addUsersSyncListener(listener: ListenerRegistration) {
            usersListeners.add(listener)
        }

        /**
         * Вызовите эту функцию, чтобы отсоединить все зеркальные слушатели
         * для пользователей [usersListeners], когда ChatRoom выходит за рамки.
         */
        fun clearUsersSyncListeners() {
            for (registration in usersListeners) { registration.remove() }
            // Emptied after removal, so a second call removes nothing twice.
            usersListeners.clear()
        }
    }
}
