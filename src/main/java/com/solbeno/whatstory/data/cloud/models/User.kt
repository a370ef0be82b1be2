/*
 * Holds a user profile read from a Firestore document, writes it to and reads it back from an
 * Android Parcel, and derives display strings and payout figures from its counters.
 * deserializeDocument builds an instance from a snapshot. The Parcel constructor and writeToParcel
 * move the fields through a Parcel in one fixed order, and the copyWithUpdate overloads build
 * modified copies. The id is never a constructor argument, so every creation path assigns it
 * afterwards. Payout figures come from the gap between the view and download counts and their
 * thresholds, scaled by the companion constants.
 */
package com.solbeno.whatstory.data.cloud.models

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import java.util.Date

/**
 * Only f_name, l_name, co and dob can change after construction; the default privacy enables the
 * first six flags and disables scm and smb.
 */
class User(val username: String?, val dou: Date?, var f_name: String?, var l_name: String?,
           val email: String?, val cell: String?, var co: String?,
           var dob: Date?, private val in_date: Date?,
           private val up_date: Date?, val img_date: Date?,
           val cover_date: Date?, val verified: Boolean,
           val monetization: Boolean, val viewThreshold: Int, val downloadThreshold: Int,
           val lastPayment: Payment? = null, private val followers_n: Int, private val following_n: Int,
           private val videos_n: Int, private val text_n: Int, private val img_n: Int,
           val viewCount: Int, val downloadCount: Int, val gen: Int?, val quote: String?, val desc: String?,
           val status: UserStatus.Response? = null, val privacy: PrivacySettings = PrivacySettings(true, true,
        true, true, true,
        true, false, false)) : Identifier(),
                                                             Parcelable {

    // Per-user privacy toggles; all but the last two are enabled by default.
    data class PrivacySettings(
            val opp: Boolean = true,
            val dpp: Boolean = true,
            val ocp: Boolean = true,
            val dcp: Boolean = true,
            val sbd: Boolean = true,
            val sc: Boolean = true,
            val scm: Boolean = false,
            val smb: Boolean = false
    ) : Parcelable {
        /**
         * Reads eight bytes in the same order writeToParcel writes them, and any nonzero byte
         * counts as true.
         */
        constructor(parcel: Parcel) : this(
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte(),
                parcel.readByte() != 0.toByte()
        )

        /**
         * Writes one byte per flag, 1 or 0; reordering these calls needs the same change in the
         * Parcel constructor.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeByte(if (opp) 1 else 0)
            parcel.writeByte(if (dpp) 1 else 0)
            parcel.writeByte(if (ocp) 1 else 0)
            parcel.writeByte(if (dcp) 1 else 0)
            parcel.writeByte(if (sbd) 1 else 0)
            parcel.writeByte(if (sc) 1 else 0)
            parcel.writeByte(if (scm) 1 else 0)
            parcel.writeByte(if (smb) 1 else 0)
        }

        override fun describeContents(): Int = 0

        /**
         * The companion is itself named CREATOR, which gives PrivacySettings the static CREATOR
         * field that Parcelable lookup needs.
         */
        companion object CREATOR : Parcelable.Creator<PrivacySettings> {
            override fun createFromParcel(parcel: Parcel): PrivacySettings =
                    PrivacySettings(parcel)

            override fun newArray(size: Int): Array<PrivacySettings?> = arrayOfNulls(size)
        }

    }

    /**
     * Reads values in exactly the order writeToParcel writes them, so a field added to one must go
     * to the same position in the other. Dates come back from epoch milliseconds, with -1 turned
     * into null. A gen written from null comes back as 0, and a missing privacy parcel falls back
     * to the default flags.
     */
    constructor(parcel: Parcel) :
            this(parcel.readString(), parcel.readLong().let { if (it != -1L) Date(it) else null },
                    parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(),
                    parcel.readString(), parcel.readLong().let { if (it != -1L) Date(it) else null },
                    parcel.readLong().let { if (it != -1L) Date(it) else null },
                    parcel.readLong().let { if (it != -1L) Date(it) else null },
                    parcel.readLong().let { if (it != -1L) Date(it) else null },
                    parcel.readLong().let { if (it != -1L) Date(it) else null },
                    parcel.readByte() != 0.toByte(), parcel.readByte() != 0.toByte(),
                    parcel.readInt(), parcel.readInt(), parcel.readParcelable(Payment::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readInt(), parcel.readInt(), parcel.readInt(), parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(), parcel.readInt(), parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(UserStatus.Response::class.java.classLoader),
                    parcel.readParcelable(
                            PrivacySettings::class.java.classLoader) ?: PrivacySettings(
                            opp = true, ocp = true, dpp = true,
                            dcp = true, sbd = true, sc = true, scm = false, smb = false)) {
        // The id is the last value in the parcel and is not a constructor parameter, so it is read
        // only after the primary constructor has consumed everything else.
        this.id = parcel.readString()
    }

    /**
     * Zero when there is no last payment; the two date strings below are empty in that case.
     */
    val lastPaymentAmount: Float
        get() = lastPayment?.amount ?: 0f

    val lastPaymentDate: String
        get() = lastPayment?.relativeTimeSpan?.toString() ?: ""

    val lastPaymentDoneDate: String
        get() = lastPayment?.relativeDoneTimeSpan?.toString() ?: ""

    val curPaidAmount: Float
        get() {
            // The Int subtraction happens first and the Float divisor makes the division
            // fractional, so counts below their threshold make a term negative. Example: 3500
            // views over a threshold of 1000 give 2.5, and 250 downloads over 50 give 2.0, for a
            // total of 4.5.
            var paid = ((viewCount - viewThreshold) / VIEWS_TO_PAID +
                    (downloadCount - downloadThreshold) / DOWNLOADS_TO_PAID)
            // Truncates toward zero to two decimals: 4.567 becomes 456.7, then 456, then 4.56.
            paid = (paid * 100).toInt() / 100f
            return paid
        }

    val curPaidPercent: Float
        get() {
            // Divides by the payout threshold and multiplies by 10000 so the next line can keep
            // two decimals of a percentage: 4.5 / 50 * 10000 = 900, which becomes 9.0.
            var percent = curPaidAmount / PAID_THRESHOLD * 10000 // 100.0 * 100
            percent = percent.toInt() / 100f
            return percent
        }

    val fullName: String?
        get() {
            // Falls back to username only when f_name is null. A null l_name is omitted.
            val fullName: String? = if (f_name == null) null else if (l_name == null) f_name else "$f_name $l_name"
            return fullName ?: username
        }

    /**
     * Null when username is null, otherwise the username prefixed with "@".
     */
    val fUsername: String?
        get() = if (username == null) null else "@$username"

    val viewsStr: String
        get() = formatStatistic(viewCount.toLong())

    val videosNumber: String
        get() = formatStatistic(videos_n.toLong())

    /**
     * Counts videos, texts and images together as posts.
     */
    val postsNumber: String
        get() = formatStatistic((videos_n + text_n + img_n).toLong())

    val followersNum: String
        get() = formatStatistic(followers_n.toLong())

    val followingNum: String
        get() = formatStatistic(following_n.toLong())

    /**
     * Counts videos and images as media; texts are reported separately by textsNumber.
     */
    val mediaNumber: Int
        get() = videos_n + img_n

    val textsNumber: Int
        get() = text_n

    /**
     * Null until an id has been assigned.
     */
    fun getProfileLink(): String? =
            if (id == null) null else "https://stories.example/user/$id"

    /**
     * Rounds down rather than to nearest: 999 stays "999", 1999 becomes "1K" and 2500000 becomes
     * "2M". Negative values fall into the first branch and print unchanged.
     */
    private fun formatStatistic(statistic: Long?): String {
        return if (statistic == null) "0"
        else if (statistic < 1000) "$statistic"
        else if (statistic < 1000000) "${statistic / 1000}K"
        else "${statistic / 1000000}M"
    }

    /**
     * True only when the current earned amount reaches PAID_THRESHOLD and the last payment is
     * absent or in state 1; checkLastPayment applies the second condition alone.
     */
    fun checkPayout(): Boolean =
            this.curPaidAmount >= PAID_THRESHOLD &&
                (lastPayment == null || lastPayment.state == 1)

    fun checkLastPayment(): Boolean = lastPayment == null || lastPayment.state == 1

    @Suppress("unused")
    fun lastPaymentExists(): Boolean = lastPayment != null

    /**
     * Unlike checkLastPayment, this returns false when there is no payment.
     */
    @Suppress("unused")
    fun checkLastPaymentState(): Boolean = lastPayment != null && lastPayment.state == 1

    /**
     * Uses fixed minimums of 50 followers, 50 videos and 1000 views, all inclusive.
     */
    @Suppress("unused")
    fun checkRequirements(): Boolean =
            this.followers_n >= 50 && this.videos_n >= 50 && this.viewCount >= 1000

    /**
     * Uses the same minimums as checkRequirements and also requires the monetization flag.
     */
    fun checkMonetization(): Boolean =
            this.followers_n >= 50 && this.videos_n >= 50 && this.viewCount >= 1000 &&
                    this.monetization

    /**
     * Replaces the names, birth date, gen and country, and keeps img_date unless a new one is
     * passed. Like every copyWithUpdate overload, it throws NullPointerException when this user's
     * id is null.
     */
    fun copyWithUpdate(fName: String, lName: String, dob: Date, gen: Int, country: String,
                       img_date: Date? = this.img_date): User {
        return User(this.username, this.dou, fName, lName, this.email, this.cell, country,
                dob, this.in_date, this.up_date, img_date, this.cover_date, this.verified,
                this.monetization, this.viewThreshold, this.downloadThreshold,
                this.lastPayment, this.followers_n, this.following_n, this.videos_n,
                this.text_n, this.img_n, this.viewCount, this.downloadCount,
                gen, this.quote, this.desc, status, privacy).also { it.id = this.id!! }
    }

    fun copyWithUpdate(username: String, desc: String, quote: String, equals: Boolean,
                       cover_date: Date? = this.cover_date): User {
        // When equals is false, dou is replaced by the current time; otherwise it is kept.
        return User(username, if (equals) this.dou
        else Date(), this.f_name, this.l_name, this.email, this.cell,
                this.co, this.dob, this.in_date, this.up_date, this.img_date, cover_date,
                this.verified, this.monetization, this.viewThreshold, this.downloadThreshold,
                this.lastPayment, this.followers_n, this.following_n, this.videos_n,
                this.text_n, this.img_n, this.viewCount, this.downloadCount,
                this.gen, quote, desc, this.status,
                this.privacy).also { it.id = this.id!! }
    }

    /**
     * Only the privacy settings change.
     */
    fun copyWithUpdate(privacy: PrivacySettings): User =
            User(this.username, this.dou, this.f_name, this.l_name, this.email, this.cell,
                    this.co, this.dob, this.in_date, this.up_date,
                    this.img_date, this.cover_date, this.verified, this.monetization,
                    this.viewThreshold, this.downloadThreshold, this.lastPayment, this.followers_n,
                    this.following_n, this.videos_n, this.text_n,
                    this.img_n, this.viewCount, this.downloadCount, this.gen, this.quote,
                    this.desc,
                    this.status, privacy).also { it.id = this.id!! }

    // Thresholds are reset to the current counts.
    @Suppress("unused")
    fun copyWithUpdate(monetization: Boolean): User {
        // Passing viewCount and downloadCount as the thresholds makes curPaidAmount and
        // curPaidPercent of the copy 0 until the counts grow.
        return User(this.username, this.dou, this.f_name, this.l_name, this.email, this.cell,
                this.co, this.dob, this.in_date, this.up_date,
                this.img_date, this.cover_date, this.verified, monetization, this.viewCount,
                this.downloadCount, this.lastPayment, this.followers_n, this.following_n,
                this.videos_n, this.text_n, this.img_n,
                this.viewCount, this.downloadCount, this.gen, this.quote, this.desc,
                this.status,
                this.privacy).also { it.id = this.id!! }
    }

    // Thresholds are reset to the current counts.
    @Suppress("unused")
    fun copyWithUpdate(lastPayment: Payment): User {
        // As with the monetization overload, the copy starts from zero earned amount, and the new
        // payment then decides checkPayout and checkLastPayment.
        return User(this.username, this.dou, this.f_name, this.l_name, this.email, this.cell,
                this.co, this.dob, this.in_date, this.up_date,
                this.img_date, this.cover_date, this.verified, this.monetization,
                this.viewCount, this.downloadCount,
                lastPayment, this.followers_n, this.following_n, this.videos_n,
                this.text_n, this.img_n, this.viewCount, this.downloadCount, this.gen, this.quote,
                this.desc, this.status,
                this.privacy).also { it.id = this.id!! }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        // A null date is written as -1, the marker the Parcel constructor turns back into null.
        parcel.writeLong(dou?.time ?: -1L)
        parcel.writeString(f_name)
        parcel.writeString(l_name)
        parcel.writeString(email)
        parcel.writeString(cell)
        parcel.writeString(co)
        parcel.writeLong(dob?.time ?: -1L)
        parcel.writeLong(in_date?.time ?: -1L)
        parcel.writeLong(up_date?.time ?: -1L)
        parcel.writeLong(img_date?.time ?: -1L)
        parcel.writeLong(cover_date?.time ?: -1L)
        parcel.writeByte(if (verified) 1 else 0)
        parcel.writeByte(if (monetization) 1 else 0)
        parcel.writeInt(viewThreshold)
        parcel.writeInt(downloadThreshold)
        // A null payment is written as a null parcelable and read back as null.
        parcel.writeParcelable(lastPayment, flags)
        parcel.writeInt(followers_n)
        parcel.writeInt(following_n)
        parcel.writeInt(videos_n)
        parcel.writeInt(text_n)
        parcel.writeInt(img_n)
        parcel.writeInt(viewCount)
        parcel.writeInt(downloadCount)
        // A null gen is written as 0, so it does not survive a round trip as null.
        parcel.writeInt(gen ?: 0)
        parcel.writeString(quote)
        parcel.writeString(desc)
        parcel.writeParcelable(status, flags)
        parcel.writeParcelable(privacy, flags)
        // Written last, to match the read in the Parcel constructor body.
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Each 100 downloads or 1000 views above threshold earn one unit, and 50 units is the
         * payout threshold.
         */
        private const val DOWNLOADS_TO_PAID = 100f
        private const val VIEWS_TO_PAID = 1000f
        private const val PAID_THRESHOLD = 50f

        @JvmField
        val CREATOR: Parcelable.Creator<User> = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(parcel)
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns null for a null snapshot. Missing booleans become false and missing counters,
         * thresholds and gen become 0, while missing strings and dates stay null. In some places
         * the store's field names differ from the property names: v_threshold, d_threshold, v_n
         * and d_n feed the thresholds and counts. Long values are narrowed with toInt, which wraps
         * values beyond the Int range. The id is taken from the document id.
         */
        fun deserializeDocument(doc: DocumentSnapshot?): User? =
                doc?.let {
                    User(it.getString("username"), it.getDate("dou"), it.getString("f_name"),
                            it.getString("l_name"), it.getString("email"),
                            it.getString("cell"), it.getString("co"),
                            when (val obj = it["dob"]) {
                                // Every date except dou may be stored either as a Timestamp or as
                                // epoch milliseconds; any other type fails the Long cast with
                                // ClassCastException.
                                null -> null
                                is Timestamp -> obj.toDate()
                                else -> Date(obj as Long)
                            }, when (val obj = it["in_date"]) {
                        null -> null
                        is Timestamp -> obj.toDate()
                        else -> Date(obj as Long)
                    },
                            when (val obj = it["up_date"]) {
                                null -> null
                                is Timestamp -> obj.toDate()
                                else -> Date(obj as Long)
                            },
                            when (val obj = it["img_date"]) {
                                null -> null
                                is Timestamp -> obj.toDate()
                                else -> Date(obj as Long)
                            },
                            when (val obj = it["cover_date"]) {
                                null -> null
                                is Timestamp -> obj.toDate()
                                else -> Date(obj as Long)
                            },
                            it.getBoolean("verified") ?: false,
                            it.getBoolean("monetization") ?: false,
                            it.getLong("v_threshold")?.toInt() ?: 0,
                            it.getLong("d_threshold")?.toInt() ?: 0,
                            it.get("last_payment", Payment::class.java),
                            it.getLong("followers_n")?.toInt() ?: 0,
                            it.getLong("following_n")?.toInt() ?: 0,
                            it.getLong("videos_n")?.toInt() ?: 0,
                            it.getLong("text_n")?.toInt() ?: 0, it.getLong("img_n")?.toInt() ?: 0,
                            it.getLong("v_n")?.toInt() ?: 0,
                            it.getLong("d_n")?.toInt() ?: 0, it.getLong("gen")?.toInt() ?: 0,
                            it.getString("quote"), it.getString("desc"),
                            it.get("status", UserStatus.Response::class.java),
                            it.get("privacy", PrivacySettings::class.java)
                            ?: PrivacySettings(true, true, true, true, true,
                                    true, false, false)).apply { this.id = it.id }
                }
    }
}
