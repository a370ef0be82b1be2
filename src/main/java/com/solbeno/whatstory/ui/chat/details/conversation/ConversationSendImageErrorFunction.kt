package com.solbeno.whatstory.ui.chat.details.conversation

/** Функция, которая уведомляет [ConversationViewModel] об ошибке при отправке сообщения с изображением. */
internal class ConversationSendImageErrorFunction(
    private val conversationViewModel: ConversationViewModel) : (Exception) -> Unit {

    /**
     * Forwards the exception as is to onSendImageMessageError.
     */
    override fun invoke(exception: Exception) =
            conversationViewModel.onSendImageMessageError(exception)
}
