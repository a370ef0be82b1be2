package com.solbeno.whatstory.data.cloud.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Every parameter has a default, so Firestore and Gson can build it without arguments. The image
 * itself is stored as images/stories/{id}.{ext}.
 */
class ImageStory(
    val desc: String? = null,
    val ext: String? = null,
    val d_n: Long? = null,
    _id: String? = null, title: String? = null, date: Date? = null,
    score: Long? = null, full: Long? = null, last_quarter: Long? = null,
    waning_crescent: Long? = null, type: Int? = null, coll: Int? = null,
    collection: String? = null, s_ln: String? = null
) : Story(
    _id, title, date,
    score, full, last_quarter, waning_crescent,
    type, coll, collection, s_ln
) {

    /**
     * Reads this class's fields first, then the Story fields in the order Story.writeToParcel
     * writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readLong(),
        parcel.readString(), parcel.readString(), Date(parcel.readLong()), parcel.readLong(),
        parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt(),
        parcel.readString(), parcel.readString()
    ) {
        cur_u_reaction = parcel.readInt().takeUnless { it == 0 }
        user = parcel.readParcelable(User::class.java.classLoader) as? User
        id = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(ext)
        parcel.writeLong(d_n ?: 0L)
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageStory> {
            override fun createFromParcel(parcel: Parcel) = ImageStory(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ImageStory>(size)
        }
    }
}
