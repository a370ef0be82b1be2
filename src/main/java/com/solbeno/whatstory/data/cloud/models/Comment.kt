/*
 * A comment with its text, an _id passed on to Owned, and a date, built from a Firestore snapshot;
 * the snapshot's own document id is assigned to id after construction.
 */
package com.solbeno.whatstory.data.cloud.models

import android.text.format.DateUtils
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import java.util.Date

class Comment(val content: String? = null, _id: String? = null, val date: Date? = null) : Owned(_id){
    companion object {
        fun deserializeDocument(doc: DocumentSnapshot?): Comment? {
            return doc?.let {
                val content = it.getString("content")
                val comment_id = it.getString("_id")
                // The date may be stored as a Firestore Timestamp or as a Long of epoch
                // milliseconds, so 1000L becomes Date(1000); any other stored type throws
                // ClassCastException.
                val date = when (val tm = it.get("date")) {
                    null -> null
                    is Timestamp -> tm.toDate()
                    else -> (tm as Long).let(::Date)
                }
                Comment(content, comment_id, date).apply {
                    this.id = it.id
                }
            }
        }
    }

    /**
     * Returns null when date is null, and otherwise a phrase relative to now from DateUtils.
     */
    fun getRelativeTimeSpan(): CharSequence? =
        date?.let { DateUtils.getRelativeTimeSpanString(it.time) }

}
