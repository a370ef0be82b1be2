/*
 * A follow link between two user ids with a date, plus UI state kept in LiveData: a selection flag
 * and a user load state. As a data class, equality and hashing use only from, to and date, not id
 * or the LiveData fields. It is Parcelable through the Parcel constructor and the companion named
 * CREATOR.
 */
package com.solbeno.whatstory.data.cloud.models

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.ServerTimestamp
import java.util.Date

data class Follow(
    val from: String? = null,
    val to: String? = null,
    @ServerTimestamp val date: Date? = null
) : Identifier(), Parcelable {

    private val _selected = MutableLiveData(false)

    val selected: LiveData<Boolean>
        get() = _selected

    private val _userState = MutableLiveData<ModelState<User>>()
    val userState: LiveData<ModelState<User>>
        get() = _userState

    /**
     * The !! holds because _selected starts as false and only select and unselect write to it,
     * both with non-null values.
     */
    val hasSelected: Boolean
        get() = _selected.value!!

    /**
     * Read order must match writeToParcel: from, to, date millis, id. A null date is written as a
     * null value and returns as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        (parcel.readValue(Long::class.java.classLoader) as Long?)?.let(::Date)
    ) {
        id = parcel.readString()
    }

    /**
     * select and unselect call setValue, so they must run on the main thread.
     */
    fun select() {
        _selected.value = true
    }

    fun unselect() {
        _selected.value = false
    }

    /**
     * Once a ModelLoadedState is stored, only another ModelLoadedState replaces it, so a later
     * non-loaded update cannot hide data that has already loaded.
     */
    fun updateUserState(state: ModelState<User>) {
        if (state is ModelState.ModelLoadedState ||
            _userState.value !is ModelState.ModelLoadedState
        )
            _userState.value = state
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
        parcel.writeValue(date?.time)
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives Follow the static CREATOR field that Android's Parcelable
     * lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<Follow> {
        override fun createFromParcel(parcel: Parcel): Follow {
            return Follow(parcel)
        }

        override fun newArray(size: Int): Array<Follow?> {
            return arrayOfNulls(size)
        }
    }
}
