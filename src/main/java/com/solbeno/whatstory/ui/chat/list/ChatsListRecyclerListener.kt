/*
 * Callbacks a chat row can fire to open the conversation or the other member's profile, and to
 * refresh that member's state.
 */
package com.solbeno.whatstory.ui.chat.list

import com.solbeno.whatstory.data.cloud.models.Conversation
import com.solbeno.whatstory.internal.recycler.LoadUserDataListener

interface ChatsListRecyclerListener : LoadUserDataListener {
    fun openChat(conversation: Conversation)
    fun openUserProfile(conversation: Conversation)
    fun syncChatUserState(chat: Conversation)
}
