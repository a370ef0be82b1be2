/*
 * Handles an image-message send task: on success it records the message as the conversation's last
 * message only when none is set yet, and on failure it passes the task's exception, which may be
 * null, to the view model's image-send error handler.
 */
package com.solbeno.whatstory.ui.chat.details.conversation

import com.google.android.gms.tasks.Task
import com.solbeno.whatstory.data.cloud.models.ImageMessage

/**
 * Функция, которая уведомляет [ConversationViewModel] об ошибках и достижениях при отправке [ImageMessage] [message].
 */
internal class ConversationSendImageResultFunction(
    private val conversationViewModel: ConversationViewModel,
    private val message: ImageMessage): (Task<Void>) -> Unit {

    override fun invoke(task: Task<Void>) {
        if (task.isSuccessful) {
            if (conversationViewModel.conversation.last_message == null) {
                conversationViewModel.conversation.last_message = message
            }
        } else {
            conversationViewModel.onSendImageMessageError(task.exception)
        }
    }
}
