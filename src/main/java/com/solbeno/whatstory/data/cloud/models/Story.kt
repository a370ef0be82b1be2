/*
 * Holds a story document read from Firestore and adapts it for the UI and for Android parcels.
 * Helper methods and derived properties are marked @Exclude, so the Firestore mapper neither
 * writes nor expects them. Reaction counts are exposed as lazily created LiveData strings.
 * changeReactStatics keeps these strings in step with the numeric fields. The current user's
 * reaction and the story's collection are each fetched once through FlamesCloudRepository and
 * published as ModelState values. Subclasses supply the text and counters used by description and
 * viewsStr, and parcel writing and reading must keep the same field order.
 */
package com.solbeno.whatstory.data.cloud.models

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.internal.exceptions.CollectionNotFoundException
import com.solbeno.whatstory.internal.exceptions.RequestedItemNotFoundException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@IgnoreExtraProperties
@Suppress("CanBePrimaryConstructorProperty")
open class Story(
    _id: String? = null, val title: String? = null, val date: Date? = null,
    private val score: Long? = null, var full: Long? = null, var last_quarter: Long? = null,
    var waning_crescent: Long? = null, val type: Int? = null, val coll: Int? = null,
    val collection: String? = null, val s_ln: String? = null, var cur_u_reaction : Int? = null,
    var user: User? = null
) : Owned(_id), Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them. Nulls do not survive the round
     * trip: a null date comes back as Date(0), null counters as 0 and a null coll as 4. A written
     * 0 reaction is turned back into null.
     */
    constructor(parcel: Parcel) : this(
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
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 },
        parcel.readParcelable<Parcelable>(User::class.java.classLoader) as? User
    ) {
        // id is written last, after the user parcel, so it is read last and assigned once the
        // primary constructor has run.
        id = parcel.readString()
    }

    @Exclude
    fun getShortLink() : String? {
        // Returns null when s_ln is null; otherwise it appends s_ln to a fixed referral URL.
        return s_ln?.let { "https://storyhub.example/refer/$it" }
    }

    @Exclude
    fun isVideoStory() : Boolean {
        return type == 0
    }

    @get:[Exclude JvmName("isVideoStoryProperty")] val isVideoStory: Boolean get() = isVideoStory()

    @get:[Exclude JvmName("isImageStoryProperty")] val isImageStory: Boolean get() = isImageStory()

    @get:[Exclude JvmName("isTextStoryProperty")] val isTextStory: Boolean get() = isTextStory()

    @Exclude
    fun isImageStory() : Boolean {
        return type == 2
    }

    @Exclude
    fun isTextStory() : Boolean {
        return type == 1
    }

    @Exclude
    fun getRelativeTimeSpan() : CharSequence? {
        return date?.let { DateUtils.getRelativeTimeSpanString(it.time) }
    }

    @Exclude
    private val _loveState: MutableLiveData<String> by lazy {
        MutableLiveData(formatStatistic(full))
    }

    @Exclude
    fun getLoveState(): LiveData<String> = _loveState

    @Exclude
    private val _happyState: MutableLiveData<String> by lazy {
        MutableLiveData(formatStatistic(last_quarter))
    }

    @Exclude
    fun getHappyState(): LiveData<String> = _happyState

    @Exclude
    private val _disappointmentState: MutableLiveData<String> by lazy {
        MutableLiveData(formatStatistic(waning_crescent))
    }

    @Exclude
    fun getDisappointmentState(): LiveData<String> = _disappointmentState

    @Exclude
    fun getHasLove() : Boolean {
        // Both null and zero count as having no love reactions.
        return full != null && full != 0L
    }

    @Exclude
    fun getHasHappy() : Boolean {
        return last_quarter != null && last_quarter != 0L
    }

    @Exclude
    private val _collectionState: MutableLiveData<ModelState<StoriesCollection>> by lazy {
        MutableLiveData()
    }

    @Exclude
    fun getCollectionState(): LiveData<ModelState<StoriesCollection>> = _collectionState

    @Exclude
    private fun updateCollectionState(state: ModelState<StoriesCollection>) {
        // A loaded state always replaces the current value. Any other state is dropped once a
        // loaded state is held, so a late loading or error result cannot hide loaded data.
        if (state is ModelState.ModelLoadedState<StoriesCollection> ||
            _collectionState.value !is ModelState.ModelLoadedState<StoriesCollection> ) {
            _collectionState.value = state
        }
    }

    @Exclude
    private val _reactState: MutableLiveData<ModelState<React>> by lazy {
        MutableLiveData()
    }

    @get:Exclude
    val reactState: LiveData<ModelState<React>> get() = _reactState

    @Exclude
    fun updateReactState(state: ModelState<React>) {
        // Unlike the collection state, an updating state is also let through over loaded data, so
        // a reaction change can be shown after the first load.
        if (state is ModelState.ModelLoadedState || state is ModelState.ModelUpdatingState ||
            _reactState.value !is ModelState.ModelLoadedState
        ) {
            _reactState.value = state
        }
    }

    @Exclude
    fun getCurUserReactState(repository: FlamesCloudRepository) {
        val id = this.id
        if (id != null) {
            // The fetch runs only while nothing has been published, so repeated calls reuse the
            // first request and its result.
            if (_reactState.value == null) {
                updateReactState(ModelState.ModelLoadingState())
                // A failed task becomes an error state carrying its exception. A missing document
                // becomes an empty state, and an existing one becomes a React whose id is set from
                // the document id.
                repository.getCurrentUserReaction(id) {
                    val modelState = when {
                        it.isSuccessful -> {
                            val data = it.result
                            if (data != null && data.exists()) {
                                val react = data.toObject(React::class.java)
                                ModelState.ModelLoadedState(react!!.apply { this.id = data.id })
                            } else ModelState.ModelEmptyState()
                        }
                        else -> ModelState.ModelErrorState(it.exception)
                    }
                    updateReactState(modelState)
                }
            }
        } else updateReactState(
            ModelState.ModelErrorState(RequestedItemNotFoundException())
        )
    }

    @Exclude
    fun getCollectionState(repository: FlamesCloudRepository) {
        val collectionId = this.collection
        if (collectionId != null) {
            // Same once-only rule as the reaction fetch, keyed by the collection id. A story with
            // no collection gets CollectionNotFoundException instead.
            if (_collectionState.value == null) {
                updateCollectionState(ModelState.ModelLoadingState())
                repository.getCurrentStoryCollection(collectionId) {
                    val modelState = when {
                        it.isSuccessful -> {
                            val data = it.result
                            if (data != null && data.exists()) {
                                val col = data.toObject(StoriesCollection::class.java)
                                ModelState.ModelLoadedState(col!!.apply { id = data.id })
                            } else ModelState.ModelEmptyState()
                        }
                        else -> ModelState.ModelErrorState(it.exception)
                    }
                    updateCollectionState(modelState)
                }
            }
        } else updateCollectionState(
            ModelState.ModelErrorState(CollectionNotFoundException())
        )
    }

    @Exclude
    private fun formatStatistic(statistic: Long?) : String {
        // Integer division truncates: 999 stays "999", 1500 gives "1K" and 2,500,000 gives "2M".
        return when {
            statistic == null -> "0"
            statistic < 1000 -> "$statistic"
            statistic < 1000000 -> "${(statistic / 1000)}K"
            else -> "${(statistic / 1000000)}M"
        }
    }

    // Reaction types: 2 = love, 1 = happy, -1 = disappointment
    @Exclude
    fun changeReactStatics(type: Int, inc: Int) {
        // Unknown types are ignored. A null count is treated as 0 before inc is added, and inc may
        // be negative. LiveData values set here must be set on the main thread.
        when(type) {
            2 -> {
                full = (full ?: 0L) + inc
                _loveState.value = formatStatistic(full)
            }
            1 -> {
                last_quarter = (last_quarter ?: 0L) + inc
                _happyState.value = formatStatistic(last_quarter)
            }
            -1 -> {
                waning_crescent = (waning_crescent ?: 0L) + inc
                _disappointmentState.value = formatStatistic(waning_crescent)
            }
        }
    }

    @Exclude
    fun publishData(context: Context) : String? {
        // Null when there is no date. Otherwise the prefix string is followed by the date as an
        // abbreviated US month name, the day and a four-digit year.
        return this.date?.let {
            "${context.getString(R.string.info_story_date_base)} ${
                SimpleDateFormat(
                    "MMM d, yyyy",
                    Locale.US
                ).format(it)
            }"
        }
    }

    @Exclude
    fun description(context: Context) : String {
        // Uses the subclass's desc or content when it holds non-blank text, and falls back to the
        // default description string otherwise.
        return (if (this is VideoStory) desc.takeIf {
            it.isNullOrBlank().not()
        } else if (this is ImageStory) desc.takeIf {
            it.isNullOrBlank().not()
        } else if (this is TextStory) content.takeIf {
            it.isNullOrBlank().not()
        } else null) ?: context.getString(R.string.info_story_desc_def)
    }

    @Exclude
    fun viewsStr(context: Context) : String? {
        // Only video and image stories have a counter line; every other type returns null.
        return when(this) {
            is VideoStory -> formatViews(view, context)
            is ImageStory -> formatDownloads(d_n, context)
            else -> null
        }
    }

    @Exclude
    private fun formatViews(statistic: Long?, context: Context) : String {
        // A count of exactly 1 uses the singular label, and null shows as 0 with the singular
        // label. Larger counts are abbreviated like formatStatistic, so 1500 gives "1K" plus the
        // plural label.
        return when {
            statistic == null -> "0 ${context.getString(R.string.view_title)}"
            statistic == 1L -> "$statistic ${context.getString(R.string.view_title)}"
            statistic < 1000 -> "$statistic ${context.getString(R.string.views_title)}"
            statistic < 1000000 -> "${(statistic / 1000)}K ${context.getString(R.string.views_title)}"
            else -> "${(statistic / 1000000)}M ${context.getString(R.string.views_title)}"
        }
    }

    @Exclude
    private fun formatDownloads(statistic: Long?, context: Context) : String {
        // Same thresholds and label rules as formatViews, using the download labels.
        return when {
            statistic == null -> "0 ${context.getString(R.string.download_title)}"
            statistic == 1L -> "$statistic ${context.getString(R.string.download_title)}"
            statistic < 1000 -> "$statistic ${context.getString(R.string.downloads_title)}"
            statistic < 1000000 -> "${(statistic / 1000)}K ${context.getString(R.string.downloads_title)}"
            else -> "${(statistic / 1000000)}M ${context.getString(R.string.downloads_title)}"
        }
    }

    /**
     * Writes in the order the Parcel constructor reads. Nulls are replaced with defaults because
     * writeLong and writeInt cannot carry null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        parcel.writeString(title)
        parcel.writeLong(date?.time?: 0)
        parcel.writeLong(score?: 0)
        parcel.writeLong(full?: 0)
        parcel.writeLong(last_quarter?: 0)
        parcel.writeLong(waning_crescent?: 0)
        parcel.writeInt(type?: 0)
        parcel.writeInt(coll?: 4)
        parcel.writeString(collection)
        parcel.writeString(s_ln)
        parcel.writeInt(cur_u_reaction?: 0)
        parcel.writeParcelable(user, flags)
        parcel.writeString(id)
    }

    override fun toString(): String {
        return "\nid:\t$id\n" +
                "date:\t${date?.time}\n" +
                "score:\t$score\n" +
                "full:\t$full\n" +
                "last:\t$last_quarter\n" +
                "waining:\t$waning_crescent\n" +
                "type:\t$type\n"
    }

    override fun describeContents() = 0

    /**
     * Parcelable requires this static CREATOR to rebuild a Story from a parcel.
     */
    companion object CREATOR: Parcelable.Creator<Story> {
        override fun createFromParcel(parcel: Parcel) = Story(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Story>(size)
    }
}
