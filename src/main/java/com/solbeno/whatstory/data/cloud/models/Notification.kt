/*
 * Represents a notification whose id is a base id with one type character appended. The type and
 * the base id are read back by splitting off that last character. The notify, seen and open dates
 * can be filled in by Firestore on the server.
 */
package com.solbeno.whatstory.data.cloud.models

import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

open class Notification(
    var _id: String? = null,
    @field:ServerTimestamp val notify: Date? = null,
    @field:ServerTimestamp var seen: Date? = null,
    @field:ServerTimestamp var open: Date? = null,
    var user: User? = null,
    var story: Story? = null
) : Identifier() {

    fun copy(
        _id: String? = this._id,
        notify: Date? = this.notify,
        seen: Date? = this.seen,
        open: Date? = this.open
    ) : Notification {
        // Keeps the current user and story and carries over id. It fails with a
        // NullPointerException if id is null.
        return Notification(_id, notify, seen, open, user, story).apply {
            id = this@Notification.id!!
        }
    }

    val explicitId: String?
        get() {
            // For id "abcf" this returns "abc". An empty id yields an empty string.
            this.id?.let { id ->
                return id.slice(0 until id.length - 1)
            } ?: return null
        }

    val type: Char?
        get() {
            // An empty id makes last() throw, and a null id gives null.
            return this.id?.last()
        }

    override fun toString(): String {
        return "Type: $type, ID: $explicitId, Notified: $notify, Open: $open"
    }

    companion object {
        const val STARTED_FOLLOWING = 'f'
        const val REACT = 'r'
        const val COMMENT = 'c'
        const val COMMENTS = 's'
        const val NEW_MESSAGE = 'n'
        const val STARTED_CONVERSATION = 'm'

        /**
         * Example: getCommentId("abc") gives "abcc", whose type is 'c' and whose explicit id is
         * "abc".
         */
        fun getCommentId(id: String) = id + COMMENT

        fun getReactId(id: String) = id + REACT

        fun getConversationId(id: String) = id + STARTED_CONVERSATION

        fun getFollowingId(id: String) = id + STARTED_FOLLOWING
    }
}
