package com.solbeno.whatstory.ui.chat.details.conversation

import com.solbeno.whatstory.controllers.Permissions

/** Функция, которая предоставляет экземпляр [Permissions] для [ConversationViewModel]. */
internal object ConversationPermissionsProvider : () -> Permissions {

    /**
     * Creates a new Permissions instance on every call; none is cached.
     */
    override fun invoke() = Permissions()

}
