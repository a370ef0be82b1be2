/*
 * Describes a chat conversation: the last message, the here flag and the other user. It exposes
 * LiveData that screens observe for the other user's load state and for the last message.
 * deserializeDocument builds it from Firestore, while the Parcel constructor and writeToParcel
 * carry it between Android components. updateLastMessage keeps the plain field and its LiveData in
 * step.
 */
package com.solbeno.whatstory.data.cloud.models

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.DocumentSnapshot

class Conversation(
    var last_message: Message? = null,
    val here: Boolean? = null,
    var user: User? = null
) : Identifier(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Conversation> = object : Parcelable.Creator<Conversation> {
            override fun createFromParcel(parcel: Parcel): Conversation {
                return Conversation(parcel)
            }

            override fun newArray(size: Int): Array<Conversation?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads last_message twice: first as a base Message to get its type, then as the matching
         * subclass. A null type or 0 gives a TextMessage, and an unknown type keeps the base
         * Message. here is null when the field is missing, and user is left unset.
         */
        fun deserializeDocument(doc: DocumentSnapshot): Conversation {
            var message: Message? =
                doc["last_message", Message::class.java]
            if (message != null) {
                val t = when (message.type) {
                    null, 0 -> TextMessage::class.java
                    1 -> VoiceMessage::class.java
                    2 -> ImageMessage::class.java
                    else -> null
                }
                if (t != null) {
                    message = doc["last_message", t]
                }
            }
            val here = doc.getBoolean("here")
            return Conversation(message, here).apply { this.id = doc.id }
        }
    }

    private val _otherState = MutableLiveData<ModelState<User>>()
    val otherState: LiveData<ModelState<User>>
        get() = _otherState

    /**
     * Seeded once from the constructor value, so a later direct assignment to last_message does
     * not reach observers; updateLastMessage updates both.
     */
    private val _lastMessage = MutableLiveData(last_message)

    val lastMessage: LiveData<Message?>
        get() = _lastMessage

    /**
     * Read order must match writeToParcel: message, here, user, id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(Message::class.java.classLoader),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readParcelable(User::class.java.classLoader)
    ) {
        id = parcel.readString()
    }

    /**
     * Once a ModelLoadedState is stored, only another ModelLoadedState can replace it; for
     * example, a non-loaded state arriving after a loaded one is ignored.
     */
    fun updateOtherState(state: ModelState<User>) {
        if (state is ModelState.ModelLoadedState ||
            _otherState.value !is ModelState.ModelLoadedState
        )
            _otherState.value = state
    }

    fun updateLastMessage(message: Message) {
        last_message = message
        // LiveData.setValue must be called on the main thread.
        _lastMessage.value = message
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(last_message, flags)
        parcel.writeValue(here)
        parcel.writeParcelable(user, flags)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }
}
