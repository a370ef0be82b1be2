/*
 * Feeds a fixed list of conversations into the shared data-binding adapter. Every row uses the
 * same chat item layout and gets its conversation and the listener as binding variables.
 */
package com.solbeno.whatstory.ui.chat.list

import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.Conversation
import com.solbeno.whatstory.internal.recycler.BaseDataBindingRecyclerAdapter
import com.solbeno.whatstory.internal.recycler.BindingItem

class ChatsListRecyclerAdapter(
    private val chats: List<Conversation>,
    private val listener: ChatsListRecyclerListener
) : BaseDataBindingRecyclerAdapter() {
    override fun getLayoutIdForPosition(position: Int): Int {
        return R.layout.chat_item
    }

    override fun getItemForPosition(position: Int): List<BindingItem> {
        val chat = chats[position]
        // The listener syncs the other member's state each time the base adapter asks for this
        // position's items, not just once per conversation.
        listener.syncChatUserState(chat)
        // Binding variable ids of the chat item layout: 2 is the chat, 6 the listener
        return listOf(BindingItem(2, chat), BindingItem(6, listener))
    }

    override fun getItemCount(): Int = chats.size
}
