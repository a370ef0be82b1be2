/*
 * Handles a voice-message send task: on success it first releases the message's player and then
 * records it as the conversation's last message only when none is set, while on failure it passes
 * the possibly null task exception to the voice-send error handler.
 */
package com.solbeno.whatstory.ui.chat.details.conversation

import com.google.android.gms.tasks.Task
import com.solbeno.whatstory.data.cloud.models.VoiceMessage

/**
 * Функция, которая уведомляет [ConversationViewModel] о достижении и ошибках при отправке голосового сообщения
 * [VoiceMessage].
 */
internal class ConversationSendVoiceResultFunction(
        private val message: VoiceMessage,
        private val conversationViewModel: ConversationViewModel) : (Task<Void>) -> Unit {

    override fun invoke(task: Task<Void>) {
        if (task.isSuccessful) {
            message.releasePlayer()
            if (conversationViewModel.conversation.last_message == null) {
                conversationViewModel.conversation.last_message = message
            }
        } else {
            conversationViewModel.onSendVoiceMessageError(task.exception)
        }
    }
}
