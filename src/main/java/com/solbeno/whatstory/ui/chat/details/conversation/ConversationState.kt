/*
 * Defines every state a conversation screen can be in as one sealed hierarchy, so a `when` over it
 * must handle each case. Objects are payload-free signals, and data classes carry exceptions,
 * positions, flags or models. `PartialState` pairs a swappable current state with one
 * `ConversationLoadedState` that owns the mutable message list. That loaded state exposes the list
 * read-only and changes it only through its own methods, and `lastDoc` must be checked with
 * `isDocInit` before it is read.
 */
package com.solbeno.whatstory.ui.chat.details.conversation

import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.data.cloud.models.Conversation
import com.solbeno.whatstory.data.cloud.models.ImageMessage
import com.solbeno.whatstory.data.cloud.models.LoadState
import com.solbeno.whatstory.data.cloud.models.Message
import com.solbeno.whatstory.data.cloud.models.TextMessage
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.VoiceMessage

sealed class ConversationState {

    /**
     * `currentState` is a var so it can be replaced while `loadedState` keeps the same list; each
     * default-constructed instance gets its own empty list.
     */
    data class PartialState(
            var currentState: ConversationState,
            val loadedState : ConversationLoadedState = ConversationLoadedState(ArrayList())
    )  : ConversationState()

    object ConversationOfflineState : ConversationState()
    object ConversationOnlineState : ConversationState()

    object ConversationSyncLoadingState : ConversationState()
    object ConversationLoadingState : ConversationState()
    /**
     * `messages` is the same list object as `_messages`, so every edit made here shows through it.
     * Equality and hashing use only `_messages`, not `lastDoc`.
     */
    data class ConversationLoadedState(private val _messages : ArrayList<Message>) :  ConversationState(){
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException, so
         * callers guard with `isDocInit`.
         */
        lateinit var lastDoc : DocumentSnapshot
        val messages : List<Message> = _messages
        /**
         * A position at or past the end is silently ignored: with 3 messages, position 3 changes
         * nothing. A negative position still throws.
         */
        fun modify(position:Int,value: Message){
            if (position < _messages.size) {
                val oldMsg = _messages[position]
                // Release the player of a replaced voice message
                if (oldMsg is VoiceMessage){
                    oldMsg.player?.release()
                    // Clearing the reference stops the released player from being reached again
                    // through the old message.
                    oldMsg.player = null
                }
                _messages[position] = value

            }
        }
        fun remove(position: Int){
            // Unlike `modify`, an out-of-range position throws here.
            _messages.removeAt(position)
        }
        fun remove(msg: Message){
            // Removes only the first equal message and does nothing if it is absent; a voice
            // message's player is not released.
            _messages.remove(msg)
        }
        fun addMessages(messages : List<Message>){
            _messages.addAll(messages)
        }
        fun addMessages(position: Int,messages : List<Message>){
            // Inserts in order and shifts later messages back; a position equal to the size
            // appends.
            _messages.addAll(position,messages)
        }
        fun addMessage(position: Int,message : Message){
            _messages.add(position,message)
        }
        fun isDocInit():Boolean = this::lastDoc.isInitialized
    }
    object ConversationEmptyState : ConversationState()
    data class ConversationErrorState(val exception: Exception?)  : ConversationState()

    data class ConversationRecordVoiceMessageState( val conversationInit : Boolean, val recordPath : String?)  : ConversationState()
    data class ConversationCancelRecordMessageState( val isText: Boolean)  : ConversationState()
    data class ConversationEndRecordMessageState( val isText: Boolean)  : ConversationState()

    data class ConversationSendErrorState(val exception: Exception?)  : ConversationState()
    data class ConversationSendVoiceErrorState(val exception: Exception?)  : ConversationState()
    data class ConversationSendImageErrorState(val exception: Exception?)  : ConversationState()

    data class ConversationSendMessageImgChangedState(val isText: Boolean)  : ConversationState()

    object ConversationAttachImageClickedState  : ConversationState()

    data class ConversationMediaMessageClickedState(
            val mediaMessage : ImageMessage,
            val conversation : Conversation,
            val otherUser : User
    )  : ConversationState()

    data class ConversationTextMessageLongClickedState( val textMessage: TextMessage )  : ConversationState()

    data class ConversationSyncErrorState(val exception: Exception?)  : ConversationState()
    object ConversationSyncEmptyState  : ConversationState()

    /**
     * The position refers to the loaded message list.
     */
    data class ConversationMessageChangedState(val position : Int) : ConversationState()
    data class ConversationMessageRemovedState(val position : Int) : ConversationState()
    data class ConversationMessageAddedState(val loadState: LoadState, val fromUser : Boolean, val size : Int) : ConversationState()
    data class ConversationMessagesAddedState(val loadState: LoadState) : ConversationState()

    object ConversationInfoLoadingState : ConversationState()
    data class ConversationInfoErrorState(val exception: Exception?)  : ConversationState()
    data class ConversationInitRecyclerState(val conversation: Conversation, val messages : List<Message>)  : ConversationState()

}
