/*
 * Lists the states the chat list screen reacts to: loading, opening a chat or profile and their
 * errors, query failures, and single-item moves, removals and insertions that let the recycler
 * update rows without a full reload. Object states carry no data, and the data classes compare by
 * value.
 */
package com.solbeno.whatstory.ui.chat.list

import com.solbeno.whatstory.data.cloud.models.Conversation
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.internal.exceptions.OtherMemberNotFoundException
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException

sealed class ChatsListState {

    object ChatsLoadingState : ChatsListState()

    object MoveToFirstClickedState : ChatsListState()

    object DoNothingState : ChatsListState()

    data class OpenUserProfileState(val uid: String) : ChatsListState()

    data class OpenUserProfileErrorState(val exception: OtherMemberNotFoundException) :
        ChatsListState()

    data class OpenChatState(val user: User) : ChatsListState()

    /**
     * Unlike the other error states, the exception here may be null.
     */
    data class OpenChatErrorState(val exception: Exception?) : ChatsListState()

    data class ChatItemMovedState(val before: Int, val after: Int, val fromCurrent: Boolean) :
        ChatsListState()

    data class ChatItemRemovedState(val position: Int) : ChatsListState()

    data class ChatItemInsertedState(val position: Int) : ChatsListState()

    data class ChatItemRangeInsertedState(val position: Int, val count: Int) : ChatsListState()

    data class ChatsQueryingErrorState(val exception: UnauthorizedAccessException) :
        ChatsListState()

    /**
     * This is a plain class, not a data class, so two instances holding the same list are never
     * equal.
     */
    class InitChatsRecyclerState(val chats: List<Conversation>) : ChatsListState()
}
