package com.solbeno.whatstory.ui.chat.details.conversation

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot

/**
 * Функция, которая уведомляет [ConversationViewModel] о загрузке или ошибке, полученной при загрузке
 * экземпляра беседы [DocumentSnapshot].
 */
internal class ConversationInfoLoadedFunction(
    private val conversationViewModel: ConversationViewModel) : (Task<DocumentSnapshot>) -> Unit {

    /**
     * Passes the completed task to the view model unchanged, whether it succeeded or failed.
     */
    override fun invoke(task: Task<DocumentSnapshot>) =
        conversationViewModel.onConversationInfoLoaded(task)
}
