package com.solbeno.whatstory.ui.chat.details.conversation

/**
 * Функция, которая уведомляет [ConversationViewModel] об ошибке при отправке голосового сообщения.
 */
internal class ConversationSendVoiceErrorFunction(
    private val conversationViewModel: ConversationViewModel) : (Exception) -> Unit {

    /**
     * Forwards the exception as is to onSendVoiceMessageError.
     */
    override fun invoke(exception: Exception) =
            conversationViewModel.onSendVoiceMessageError(exception)
}
