package com.solbeno.whatstory.data.cloud.models

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import com.solbeno.whatstory.R
import java.util.Date

/**
 * A chat message. from is the sender's "here" flag of the room, not a uid. The subclasses add the
 * content of each type (0 text, 1 voice, 2 image); the base class is read when only these fields
 * are needed, e.g. to pick the subclass from the type.
 */
open class Message(
    val from: Boolean? = null,
    val type: Int? = null,
    val sent: Date? = null,
    val delivered: Date? = null,
    val seen: Date? = null
) : Identifier(), Parcelable {

    /**
     * A local placeholder has no sent date until the stored message replaces it.
     */
    val isMsgSent: Boolean
        get() = sent != null

    val sentTimeSpan: CharSequence?
        get() = sent?.let { DateUtils.getRelativeTimeSpanString(it.time) }

    /**
     * String resource of the latest state reached: seen, delivered, sent or still sending.
     */
    val messageStateRes: Int
        get() = when {
            seen != null -> R.string.msg_state_seen
            delivered != null -> R.string.msg_state_delivered
            sent != null -> R.string.msg_state_sent
            else -> R.string.msg_state_sending
        }

    /**
     * True when the message was sent from the side whose room has the given here flag.
     */
    fun isCurUser(here: Boolean?): Boolean = from == here

    /**
     * Same message: sender, type and sent date match. seen and delivered are left out, so a read
     * mark does not make it another message.
     */
    open fun isEquals(msg: Message): Boolean =
        from == msg.from && type == msg.type && sent == msg.sent

    /**
     * The base fields, the id, then the fields of the subclass; createFromParcel reads them in
     * this order and rebuilds the same subclass.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(
            when (this) {
                is TextMessage -> 1
                is VoiceMessage -> 2
                is ImageMessage -> 3
                else -> 0
            }
        )
        parcel.writeValue(from)
        parcel.writeValue(type)
        parcel.writeValue(sent?.time)
        parcel.writeValue(delivered?.time)
        parcel.writeValue(seen?.time)
        parcel.writeString(id)
        when (this) {
            is TextMessage -> parcel.writeString(content)
            is VoiceMessage -> {
                parcel.writeString(url)
                parcel.writeString(ext)
                parcel.writeValue(d)
                parcel.writeValue(size)
            }
            is ImageMessage -> {
                parcel.writeString(content)
                parcel.writeString(ext)
                parcel.writeValue(size)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Message> {
            override fun createFromParcel(parcel: Parcel): Message {
                val kind = parcel.readInt()
                val loader = Message::class.java.classLoader
                val from = parcel.readValue(loader) as Boolean?
                val type = parcel.readValue(loader) as Int?
                val sent = (parcel.readValue(loader) as Long?)?.let(::Date)
                val delivered = (parcel.readValue(loader) as Long?)?.let(::Date)
                val seen = (parcel.readValue(loader) as Long?)?.let(::Date)
                val id = parcel.readString()
                return when (kind) {
                    1 -> TextMessage(parcel.readString(), from, type, sent, delivered, seen)
                    2 -> VoiceMessage(
                        parcel.readString(), parcel.readString(), parcel.readValue(loader) as Long?,
                        parcel.readValue(loader) as Long?, from, type, sent, delivered, seen
                    )
                    3 -> ImageMessage(
                        parcel.readString(), parcel.readString(), parcel.readValue(loader) as Long?,
                        from, type, sent, delivered, seen
                    )
                    else -> Message(from, type, sent, delivered, seen)
                }.also { it.id = id }
            }

            override fun newArray(size: Int) = arrayOfNulls<Message>(size)
        }
    }
}
