/*
 * A text-carrying message, compared by the base Message fields plus its content.
 */
package com.solbeno.whatstory.data.cloud.models

import java.util.Date

class TextMessage(
    val content: String?  = null,
    from: Boolean? = null,
    type: Int? = null,
    sent: Date? = null,
    delivered: Date? = null,
    seen: Date? = null
) : Message(
    from,
    type,
    sent,
    delivered,
    seen
) {
    /**
     * False for any non-text message, even when the base fields match.
     */
    override fun isEquals(msg: Message): Boolean {
        return if (super.isEquals(msg) && msg is TextMessage) {
            content == msg.content
        } else false
    }
}
