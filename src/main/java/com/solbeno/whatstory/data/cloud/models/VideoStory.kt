/*
 * Represents a video story built from a Firestore document or restored from a Parcel, adding video
 * links, counters and a duration to the Story base. The Parcel constructor and writeToParcel must
 * handle fields in the same order. getHistoryState fetches the watch history for this story's id
 * through the repository and publishes it through historyState, and updateHistoryState stops a
 * loaded result from being overwritten.
 */
package com.solbeno.whatstory.data.cloud.models

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.controllers.DateFormatter
import com.solbeno.whatstory.data.cloud.models.History.WatchHistory
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelEmptyState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelErrorState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelLoadedState
import com.solbeno.whatstory.data.cloud.models.ModelState.ModelLoadingState
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.internal.exceptions.StoryNotFoundException
import java.util.Date

class VideoStory constructor(

    val desc: String? = null,
    val mpd_url: String? = null,
    val wmk_url: String? = null,
    val url: String? = null,
    val ext: String? = null,
    private val v_n: Long? = null,
    private val d_n: Long? = null,
    val duration: Long? = null, //-> in millisecond
    private val processes: Processes = Processes(),

    _id: String? = null,
    title: String? = null,
    date: Date? = null,

    score: Long? = null,
    full: Long? = null,
    last_quarter: Long? = null,
    waning_crescent: Long? = null,

    type: Int? = null,
    coll: Int? = null,
    collection: String? = null,
    s_ln: String? = null

) : Story(
    _id,
    title,
    date,

    score,
    full,
    last_quarter,
    waning_crescent,

    type,
    coll,
    collection,
    s_ln
) {

    /**
     * Adds both counters and treats a missing one as zero, so v_n = 120 and d_n = null gives 120.
     */
    val view: Long
        get() = (v_n ?: 0L) + (d_n ?: 0L)

    /**
     * Null when no duration is stored; otherwise DateFormatter formats the millisecond value.
     */
    val durationStr: String?
        get() = duration?.let { DateFormatter.formatMilliseconds(it) }

    /**
     * Stays null until the first getHistoryState call, and that method checks for null to avoid
     * fetching twice.
     */
    private val _historyState = MutableLiveData<ModelState<WatchHistory>>()
    val historyState: LiveData<ModelState<WatchHistory>> get() = _historyState

    /**
     * Only the first call with a non-null id starts a query, and later calls return early even if
     * that first result was an error or empty state. Without an id, each call posts an error state
     * that holds a StoryNotFoundException.
     */
    fun getHistoryState(repository: FlamesCloudRepository) {

        if (id != null) {

            //Don't re-fetch when a state is already present
            if (_historyState.value != null) {
                return

            } else
                updateHistoryState(ModelLoadingState())

            // Only the first document of the result is used. A null or empty result becomes an
            // empty state, and a failed task becomes an error state that carries its exception.
            repository.getHistoryData(id!!, 0) { task ->

                val encodedState: ModelState<WatchHistory> = if (task.isSuccessful) {

                    val snapshot = task.result
                    if (snapshot == null || snapshot.isEmpty) {
                        ModelEmptyState()
                    } else {
                        val document = snapshot.documents[0]
                        val history = document.toObject(
                            WatchHistory::class.java
                        )?.apply {
                            // The Firestore document id is stored on the mapped history object.
                            id = document.id
                        }
                        ModelLoadedState(history!!)
                    }

                } else {
                    ModelErrorState(task.exception)
                }

                updateHistoryState(encodedState)
            }

        } else {
            updateHistoryState(ModelErrorState(StoryNotFoundException()))
        }
    }

    //A loaded state is only replaced by another loaded state
    private fun updateHistoryState(newState: ModelState<WatchHistory>) {
        // For example, once a loaded history is set, a later loading or error state is dropped,
        // but a newer loaded state still replaces it.
        if (newState is ModelLoadedState ||
            _historyState.value !is ModelLoadedState
        ) {
            _historyState.value = newState
        }
    }

    /**
     * Reads the nine fields written by writeToParcel first and the Story fields after them. A
     * duration written as 0 comes back as null, while v_n and d_n stay 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
        parcel.readLong(), parcel.readLong(), parcel.readLong().takeUnless { it == 0L },
        parcel.readParcelable(Processes::class.java.classLoader) ?: Processes(),

        parcel.readString(), parcel.readString(), Date(parcel.readLong()), parcel.readLong(), parcel.readLong(),
        parcel.readLong(), parcel.readLong(), parcel.readInt(), parcel.readInt(), parcel.readString(), parcel.readString()

    ) {
        cur_u_reaction = parcel.readInt().takeUnless { it == 0 }
        user = parcel.readParcelable(User::class.java.classLoader) as? User
        // Set after construction because it comes after the Story fields and user in the parcel.
        id = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(mpd_url)
        parcel.writeString(wmk_url)
        parcel.writeString(url)
        parcel.writeString(ext)
        parcel.writeLong(v_n ?: 0L) // 0L when null or 0L
        parcel.writeLong(d_n ?: 0L) // 0L when null or 0L
        // A null duration is written as 0, which the Parcel constructor turns back into null.
        parcel.writeLong(duration ?: 0L)
        parcel.writeParcelable(processes, flags)
        // The Story fields must come after these nine to match the read order in the Parcel
        // constructor.
        super.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // score is printed as fixed text rather than as its value.
        return "VideoStory(title = $title, mpd_url = $mpd_url, url = $url, ext = $ext, v_n = $v_n, d_n = $d_n, duration = $duration, _id = $_id, date = $date, score = score(private), full = $full, last_quarter = $last_quarter, waning_crescent = $waning_crescent, type = $type, coll = $coll, s_ln = $s_ln)"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VideoStory> = object : Parcelable.Creator<VideoStory> {
            override fun createFromParcel(parcel: Parcel): VideoStory {
                return VideoStory(parcel)
            }

            override fun newArray(size: Int): Array<VideoStory?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns null for a null snapshot. Missing v_n and d_n become 0, type becomes 0, coll
         * becomes 4 and processes becomes a new Processes, while other missing fields stay null.
         */
        fun deserializeDocument(doc: DocumentSnapshot?): VideoStory? {
            return doc?.run {
                val desc = getString("desc")
                val mpd_url = getString("mpd_url")
                val wmk_url = getString("wmk_url")
                val url = getString("url")
                val ext = getString("ext")
                val v_n = getLong("v_n") ?: 0
                val d_n = getLong("d_n") ?: 0
                val duration = getLong("duration")
                val processes = get("processes", Processes::class.java) ?: Processes()

                val _id = getString("_id")
                val title = getString("title")

                //Stored either as a Timestamp or as epoch milliseconds
                val date: Date? = when (val date = get("date")) {

                    // A missing date or a Timestamp goes through toDate. Any other value is cast
                    // to Long as epoch milliseconds, so a value of another type fails the cast.
                    null, is Timestamp -> (date as Timestamp?)?.toDate()

                    else -> Date(date as Long)
                }

                val score = getLong("score")
                val full = getLong("full")
                val last_quarter = getLong("last_quarter")
                val waning_crescent = getLong("waning_crescent")

                val type = getLong("type")?.toInt() ?: 0
                val coll = getLong("coll")?.toInt() ?: 4
                val collection = getString("collection")
                val s_ln = getString("s_ln")

                VideoStory(
                    desc, mpd_url, wmk_url, url, ext, v_n, d_n, duration, processes,
                    _id, title, date, score, full, last_quarter, waning_crescent, type, coll,
                    collection, s_ln
                ).apply {
                    // The Firestore document id becomes id, separate from the stored _id field.
                    this.id = doc.id
                }
            }
        }

    }

}
