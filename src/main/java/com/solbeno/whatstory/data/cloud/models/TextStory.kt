/*
 * A story whose body is plain text, built on Story: it adds content, short previews cut from that
 * content, Parcelable support and building from a Firestore document. The parcel layout puts
 * content first, followed by whatever Story.writeToParcel writes, so the parcel constructor must
 * read in that same order.
 */
package com.solbeno.whatstory.data.cloud.models

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.extensions.Title
import java.util.Date

class TextStory(
        val content: String? = null, _id: String? = null, title: String? = null,
        date: Date? = null, score: Long? = null, full: Long? = null,
        last_quarter: Long? = null, waning_crescent: Long? = null,
        type: Int? = null, coll: Int? = null, collection: String? = null, s_ln: String? = null
) : Story(
        _id, title, date,
        score, full, last_quarter, waning_crescent,
        type, coll, collection, s_ln
){

    /**
     * Each brief passes content to Title with a size limit (128 and 28 for titles, 11 for the
     * word-based one) and is null when content is null.
     */
    fun getContentBriefL() = content?.let { Title.generateTitle(it, 128) }

    fun getContentBriefM() = content?.let { Title.generateTitle(it, 28) }

    fun getContentBriefS() = content?.let { Title.generateWords(it, 11) }


    /**
     * Reads content first, mirroring writeToParcel. The reads after it must follow
     * Story.writeToParcel's field order exactly, or every later value shifts.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString() ,
            parcel.readString(),
            parcel.readString(),
            Date(parcel.readLong()),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()
    ) {
        // A stored 0 is read back as no reaction, so 0 cannot stand for a real reaction value.
        cur_u_reaction = parcel.readInt().let { if(it != 0) it else null}
        user = parcel.readParcelable<Parcelable>(User::class.java.classLoader) as? User
        id = parcel.readString()
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(content)
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextStory> {
            override fun createFromParcel(parcel: Parcel): TextStory {
                return TextStory(parcel)
            }

            override fun newArray(size: Int): Array<TextStory?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns null for a null snapshot. The title is made from content cut to 96, not from a
         * stored title field. A missing type defaults to 1 and a missing coll to 4, and the
         * document id is copied to id after construction.
         */
        fun deserializeDocument(doc: DocumentSnapshot?): TextStory? {
            return doc?.run {
                TextStory(
                        getString("content"), getString("_id"), getString("content")?.let { Title.generateTitle(it, 96) },

                        // stored either as a Firestore Timestamp or as epoch millis
                        when (val date = get("date")) {
                            null -> null
                            is Timestamp -> date.toDate()
                            else -> Date(date as Long)
                        },
                        getLong("score"), getLong("full"),
                        getLong("last_quarter"), getLong("waning_crescent"),
                        this.getLong("type")?.toInt() ?: 1,
                        this.getLong("coll")?.toInt() ?: 4,
                        getString("collection"), getString("s_ln")
                ).also { t -> t.id = id }
            }
        }


    }
}
