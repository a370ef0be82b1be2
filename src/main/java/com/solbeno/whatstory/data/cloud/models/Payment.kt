/*
 * Describes a user-owned payment with its state, dates, current and previous thresholds, amount
 * and count. Each field defaults to -1, or to the epoch for date, when it is not supplied. As a
 * Parcelable it writes fields in a fixed order in writeToParcel, and the parcel constructor reads
 * them back in that same order. Both dates can also be rendered as relative time strings.
 */
package com.solbeno.whatstory.data.cloud.models

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import java.util.Date

class Payment(
    _id: String = "",
    val state: Int = -1,
    val date: Date = Date(0),
    val done_date: Date? = null,
    val v_threshold: Int = -1,
    val pre_v_threshold: Int = -1,
    val d_threshold: Int = -1,
    val pre_d_threshold: Int = -1,
    val amount: Float = -1F,
    val count: Int = -1

) : Owned(_id), Parcelable {

    /**
     * Reads must mirror the order in writeToParcel exactly. A null string becomes "", and a stored
     * -1 time becomes a null done date.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        Date(parcel.readLong()),
        parcel.readLong().let { if (it != -1L) Date(it) else null },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readInt()) {
    }

    val relativeTimeSpan: CharSequence
        get() {
            // The result is relative to the current time, such as "2 hours ago".
            return DateUtils.getRelativeTimeSpanString(date.time)
        }

    val relativeDoneTimeSpan: CharSequence?
        get() {
            return done_date?.let {
                DateUtils.getRelativeTimeSpanString(it.time)
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeInt(state)
        parcel.writeLong(date.time)
        // Writes -1 when there is no done date, and the parcel constructor maps it back to null.
        parcel.writeLong(done_date?.time ?: -1L)
        parcel.writeInt(v_threshold)
        parcel.writeInt(pre_v_threshold)
        parcel.writeInt(d_threshold)
        parcel.writeInt(pre_d_threshold)
        parcel.writeFloat(amount)
        parcel.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val PENDING_STATE = 0
        const val DONE_STATE = 1

        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {
            override fun createFromParcel(parcel: Parcel): Payment {
                return Payment(parcel)
            }

            override fun newArray(size: Int): Array<Payment?> {
                return arrayOfNulls(size)
            }
        }
    }
}
