package com.solbeno.whatstory.ui.chat.details.conversation

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

/**
 * Функция, которая уведомляет [ConversationViewModel] о загрузке или ошибке, полученной при загрузке
 * данные сообщений [QuerySnapshot].
 */
internal class ConversationMessagesLoadedFunction(
    private val conversationViewModel: ConversationViewModel) : (Task<QuerySnapshot>) -> Unit {

    /**
     * Passes the completed task to the view model unchanged, whether it succeeded or failed.
     */
    override fun invoke(task: Task<QuerySnapshot>) =
        conversationViewModel.onMessagesLoaded(task)
}
