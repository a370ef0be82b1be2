/*
 * Stores the timestamps of one tracked process, wmk, so it can travel through Android Parcels.
 * Process writes its three optional dates as epoch milliseconds, and Processes wraps it as its
 * single Parcelable field.
 */
package com.solbeno.whatstory.data.cloud.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Processes(val wmk : Process = Process()) : Parcelable {

    data class Process(val waiting : Date? = null, val began : Date? = null, val done : Date? = null) : Parcelable {

        /**
         * Reads three longs in the order writeToParcel writes them (waiting, began, done). A value
         * of -1 becomes null, so a date at exactly -1 ms also reads back as null.
         */
        constructor(parcel : Parcel) : this(parcel.readLong().let { if(it == -1L) null else Date(it) },
            parcel.readLong().let { if(it == -1L) null else Date(it) },
            parcel.readLong().let { if(it == -1L) null else Date(it) })

        override fun writeToParcel(parcel : Parcel, flags : Int) {
            parcel.writeLong(waiting?.time ?: -1L)
            parcel.writeLong(began?.time ?: -1L)
            parcel.writeLong(done?.time ?: -1L)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Process> {
            override fun createFromParcel(parcel : Parcel) = Process(parcel)
            override fun newArray(size : Int) = arrayOfNulls<Process>(size)
        }

    }

    /**
     * If the nested read returns null, this falls back to an empty Process, so wmk is never null
     * after unparceling.
     */
    constructor(parcel : Parcel) : this(parcel.readParcelable(Process::class.java.classLoader) ?: Process())

    override fun writeToParcel(parcel : Parcel, flags : Int) {
        parcel.writeParcelable(wmk, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Processes> {
        override fun createFromParcel(parcel : Parcel) = Processes(parcel)
        override fun newArray(size : Int) = arrayOfNulls<Processes>(size)
    }

}
