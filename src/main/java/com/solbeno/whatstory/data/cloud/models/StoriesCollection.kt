/*
 * Holds a story collection's code, its ar and en strings and its inherited id, and can be
 * parceled. The companion names the code values.
 */
package com.solbeno.whatstory.data.cloud.models

import android.os.Parcel
import android.os.Parcelable

data class StoriesCollection(val code : Int? = null, val ar : String? = null, val en : String? = null) : Identifier(), Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them. id is not a constructor parameter, so
     * it is set in the body and sits last in the parcel.
     */
    constructor(parcel : Parcel) : this(parcel.readValue(Int::class.java.classLoader) as? Int, parcel.readString(), parcel.readString()) {
        id = parcel.readString()
    }

    override fun writeToParcel(parcel : Parcel, flags : Int) {
        parcel.writeValue(code)
        parcel.writeString(ar)
        parcel.writeString(en)
        parcel.writeString(id)
    }

    override fun describeContents() = 0

    companion object {

        @JvmField val CREATOR = object : Parcelable.Creator<StoriesCollection> {
            override fun createFromParcel(parcel : Parcel) = StoriesCollection(parcel)
            override fun newArray(size : Int) = arrayOfNulls<StoriesCollection>(size)
        }

        /**
         * These negative codes stay apart from the category codes 0 to 8 below.
         */
        const val REQUEST = -1
        const val GREETING = -2

        const val ISLAMIC = 0
        const val RELIGIOUS = 1
        const val WISDOM = 2
        const val SAD = 3
        const val ROMANTIC = 4
        const val FUNNY = 5
        const val HORROR = 6
        const val TRAGEDY = 7
        const val DANCE = 8

    }

}
