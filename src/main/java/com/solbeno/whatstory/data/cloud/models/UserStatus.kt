/*
 * Models a user's presence state in three shapes. Real and Fire carry values to write, with
 * last_changed defaulting to the server-timestamp placeholders of Realtime Database and Firestore.
 * Response holds values read back and can travel in a Parcel.
 */
package com.solbeno.whatstory.data.cloud.models

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.database.ServerValue
import com.google.firebase.firestore.FieldValue
import java.util.Date

sealed class UserStatus{

    data class Real (val state: String, val last_changed: Map<String, String> = ServerValue.TIMESTAMP) : UserStatus()
    data class Fire (val state: String, val last_changed: FieldValue = FieldValue.serverTimestamp()) : UserStatus()
    data class Response (val state: String? = null, val last_changed: Date? = null) : UserStatus(), Parcelable {


        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readLong().let { if(it != -1L) Date(it) else null }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(state)
            // A null date is written as -1, which the parcel constructor turns back into null, so
            // a date exactly -1 ms from the epoch would also read back as null.
            parcel.writeLong(last_changed?.time ?: -1L)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Response> {
            override fun createFromParcel(parcel: Parcel): Response {
                return Response(parcel)
            }

            override fun newArray(size: Int): Array<Response?> {
                return arrayOfNulls(size)
            }
        }
    }

}
