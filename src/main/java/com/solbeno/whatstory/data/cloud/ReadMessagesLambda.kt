/*
 * Marks incoming chat messages as seen and delivered when invoked. It keeps the messages where
 * isCurUser(here) is false and seen is still null, then stamps delivered and seen on each matching
 * message document in one write batch. After that it runs a transaction on the current user's
 * conversation document to stamp its stored last message. The here flag decides which chat_room
 * path holds the message copies: true gives users/<current uid>/chat_room/<conId>/messages, false
 * gives users/<conId>/chat_room/<current uid>/messages. The batch and the transaction are started
 * separately, and neither waits for the other.
 */
package com.solbeno.whatstory.data.cloud

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Transaction
import com.solbeno.whatstory.data.cloud.models.ImageMessage
import com.solbeno.whatstory.data.cloud.models.Message
import com.solbeno.whatstory.data.cloud.models.TextMessage
import com.solbeno.whatstory.data.cloud.models.VoiceMessage

internal class ReadMessagesLambda(
    private val messages: List<Message>,
    private val here: Boolean?,
    private val manager: StoreManager,
    private val conId: String
) : () -> Unit {
    override operator fun invoke() {
        // Messages that already have a seen value are dropped, so they are not rewritten and an
        // empty result makes the call do nothing.
        val filtered = messages.filter { !it.isCurUser(here) && it.seen == null }
        if (filtered.isNotEmpty()) {
            // Once any message passes the filter, here must be non-null and the current user must
            // be signed in, because both are asserted with !! here and below.
            val otherId = if (here!!) manager.authManager.uid!! else conId
            val otherConRef =
                manager.usersCollection
                    .document(otherId)
                    .collection("chat_room")
            val curUserId = if (here) conId else manager.authManager.uid!!
            val otherMessagesCollection = otherConRef.document(curUserId)
                .collection("messages")
            val curConRef =
                manager.usersCollection.document(manager.authManager.uid!!)
                    .collection("chat_room")
                    .document(conId)
            val batch = manager.fireStore.batch()
            // One server timestamp sentinel is used for every field, so delivered and seen both
            // resolve to the server's write time.
            val date = FieldValue.serverTimestamp()
            filtered.forEach {
                // Each filtered message must carry a non-null id, since it names the document to
                // update.
                val messageRef = otherMessagesCollection.document(it.id!!)
                batch.update(
                    messageRef, mapOf(
                        "delivered" to date,
                        "seen" to date
                    )
                )
            }
            // The commit result is not observed, and the transaction below starts without waiting
            // for it.
            batch.commit()
            manager.fireStore.runTransaction { transaction ->
                updateConversationLastMessage(curConRef, here, date, transaction)
                return@runTransaction true
            }
        }
    }

    /**
     * Reads the conversation document inside the transaction and first reads last_message as a
     * base Message, only to learn its type. It then reads it again as the matching subclass and
     * rewrites it with delivered and seen set, but only when isCurUser is false and delivered is
     * still null. It returns true in every case.
     */
    private fun updateConversationLastMessage(
        conRef: DocumentReference,
        isCurUser: Boolean?,
        date: FieldValue,
        it: Transaction
    ): Boolean {
        val doc = it.get(conRef)
        val message: Message? =
            doc.get(
                "last_message",
                Message::class.java
            )
        if (message != null) {
            // A null type counts as 0, so it is read as a TextMessage; any type other than 0, 1 or
            // 2 stays a plain Message.
            val t = when (message.type ?: 0) {
                0 -> TextMessage::class.java
                1 -> VoiceMessage::class.java
                2 -> ImageMessage::class.java
                else -> Message::class.java
            }
            val lastMessage = doc.get("last_message", t)
            if (lastMessage != null && !lastMessage.isCurUser(isCurUser) && lastMessage.delivered == null) {
                // The whole last_message value is replaced by this map, so stored fields that are
                // not copied here are dropped.
                val map = mutableMapOf<String, Any?>(
                    "from" to lastMessage.from,
                    "type" to lastMessage.type,
                    "sent" to lastMessage.sent,
                    "delivered" to date,
                    "seen" to date,
                )
                // For a type outside 0 to 2, only the base fields above are written.
                when (lastMessage.type) {
                    0 -> map["content"] =
                        (lastMessage as TextMessage).content
                    1 -> {
                        lastMessage as VoiceMessage
                        map["url"] = lastMessage.url
                        map["ext"] = lastMessage.ext
                        map["d"] = lastMessage.d
                        map["size"] = lastMessage.size
                        // For voice messages, as and ae are always written as 1, whatever the
                        // stored values were.
                        map["as"] = 1
                        map["ae"] = 1
                    }
                    2 -> {
                        lastMessage as ImageMessage
                        map["content"] = lastMessage.content
                        map["ext"] = lastMessage.ext
                        map["size"] = lastMessage.size
                    }
                }
                it.update(
                    conRef,
                    mapOf(
                        "last_message" to map
                    )
                )
            }
        }
        return true
    }
}
