/*
 * Reads and writes the app's cloud data in Firestore and the Realtime Database: user profiles,
 * follows, stories and their scores, view and download history, comments, reactions, chats,
 * notifications, payouts, reports and feedback. Most methods first ask authManager whether someone
 * is logged in, and often whether the login is anonymous. Depending on the method, they then throw
 * an UnauthorizedAccessException, return null, or quietly do nothing, so callers must handle each
 * of these outcomes. Writes that touch several documents, such as a story and its creator's
 * counters, go into one batch or transaction so they commit together. List queries come in
 * start/next pairs, where the next call resumes after the last DocumentSnapshot of the previous
 * page and keeps the same filters and ordering.
 */
package com.solbeno.whatstory.data.cloud

import android.app.Activity
import android.net.Uri
import android.util.Log
import android.util.SparseArray
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ktx.database
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.Transaction
import com.google.firebase.ktx.Firebase
import com.solbeno.whatstory.controllers.PreferencesManager
import com.solbeno.whatstory.data.cloud.models.Comment
import com.solbeno.whatstory.data.cloud.models.Conversation
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.cloud.models.Identifier
import com.solbeno.whatstory.data.cloud.models.ImageMessage
import com.solbeno.whatstory.data.cloud.models.ImageStory
import com.solbeno.whatstory.data.cloud.models.Message
import com.solbeno.whatstory.data.cloud.models.Notification
import com.solbeno.whatstory.data.cloud.models.Payment
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.TextMessage
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.UserStatus
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.data.cloud.models.VoiceMessage
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.internal.exceptions.UnauthorizedAccessException
import com.solbeno.whatstory.ui.register.models.LoginData
import java.util.Date
import kotlin.concurrent.thread

/**
 * Holds one Firestore instance with its collection references and one Realtime Database instance,
 * and takes the current user's identity from authManager.getUid(), which is also the id of that
 * user's document in the users collection.
 */
@Suppress("MemberVisibilityCanBePrivate", "MoveLambdaOutsideParentheses")
class StoreManager(@PublishedApi internal val authManager: AuthManager) {

    /**
     * The string constants below are field or collection names as stored in the databases.
     * Changing a value stops the app from reading documents already written under the old name, so
     * a rename should touch only the Kotlin identifier.
     */
    companion object{
        // Users Collection Fields
        const val USERS_COLLECTION = "users"
        const val FIRST_NAME = "f_name"
        const val LAST_NAME = "l_name"
        const val EMAIL = "email"
        const val FB_ID = "fb_id"
        const val PHONE_NUMBER = "cell"
        const val IMG_DATE = "img_date"
        const val IMG_EXT = "img_ext"
        const val USER_ID = "_id"
        const val DOB = "dob"
        const val GENDER = "gen"
        const val COUNTRY = "co"
        const val LANGUAGE = "lang"
        const val FOLLOWING_NUMBER = "following_n"
        const val FOLLOWERS_NUMBER = "followers_n"
        const val VIDEOS_NUMBER = "videos_n"
        const val TEXT_NUMBER = "text_n"
        const val IMAGES_NUMBER = "img_n"
        const val FB_LINK = "fb_link"
        const val USERNAME = "username"
        /**
         * Holds the current and previous username, written together by updateUserAbout and
         * searched with whereArrayContains by checkUsername.
         */
        const val USERNAMES = "usernames"
        const val USERNAME_DATE = "dou"
        const val USER_QUOTE = "quote"
        const val USER_DESCRIPTION = "desc"
        const val COVER_DATE = "cover_date"
        const val COVER_EXT = "cover_ext"
        const val USER_STATUS = "status"
        const val MONETIZATION = "monetization"
        /**
         * Same stored string as PAYMENT_VIEW_THRESHOLD; they live in different collections, so
         * they don't clash.
         */
        const val VIEW_THRESHOLD = "v_threshold"
        const val DOWNLOAD_THRESHOLD = "d_threshold"
        const val LAST_PAYMENT = "last_payment"
        const val USER_PRIVACY_SETTINGS = "privacy"
        const val VERIFIED_ACCOUNT = "verified"
        const val USER_TOKEN = "ut"
        const val UPDATE_DATE = "update_date"
        const val SIGN_UP_DATE = "up_date"
        const val SIGN_IN_DATE = "in_date"
        /**
         * Stored as a list of ints; setUserLoginData writes one entry, and checkUserEmail searches
         * for the value 5 that it writes for email/password sign-ups.
         */
        const val LOGIN_METHOD = "login_method"
        const val TWITTER_PROFILE = "twitter_profile"
        const val ONLINE = "online"

        // Payments Collection Fields
        const val PAYMENTS_COLLECTION = "payments"
        const val PAYMENT_STATE = "state"
        const val PAYMENT_VIEW_THRESHOLD = "v_threshold"
        const val PAYMENT_PRE_VIEW_THRESHOLD = "pre_v_threshold"
        const val PAYMENT_DOWNLOAD_THRESHOLD = "d_threshold"
        const val PAYMENT_PRE_DOWNLOAD_THRESHOLD = "pre_d_threshold"
        const val PAYMENT_DONE_DATE = "done_date"
        const val PAYMENT_AMOUNT = "amount"
        const val PAYMENT_COUNT = "count"

        // Follow Collection Fields
        const val FOLLOW_COLLECTION = "follow"
        const val FROM = "from"
        const val TO = "to"

        // Stories Collection Fields
        const val STORIES_COLLECTION = "stories"
        const val CODE = "code"
        const val TITLE = "title"
        const val SIZE = "s"
        const val SHORT_LINK = "s_ln"
        /**
         * For stories, 0 is video, 1 is text and 2 is image, as written by the setNew*StoryData
         * methods. For messages, 2 is image. For history, 0 is a view and 1 is a download.
         */
        const val TYPE = "type"
        const val COLLECTION = "coll"
        const val COLLECTION_ID = "collection"
        const val DATE = "date"
        const val STORY_SIZE = "size"
        /**
         * The six score fields start at zero when a story is created and then move together by the
         * same amounts; the listing queries sort on them.
         */
        const val DAILY_SCORE = "da_s"
        const val WEAKLY_SCORE = "we_s"
        const val MONTHLY_SCORE = "mon_s"
        const val YEARLY_SCORE = "ye_s"
        const val RANDOM_SCORE = "rand_s"
        const val DASH_URL = "mpd_url"
        const val WATERMARK_URL = "wmk_url"
        const val SCORE = "score"
        const val EXT = "ext"
        /**
         * Same stored string as USER_DESCRIPTION, so updateUserAbout writing DESCRIPTION to a user
         * document fills the user's description field.
         */
        const val DESCRIPTION = "desc"
        const val CONTENT = "content"
        const val URL = "url"

        // Comments Collection Fields
        const val COMMENTS_COLLECTION = "comments"

        // Reactions Collection Fields
        const val REACTIONS_COLLECTION = "reactions"
        /**
         * Per-reaction counter field names on a story, chosen by reactionName from the reaction
         * type.
         */
        const val WANING_CRESCENT_MOON = "waning_crescent"
        const val LAST_QUARTER_MOON = "last_quarter"
        const val FULL_MOON = "full"

        // Notification
        const val NOTIFICATIONS_COLLECTION = "notifications"
        const val NOTIFY = "notify"
        const val OPEN = "open"
        /**
         * Counter on the user document. It is raised by follows, comments, reactions and new
         * conversations, and lowered when a reaction is cleared.
         */
        const val NOTIFICATION_NO = "n_no"

        // Videos Fields
        const val STORY_DURATION = "duration"
        const val STORY_ID = "sid"
        const val VIDEO_ID = "vid"
        const val DURATION = "d"
        const val DOWNLOAD_NUMBER = "d_n"
        const val DOWNLOADED_SIZE = "d_s"
        const val VIEWS_NUMBER = "v_n"
        const val VIEWED_DURATION = "v_d"
        const val TOTAL_SCORE = "total_score"
        /**
         * Amount added to each score field for a view or download by someone other than the
         * creator.
         */
        const val VIEW_SCORE = 1
        const val AUDIO_SOURCE = "as"
        const val AUDIO_ENCODER = "ae"
        const val STORY_PROCESSES = "processes"
        const val WATERMARK_PROCESS = "wmk"
        const val PROCESS_WAITING = "waiting"

        // Comments Fields
        const val COMMENTS_NUMBER = "c_n"
        /**
         * Amount added to each score field when a comment is posted.
         */
        const val COMMENT_SCORE = 1

        // History
        const val HISTORY_COLLECTION = "history"

        // Message
        const val MESSAGES = "messages"
        const val SENT = "sent"
        const val HERE = "here"
        const val LAST_MESSAGE = "last_message"
        const val CHAT_ROOM_COLLECTION = "chat_room"
        const val SEEN = "seen"
        const val DELIVERED = "delivered"

        // Collections
        const val STORIES_COLLECTIONS_COLLECTION = "stories_collections"

        // Credentials
        const val CREDENTIALS_COLLECTION = "credentials"
        const val PASSWORD = "password"

        // Feedback
        private const val FEEDBACK_COLLECTION = "feedback"

        /**
         * Kept as a Double so that size / (BYTE * BYTE) is floating-point division: 3,145,728
         * bytes gives 3.0, not a truncated integer.
         */
        private const val BYTE = 1024.0

        // Reports
        private const val REPORTS = "reports"
        private const val REASON = "reason"
        private const val INNER = "inner"
        private const val INCLUDE_DESC = "includeDesc"
        private const val TIME = "time"
        private const val DETAILS = "details"
        private const val REPORT_UID = "uid"
        private const val REPORTED = "reported"
        /**
         * Same string as REPORTS. REPORTS is a counter field on user and story documents, while
         * REPORTS_COLL is the collection that holds the report documents.
         */
        const val REPORTS_COLL = "reports"

        // Document id
        const val DOC_ID = "id"

        // The body of UpdateTransaction: writes both sides of the conversation, stamped with the
        // given sent and update times, and the other user's fields in one transaction.
        fun applyUpdate(myUid: String, otherUid: String, myConversation: DocumentReference, conId: String,
                        myConversationData: Map<Any, Any>, sentAt: FieldValue, updatedAt: FieldValue,
                        otherConversation: DocumentReference, otherConversationData: Map<Any, Any>,
                        otherUserRef: DocumentReference, otherUserData: Map<Any, Any>,
                        transaction: Transaction): Any {
            // The + builds a new map, so SENT and UPDATE_DATE override any same-named keys in
            // myConversationData, and the caller's map is not changed.
            transaction.set(myConversation, myConversationData + mapOf(SENT to sentAt, UPDATE_DATE to updatedAt))
            // set replaces the whole document, so any field missing from otherConversationData is
            // dropped from the other user's conversation.
            transaction.set(otherConversation, otherConversationData + mapOf(SENT to sentAt, UPDATE_DATE to updatedAt))
            // update needs String keys, hence the toString on every key; update also fails the
            // transaction if the other user's document does not exist.
            transaction.update(otherUserRef, otherUserData.mapKeys { it.key.toString() })
            // The returned value becomes the result of the runTransaction task that runs this
            // body.
            return conId
        }

        /**
         * Turns a query snapshot's document changes into three groups relative to the caller's
         * current list main: new items, replacements keyed by their index in main, and indices to
         * remove. It then passes all three to onResolveComplete synchronously, exactly once per
         * call. Because the function is inline with a reified T, the when on T::class is resolved
         * at each call site, and T::class.java can be handed to toObject.
         */
        inline fun <reified T: Identifier> resolveSnapshotChanges(snapshot: QuerySnapshot,
                                                                  main: List<T>,
                                                                  onResolveComplete: (ArrayList<T>, SparseArray<T>, ArrayList<Int>) -> Unit){
            val inserts = arrayListOf<T>()
            val modifies = SparseArray<T>()
            val removals = arrayListOf<Int>()

            // documentChanges lists only what changed since the listener's previous snapshot (on
            // the first snapshot, every document arrives as ADDED), so main must mirror what
            // earlier snapshots delivered for the indices to line up.
            snapshot.documentChanges.forEach {
                val document = it.document
                when (it.type) {
                    DocumentChange.Type.ADDED -> {
                        // Each model family has its own deserializer, and Story and Message
                        // further branch on the stored TYPE field to pick a concrete subclass.
                        val item = when (T::class) {
                            Story::class -> {
                                // A story with no TYPE field is treated as type 0 and read as a
                                // VideoStory.
                                when (document.getLong(TYPE)?.toInt() ?: 0) {
                                    0 -> {
                                        VideoStory.deserializeDocument(document) as T
                                    }
                                    1 -> {
                                        TextStory.deserializeDocument(document) as T
                                    }
                                    2 -> {
                                        // ImageStory is mapped with toObject, which does not carry
                                        // the document id, so the id is copied in by hand here;
                                        // the Video and Text branches leave that to their
                                        // deserializeDocument.
                                        document.toObject(ImageStory::class.java).apply {
                                            this.id = document.id
                                        } as T
                                    }
                                    else -> {
                                        // Type values other than 0, 1 and 2 fall back to mapping
                                        // straight into T.
                                        document.toObject(T::class.java).apply {
                                            this.id = document.id
                                        }
                                    }
                                }
                            }
                            Message::class -> {
                                // For messages, 0 maps to TextMessage, 1 to VoiceMessage and 2 to
                                // ImageMessage, and a missing TYPE reads as a text message.
                                when (document.getLong(TYPE)?.toInt() ?: 0) {
                                    0 -> {
                                        document.toObject(TextMessage::class.java)
                                    }
                                    1 -> {
                                        document.toObject(VoiceMessage::class.java)
                                    }
                                    2 -> {
                                        document.toObject(ImageMessage::class.java)
                                    }
                                    else -> {
                                        document.toObject(T::class.java)
                                    }
                                }!!.apply {
                                    // Copying document.id onto the item lets later MODIFIED and
                                    // REMOVED changes find it in main by id.
                                    this.id = document.id
                                } as T
                            }
                            Comment::class -> {
                                Comment.deserializeDocument(document) as T
                            }
                            Conversation::class -> {
                                Conversation.deserializeDocument(document) as T
                            }
                            else -> {
                                // Any other Identifier type is mapped directly, with its id filled
                                // from the document.
                                document.toObject(T::class.java)!!.apply {
                                    this.id = document.id
                                }
                            }
                        }

                        // Inserts are gathered in snapshot order and are not placed into main; the
                        // caller decides where they go.
                        inserts.add(item)
                    }
                    DocumentChange.Type.MODIFIED -> {
                        // The modified document is rebuilt with the same deserialization rules as
                        // an added one, so the replacement has the same concrete type.
                        val item = when (T::class) {
                            Story::class -> {
                                when (document.getLong(TYPE)?.toInt() ?: 0) {
                                    0 -> {
                                        VideoStory.deserializeDocument(document) as T
                                    }
                                    1 -> {
                                        TextStory.deserializeDocument(document) as T
                                    }
                                    2 -> {
                                        document.toObject(ImageStory::class.java).apply {
                                            this.id = document.id
                                        } as T
                                    }
                                    else -> {
                                        document.toObject(T::class.java).apply {
                                            this.id = document.id
                                        }
                                    }
                                }
                            }
                            Message::class -> {
                                when (document.getLong(TYPE)?.toInt() ?: 0) {
                                    0 -> {
                                        document.toObject(TextMessage::class.java)
                                    }
                                    1 -> {
                                        document.toObject(VoiceMessage::class.java)
                                    }
                                    2 -> {
                                        document.toObject(ImageMessage::class.java)
                                    }
                                    else -> {
                                        document.toObject(T::class.java)
                                    }
                                }!!.apply {
                                    this.id = document.id
                                } as T
                            }
                            Comment::class -> {
                                Comment.deserializeDocument(document) as T
                            }
                            Conversation::class -> {
                                Conversation.deserializeDocument(document) as T
                            }
                            else -> {
                                document.toObject(T::class.java)!!.apply {
                                    this.id = document.id
                                }
                            }
                        }

                        // Indices refer to main as passed in, before any of this batch's inserts.
                        // A modified document not found in main is dropped: if main holds ids [a,
                        // b, c] and b changes, modifies gets key 1.
                        val index = main.indexOfFirst { u -> u.id == document.id }
                        if (index != -1)
                            modifies.put(index, item)
                    }
                    DocumentChange.Type.REMOVED -> {
                        // A removed document that is not in main produces no index.
                        val index = main.indexOfFirst {u ->  u.id == document.id }
                        if (index != -1)
                            removals.add(index)
                    }
                    else -> {
                        // The three branches above cover every change type, so this log line fires
                        // only if the SDK reports a type not handled here.
                        Log.e("Document Change", "Unknown Type")
                    }
                }
            }

            // Sorted high to low so the caller can delete one index at a time without shifting the
            // rest: removals [1, 4] become [4, 1], and removing 4 first leaves position 1 pointing
            // at the same item.
            removals.sortDescending()

            // Called even when all three collections are empty.
            onResolveComplete(inserts, modifies, removals)
        }
    }

    // Firebase Reference
    @PublishedApi
    internal val fireStore = FirebaseFirestore.getInstance()

    // Firebase Reference
    @PublishedApi
    internal val usersCollection = fireStore.collection(USERS_COLLECTION)

    private val paymentsCollection = fireStore.collection(PAYMENTS_COLLECTION)

    // Realtime database
    private val database = Firebase.database.apply {
        // Persistence has to be enabled before anything else uses this database instance, so it is
        // set in the initializer, ahead of the reference taken on the next line.
        setPersistenceEnabled(true)
    }
    /**
     * Realtime Database node that mirrors the users collection name; getUserStatus reads per-user
     * status from here, not from Firestore.
     */
    private val usersDatabase = database.reference.child(USERS_COLLECTION)

    private val followCollection = fireStore.collection(FOLLOW_COLLECTION)

    private val storiesCollection = fireStore.collection(STORIES_COLLECTION)

    private val historyCollection = fireStore.collection(HISTORY_COLLECTION)


    /**
     * Each read of this property creates a new auto-id reference without any network call. The
     * caller must keep the one it gets and pass that same reference to a setNew*StoryData method,
     * or the id it used will not match the stored story.
     */
    val storyDocument: DocumentReference
        get() = storiesCollection.document()

    /**
     * Writes the full profile of a user who has just signed up. The contact field and the
     * LOGIN_METHOD code depend on which LoginData subtype is passed. It returns the write task, or
     * null when there is no logged-in user with a uid, in which case listener is never called.
     */
    fun setUserLoginData(fName: String, lName: String, dob: Date, gen: Int, imgUrl: Uri?,
                         imgExt: String?, co: String, lang: String, loginData: LoginData, token: String? = null,
                         listener: (Task<Void>) -> Unit
    ): Task<Void>? {
        var task: Task<Void>? = null
        val uid = authManager.getUid()

        if (authManager.isLoggedIn() && uid != null){
            // One serverTimestamp sentinel serves both dates, and the server resolves each to the
            // commit time, so sign-up and sign-in dates are equal.
            val serverTime = FieldValue.serverTimestamp()
            val map: MutableMap<String, Any?> = mutableMapOf(
                FIRST_NAME to fName,
                LAST_NAME to lName,
                SIGN_UP_DATE to serverTime,
                SIGN_IN_DATE to serverTime,
                DOB to dob,
                GENDER to gen,
                COUNTRY to co,
                LANGUAGE to lang)
            
            if (token != null)
                map[USER_TOKEN] = token

            // Only the image's time and extension are stored, never the Uri itself, and only when
            // both arguments are non-null.
            if (imgUrl != null && imgExt != null){
                map[IMG_DATE] = FieldValue.serverTimestamp()
                map[IMG_EXT] = imgExt
            }

            // The when is an expression, so every LoginData subtype needs a branch. Each branch
            // adds its contact field to map and yields a one-element list, for example an
            // email/password sign-up stores [5].
            val loginMethod = when (loginData) {
                is LoginData.EmailPasswordLoginData -> {
                    map[EMAIL] = loginData.email
                    listOf(5)
                }
                is LoginData.FacebookLoginData -> {
                    map[FB_ID] = loginData.fbUser.id
                    map[EMAIL] = loginData.fbUser.email
                    listOf(3)
                }
                is LoginData.GoogleLoginData -> {
                    map[EMAIL] = loginData.gmail
                    listOf(0)
                }
                is LoginData.PhoneLoginData -> {
                    map[PHONE_NUMBER] = loginData.number
                    listOf(2)
                }
                is LoginData.TwitterLoginData -> {
                    // Profile values are cleaned recursively by mapEntry so nested maps and lists
                    // reach Firestore without sentinel null objects.
                    val profile = loginData.profile.mapValues { it.mapEntry() }
                    map[TWITTER_PROFILE] = profile
                    // Email is stored only when the profile's "email" value is a String; otherwise
                    // the EMAIL field is written as null.
                    map[EMAIL] = if (profile.containsKey("email") && profile["email"] is String)
                        profile["email"] as String else null

                    listOf(4)
                }
                is LoginData.PhoneNumberLoginData -> { listOf(-1) }
            }

            map[LOGIN_METHOD] = loginMethod

            val userDocument = usersCollection.document(uid)

            // For email/password sign-ups, the user document and a credentials record go in one
            // batch, so either both are stored or neither is.
            task = if (loginData is LoginData.EmailPasswordLoginData) {
                val batch = fireStore.batch()
                batch.set(userDocument, map)
                // The credentials document gets an auto id, so each call adds another record
                // rather than replacing one.
                batch.set(
                    userDocument.collection(CREDENTIALS_COLLECTION).document(),
                    mapOf(
                        USER_ID to uid,
                        EMAIL to loginData.email,
                        DATE to FieldValue.serverTimestamp()
                    ))
                batch.commit().addOnCompleteListener { listener(it) }
            }else {
                // set without merge replaces the user document, so any field already on it that is
                // not in map is removed.
                userDocument.set(map).addOnCompleteListener { listener(it) }
            }
        }

        return task
    }

    /**
     * Recursively converts one entry's value for Firestore: maps and lists are rebuilt with their
     * contents cleaned, and values whose toString is "null" or whose class is that anonymous
     * JSONObject class become Kotlin null.
     */
    private fun Map.Entry<*, *>.mapEntry(): Any?{
        val entryValue = this.value
        // entryValue.toString() also yields "null" for a Kotlin null, so a plain null takes this
        // same path to the final return.
        if (entryValue.toString() != "null" && entryValue?.javaClass?.name != "org.json.JSONObject$1") {
            return when (entryValue) {
                is Map<*, *> -> entryValue.mapValues { it.mapEntry() }
                is List<*> -> {
                    entryValue.map {
                        it.mapItem()
                    }
                }
                else -> entryValue
            }
        }
        // Reached for null-like values; the entry keeps its key with a null value instead of being
        // dropped.
        return null
    }

    /**
     * Same cleaning rule as mapEntry, applied to list elements, which have no key.
     */
    private fun Any?.mapItem(): Any?{
        if (this?.toString() != "null" && this?.javaClass?.name != "org.json.JSONObject$1") {
            return when (this) {
                is Map<*, *> -> this.mapValues { it.mapEntry() }
                is List<*> -> {
                    this.map { it.mapItem() }
                }
                else -> this
            }
        }
        return null
    }

    /**
     * Updates the editable profile fields of the current user and stamps UPDATE_DATE. It returns
     * null when no user is logged in. As a Firestore update, it merges into the existing document
     * and fails if that document does not exist.
     */
    public fun updateUserData(fName: String, lName: String, dob: Date, gen: Int, imgUrl: Uri?,
                              imgExt: String?, co: String, lang: String
    ): Task<Void>? {
        var task: Task<Void>? = null
        val uid = authManager.getUid()

        if (authManager.isLoggedIn() && uid != null){
            val serverTime = FieldValue.serverTimestamp()
            val map: MutableMap<String, Any?> = mutableMapOf(
                FIRST_NAME to fName,
                LAST_NAME to lName,
                UPDATE_DATE to serverTime,
                DOB to dob,
                GENDER to gen,
                COUNTRY to co,
                LANGUAGE to lang)

            if (imgUrl != null && imgExt != null){
                // As in setUserLoginData, the image time is stored only when both the Uri and the
                // extension are present.
                map[IMG_DATE] = serverTime
                map[IMG_EXT] = imgExt
            }

            task = usersCollection.document(uid).update(map)
        }

        return task
    }

    /**
     * Turns monetization on and stores the two thresholds on the current user's document. Like the
     * methods that share this guard, it throws synchronously: NoLoginUser when nobody is logged
     * in, AnonymousLogin for an anonymous session, and NoUserID when the uid is missing. Callers
     * must catch these rather than wait for a failed Task.
     */
    fun startUserMonetization(viewThreshold: Int, downloadThreshold: Int): Task<Void> {
        return if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            authManager.getUid()?.let {uid ->
                usersCollection.document(uid).update(
                    MONETIZATION, true,
                    VIEW_THRESHOLD, viewThreshold,
                    DOWNLOAD_THRESHOLD, downloadThreshold
                )
            }?: throw UnauthorizedAccessException.NoUserID
        }else
            throw when {
                // The logged-in check is tested first, so a logged-out user gets NoLoginUser even
                // if isAnonymous would also be true.
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * Creates a payment document and, in the same batch, records it on the user as LAST_PAYMENT
     * and copies the payment's thresholds onto the user's own threshold fields, so both commit
     * together.
     */
    fun requestPayout(payment: Payment): Task<Void> {
        return if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            authManager.getUid()?.let {uid ->
                val batch = fireStore.batch()
                val serverTimestamp = FieldValue.serverTimestamp()
                val paymentRef = mapOf(
                    USER_ID to payment._id,
                    PAYMENT_STATE to payment.state,
                    DATE to serverTimestamp,
                    PAYMENT_DONE_DATE to payment.done_date,
                    PAYMENT_VIEW_THRESHOLD to payment.v_threshold,
                    PAYMENT_PRE_VIEW_THRESHOLD to payment.pre_v_threshold,
                    PAYMENT_DOWNLOAD_THRESHOLD to payment.d_threshold,
                    PAYMENT_PRE_DOWNLOAD_THRESHOLD to payment.pre_d_threshold,
                    PAYMENT_AMOUNT to payment.amount,
                    PAYMENT_COUNT to payment.count
                )
                val paymentDocument = paymentsCollection.document()
                // The caller's Payment object receives the new id right away, before and
                // regardless of the commit's outcome.
                payment.id = paymentDocument.id
                // The user's copy of the payment is the same map plus the document id under
                // DOC_ID, so it can point back to the payments document.
                val paymentQueryRef = paymentRef.toMutableMap()
                paymentQueryRef[DOC_ID] = paymentDocument.id

                batch.set(paymentDocument, paymentRef)
                // VIEW_THRESHOLD and DOWNLOAD_THRESHOLD on the user are overwritten with the
                // values carried by this payment.
                batch.update(usersCollection.document(uid),
                    LAST_PAYMENT, paymentQueryRef,
                    VIEW_THRESHOLD, payment.v_threshold,
                    DOWNLOAD_THRESHOLD, payment.d_threshold
                )
                batch.commit()
            }?: throw UnauthorizedAccessException.NoUserID
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * Replaces the whole privacy field with the given object, which Firestore serializes into a
     * nested map.
     */
    fun updateUserPrivacy(privacySettings: User.PrivacySettings): Task<Void> {
        return if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            authManager.getUid()?.let {uid ->
                usersCollection.document(uid).update(
                    USER_PRIVACY_SETTINGS, privacySettings
                )
            }?: throw UnauthorizedAccessException.NoUserID
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * Updates the description, quote and, optionally, the cover fields of the current user. When
     * the username differs from oUsername, it also writes the new name, the USERNAMES pair and a
     * change time.
     */
    fun updateUserAbout(username: String, oUsername: String?, description: String, quote: String, coverUri: Uri?,
                        coverExt: String?
    ): Task<Void> {
        return if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            authManager.getUid()?.let {uid ->
                val serverTime = FieldValue.serverTimestamp()
                val map = mutableMapOf<String, Any?>(
                    DESCRIPTION to description,
                    USER_QUOTE to quote
                )

                if (coverUri != null && coverExt != null){
                    map[COVER_DATE] = serverTime
                    map[COVER_EXT] = coverExt
                }

                // For example, oUsername "ann" and username "ann_b" store USERNAMES ["ann_b",
                // "ann"]. A null oUsername stores ["ann_b"]. Equal names write no username fields
                // at all.
                if (username != oUsername){
                    map[USERNAME] = username
                    // The list replaces the stored array outright, so only the current and the
                    // immediately previous name remain searchable.
                    map[USERNAMES] =  oUsername?.let { listOf(username, it) }?: listOf(username)
                    map[USERNAME_DATE] = serverTime
                }

                usersCollection.document(uid).update(map)
            }?: throw UnauthorizedAccessException.NoUserID
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * Stores a new token and refreshes SIGN_IN_DATE. It returns null, and listener is never
     * called, when token is null or nobody is logged in.
     */
    fun updateUserLoginData(token: String?, listener: (Task<Void>) -> Unit): Task<Void>? {
        var task: Task<Void>? = null
        if (token != null && authManager.isLoggedIn())
            task = usersCollection.document(authManager.getUid()!!).update(
                USER_TOKEN, token,
                SIGN_IN_DATE, FieldValue.serverTimestamp()
            ).addOnCompleteListener { listener(it) }

        return task
    }

    /**
     * Same as the token overload but refreshes SIGN_IN_DATE only.
     */
    fun updateUserLoginData(listener: (Task<Void>) -> Unit): Task<Void>? {
        var task: Task<Void>? = null
        if (authManager.isLoggedIn())
            task = usersCollection.document(authManager.getUid()!!).update(
                SIGN_IN_DATE, FieldValue.serverTimestamp()
            ).addOnCompleteListener { listener(it) }

        return task
    }

    /**
     * The notification-token preference is recorded only after the write succeeds; on failure or
     * unmet preconditions, nothing else happens.
     */
    fun updateUserToken(token: String?){
        if (token != null && authManager.isLoggedIn())
            usersCollection.document(authManager.getUid()!!).update(USER_TOKEN, token)
                .addOnSuccessListener {
                    PreferencesManager.writeNotificationTkState()
                }
    }

    /**
     * The uid only gates the call. The query finds any user whose USERNAMES array holds the name,
     * current or previous, and that includes the caller's own document.
     */
    fun checkUsername(username: String): Task<QuerySnapshot> {
        return if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            authManager.getUid()?.let {
                usersCollection.whereArrayContains(
                    USERNAMES, username
                ).get()
            }?: throw UnauthorizedAccessException.NoUserID
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * No login check. A missing document still completes successfully, with a snapshot whose
     * exists() is false.
     */
    fun checkUserId(id: String, listener: (Task<DocumentSnapshot>) -> Unit): Task<DocumentSnapshot> {
        return usersCollection.document(id).get().addOnCompleteListener { listener(it) }
    }

    /**
     * Matches only accounts that store this email and whose LOGIN_METHOD list contains 5, the code
     * written for email/password sign-ups, so an account with the same email under another method
     * is not returned.
     */
    fun checkUserEmail(email: String, listener: (Task<QuerySnapshot>) -> Unit): Task<QuerySnapshot> {
        return usersCollection.whereEqualTo(
            EMAIL, email
        ).whereArrayContains(LOGIN_METHOD, 5).get().addOnCompleteListener { listener(it) }
    }

    /**
     * No login check; returns every user document storing this Facebook id.
     */
    fun checkUserFBId(id: String, listener: (Task<QuerySnapshot>) -> Unit): Task<QuerySnapshot> {
        return usersCollection.whereEqualTo(
            FB_ID, id
        ).get().addOnCompleteListener { listener(it) }
    }

    /**
     * No login check; returns every user document with this phone number.
     */
    fun checkUserPhone(cell: String, listener: (Task<QuerySnapshot>) -> Unit): Task<QuerySnapshot> {
        return usersCollection.whereEqualTo(
            PHONE_NUMBER, cell
        ).get().addOnCompleteListener { listener(it) }
    }

    /**
     * With an Activity-scoped listener, the callback is dropped when the activity stops. If any
     * precondition fails, nothing is fetched and listener is not called.
     */
    fun getUserInfo(activity: Activity?, id: String?, listener: (Task<DocumentSnapshot>) -> Unit) {
        if (authManager.isLoggedIn() && id != null && activity != null)
            usersCollection.document(id).get().addOnCompleteListener(activity) { listener(it) }
    }

    /**
     * Returns null instead of a task when nobody is logged in or id is null.
     */
    fun getUserInfo(id: String?): Task<DocumentSnapshot>? {
        return if (authManager.isLoggedIn() && id != null)
            usersCollection.document(id).get()
        else null
    }

    /**
     * The returned registration keeps delivering updates until the caller removes it; listener
     * gets either a snapshot or an exception.
     */
    fun syncUserInfo(uid: String, listener: (DocumentSnapshot?, FirebaseFirestoreException?) -> Unit): ListenerRegistration{
        return usersCollection.document(uid).addSnapshotListener { snapshot, e ->
            listener(snapshot, e)
        }
    }

    /**
     * Does nothing, and never calls listener, when there is no logged-in user or uid.
     */
    fun getCurUserInfo(listener: (Task<DocumentSnapshot>) -> Unit){
        if (authManager.isLoggedIn()){
            authManager.getUid()?.let {
                usersCollection.document(it).get().addOnCompleteListener {
                    listener(it)
                }
            }
        }
    }

    /**
     * The current uid is checked only as a gate; the document read is the one named by the uid
     * parameter.
     */
    fun getUserProfileData(uid: String, listener: (Task<DocumentSnapshot>) -> Unit) {
        if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            authManager.getUid()?.let {
                usersCollection.document(uid).get().addOnCompleteListener { listener(it) }
            }?: throw UnauthorizedAccessException.NoUserID
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * Queries follow documents from the current user to oid; a non-empty result means a follow
     * record exists.
     */
    fun getFollowData(oid: String, listener: (Task<QuerySnapshot>) -> Unit) {
        if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            authManager.getUid()?.let {uid ->
                followCollection.whereEqualTo(FROM, uid).whereEqualTo(TO, oid).get().addOnCompleteListener { listener(it)  }
            }?: throw UnauthorizedAccessException.NoUserID
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * First page of the users who follow uid, newest first; returns null when nobody is logged in
     * or uid is null.
     */
    fun getFollowers(uid: String?, limit: Long): Task<QuerySnapshot>? {
        return if (authManager.isLoggedIn() && uid != null){
            followCollection.whereEqualTo(TO, uid).orderBy(DATE,
                Query.Direction.DESCENDING).limit(limit).get()
        }else null
    }

    /**
     * doc must be the last snapshot of the previous page from getFollowers with the same uid,
     * since the cursor is read against the same filter and order.
     */
    fun getNextFollowers(uid: String?, limit: Long, doc: DocumentSnapshot): Task<QuerySnapshot>? {
        return if (authManager.isLoggedIn() && uid != null){
            followCollection.whereEqualTo(TO, uid).orderBy(DATE,
                Query.Direction.DESCENDING).startAfter(doc).limit(limit).get()
        }else null
    }

    /**
     * First page of the users that uid follows, newest first.
     */
    fun getFollowing(uid: String?, limit: Long): Task<QuerySnapshot>? {
        return if (authManager.isLoggedIn() && uid != null){
            followCollection.whereEqualTo(FROM, uid).orderBy(DATE,
                Query.Direction.DESCENDING).limit(limit).get()
        }else null
    }

    /**
     * Paging partner of getFollowing(uid, limit); doc is that query's last snapshot.
     */
    fun getNextFollowing(uid: String?, limit: Long, doc: DocumentSnapshot): Task<QuerySnapshot>? {
        return if (authManager.isLoggedIn() && uid != null){
            followCollection.whereEqualTo(FROM, uid).orderBy(DATE,
                Query.Direction.DESCENDING).startAfter(doc).limit(limit).get()
        }else null
    }

    /**
     * Same query for the current user, but it throws instead of returning null when the guard
     * fails.
     */
    fun getFollowing(limit: Long): Task<QuerySnapshot> {
        return if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            authManager.getUid()?.let {uid ->
                followCollection.whereEqualTo(FROM, uid).orderBy(DATE,
                    Query.Direction.DESCENDING).limit(limit).get()
            }?: throw UnauthorizedAccessException.NoUserID
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * Calling limit before startAfter builds the same query as the other order.
     */
    fun getNextFollowing(limit: Long, doc: DocumentSnapshot): Task<QuerySnapshot> {
        return if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            authManager.getUid()?.let {uid ->
                followCollection.whereEqualTo(FROM, uid).orderBy(DATE,
                    Query.Direction.DESCENDING).limit(limit).startAfter(doc).get()
            }?: throw UnauthorizedAccessException.NoUserID
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * First page of stories whose author is one of users, newest first.
     */
    fun getFollowingStories(users: List<String>, limit: Long): Task<QuerySnapshot>{
        return if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            storiesCollection.whereIn(
                USER_ID, users
            ).orderBy(DATE, Query.Direction.DESCENDING).limit(limit).get()
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * Paging partner of getFollowingStories; users must be the same list, or the cursor skips or
     * repeats stories.
     */
    fun getNextFollowingStories(users: List<String>, doc: DocumentSnapshot, limit: Long): Task<QuerySnapshot>{
        return if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            storiesCollection.whereIn(
                USER_ID, users
            ).orderBy(DATE, Query.Direction.DESCENDING).startAfter(doc).limit(limit).get()
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * In one batch, creates the follow record, raises the current user's following count, raises
     * the target's follower count and NOTIFICATION_NO, and writes a notification to the target. No
     * existing-follow check is made here.
     */
    fun followUser(oid: String, follow: Follow, listener: (Task<Void>) -> Unit){
        if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            authManager.getUid()?.let {uid ->
                val followDoc = followCollection.document()
                // The caller's Follow gets the new record's id before commit; unfollowUser later
                // needs that id to delete the record.
                follow.id = followDoc.id

                val batch = fireStore.batch()
                val userRef = usersCollection.document(uid)
                val followingRef = usersCollection.document(oid)
                val notificationRef = followingRef.collection(NOTIFICATIONS_COLLECTION)
                    .document(Notification.getFollowingId(uid))
                // One increment sentinel is reused for several fields; each field gets +1.
                val followingNo = FieldValue.increment(1)
                batch.update(userRef, FOLLOWING_NUMBER, followingNo)
                batch.update(followingRef, mapOf(FOLLOWERS_NUMBER to followingNo, NOTIFICATION_NO to followingNo))
                batch.set(
                    followDoc,
                    mapOf(
                        FROM to uid,
                        TO to oid,
                        DATE to FieldValue.serverTimestamp()
                    )
                )

                batch.set(
                    notificationRef, mapOf(
                        USER_ID to uid,
                        NOTIFY to FieldValue.serverTimestamp()
                    )
                )

                batch.commit().addOnCompleteListener { listener(it) }
            }?: throw UnauthorizedAccessException.NoUserID
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * Reverses followUser's counters and deletes the follow record in one batch. It leaves the
     * notification and NOTIFICATION_NO as they are.
     */
    fun unfollowUser(oid: String, follow: Follow, listener: (Task<Void>) -> Unit){
        if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            authManager.getUid()?.let {uid ->
                follow.id?.let {
                    val batch = fireStore.batch()
                    val followDoc = followCollection.document(it)
                    val userRef = usersCollection.document(uid)
                    val followingRef = usersCollection.document(oid)
                    val followingNo = FieldValue.increment(-1)
                    batch.update(userRef, FOLLOWING_NUMBER, followingNo)
                    batch.update(followingRef, FOLLOWERS_NUMBER, followingNo)
                    batch.delete(followDoc)

                    batch.commit().addOnCompleteListener { listener(it) }
                }
            }?: throw UnauthorizedAccessException.NoUserID
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * Writes a new video story at storyDoc and raises the author's VIDEOS_NUMBER in the same
     * batch, so the count and the story commit together.
     */
    fun setNewVideoStoryData(storyDoc: DocumentReference, title: String, desc: String, ext: String, uri: Uri, coll: Int,
                             cid: String, s_link: String, duration: Long, size: Long, listener: (Task<Void>) -> Unit){
        if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            authManager.getUid()?.let {uid ->
                val serverTimestamp = FieldValue.serverTimestamp()
                // TYPE 0 is what resolveSnapshotChanges reads back as a VideoStory. The processes
                // entry records when watermarking began waiting, using the same server time as
                // DATE.
                val storyRef = mapOf(
                    USER_ID to uid,
                    TITLE to title,
                    DESCRIPTION to desc,
                    URL to uri.toString(),
                    TYPE to 0,
                    COLLECTION to coll,
                    COLLECTION_ID to cid,
                    EXT to ext,
                    DATE to serverTimestamp,
                    SHORT_LINK to s_link,
                    STORY_DURATION to duration,

                    // Processes
                    STORY_PROCESSES to mapOf(
                        WATERMARK_PROCESS to mapOf(
                            PROCESS_WAITING to serverTimestamp
                        )
                    ),

                    // Story Size
                    STORY_SIZE to size,

                    // Story Score
                    DAILY_SCORE to 0,
                    WEAKLY_SCORE to 0,
                    MONTHLY_SCORE to 0,
                    YEARLY_SCORE to 0,
                    RANDOM_SCORE to 0,
                    SCORE to 0
                )

                val userRef = usersCollection.document(uid)
                val batch = fireStore.batch()
                // The author's counter goes up only if the whole batch commits.
                batch.update(userRef, VIDEOS_NUMBER, FieldValue.increment(1))
                batch.set(
                    storyDoc,
                    storyRef
                )

                batch.commit().addOnCompleteListener { listener(it) }
            }?: throw UnauthorizedAccessException.NoUserID
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * Text counterpart of setNewVideoStoryData: TYPE 1, the content in place of title and file
     * fields, and TEXT_NUMBER raised in the same batch.
     */
    fun setNewTextStoryData(storyDoc: DocumentReference, content: String, coll: Int, cid: String, s_link: String,
                            size: Int, listener: (Task<Void>) -> Unit){
        if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            authManager.getUid()?.let {uid ->
                val storyRef = mapOf(
                    USER_ID to uid,
                    CONTENT to content,
                    TYPE to 1,
                    COLLECTION to coll,
                    COLLECTION_ID to cid,
                    DATE to FieldValue.serverTimestamp(),
                    SHORT_LINK to s_link,

                    // Story Size
                    STORY_SIZE to size,

                    // Story Score
                    DAILY_SCORE to 0,
                    WEAKLY_SCORE to 0,
                    MONTHLY_SCORE to 0,
                    YEARLY_SCORE to 0,
                    RANDOM_SCORE to 0,
                    SCORE to 0
                )

                val userRef = usersCollection.document(uid)
                val batch = fireStore.batch()
                batch.update(userRef, TEXT_NUMBER, FieldValue.increment(1))
                batch.set(
                    storyDoc,
                    storyRef
                )

                batch.commit().addOnCompleteListener { listener(it) }
            }?: throw UnauthorizedAccessException.NoUserID
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * Image counterpart: TYPE 2, with no URL stored, and IMAGES_NUMBER raised in the same batch.
     */
    fun setNewImageStoryData(storyDoc: DocumentReference, title: String, desc: String, ext: String,
                             coll: Int, cid: String, s_link: String, size: Long, listener: (Task<Void>) -> Unit){
        if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            authManager.getUid()?.let {uid ->
                val storyRef = mapOf(
                    USER_ID to uid,
                    TITLE to title,
                    DESCRIPTION to desc,
                    TYPE to 2,
                    COLLECTION to coll,
                    COLLECTION_ID to cid,
                    DATE to FieldValue.serverTimestamp(),
                    EXT to ext,
                    SHORT_LINK to s_link,

                    // Story Size
                    STORY_SIZE to size,

                    // Story Score
                    DAILY_SCORE to 0,
                    WEAKLY_SCORE to 0,
                    MONTHLY_SCORE to 0,
                    YEARLY_SCORE to 0,
                    RANDOM_SCORE to 0,
                    SCORE to 0
                )

                val userRef = usersCollection.document(uid)
                val batch = fireStore.batch()
                batch.update(userRef, IMAGES_NUMBER, FieldValue.increment(1))
                batch.set(
                    storyDoc,
                    storyRef
                )

                batch.commit().addOnCompleteListener { listener(it) }
            }?: throw UnauthorizedAccessException.NoUserID
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * Records a view of story vid by the current user: raises the story's and the creator's view
     * counts, adds the watched seconds to the creator, and stores a history entry. When the viewer
     * is not the creator, it also raises the scores. The commit runs without a listener, so
     * failures go unreported.
     */
    fun addToHistory(vid: String?, oid: String?, duration: Long){
        val uid = authManager.getUid()
        // duration arrives in milliseconds; 12500 ms becomes 12.5 seconds, which goes into
        // VIEWED_DURATION and the history entry.
        val time = duration / 1000.0
        // Zero or negative durations, and any null id, record nothing.
        if (uid != null && vid != null && oid != null && duration > 0){
            val storyRef = storiesCollection.document(vid)
            val otherRef = usersCollection.document(oid)
            val viewNum = FieldValue.increment(1)
            val scoreNum = FieldValue.increment(VIEW_SCORE.toLong())
            val storyMetaData: MutableMap<String, FieldValue> = mutableMapOf(VIEWS_NUMBER to viewNum)
            val creatorMetaData: MutableMap<String, FieldValue> = mutableMapOf(VIEWS_NUMBER to viewNum, VIEWED_DURATION to FieldValue.increment(time))

            val historyDocument = hashMapOf<String, Any?>(
                USER_ID to uid,
                VIDEO_ID to vid,
                TYPE to 0,
                DURATION to time,
                DATE to FieldValue.serverTimestamp()
            )

            // Views of one's own story count as views but add no score to the story or the
            // creator.
            if (oid != uid){
                storyMetaData[SCORE] = scoreNum
                storyMetaData[DAILY_SCORE] = scoreNum
                storyMetaData[WEAKLY_SCORE] = scoreNum
                storyMetaData[MONTHLY_SCORE] = scoreNum
                storyMetaData[YEARLY_SCORE] = scoreNum
                storyMetaData[RANDOM_SCORE] = scoreNum

                // The creator gets only the total and weekly scores, not the daily, monthly,
                // yearly or random ones.
                creatorMetaData[TOTAL_SCORE] = scoreNum
                creatorMetaData[WEAKLY_SCORE] = scoreNum
            }

            fireStore.batch().apply {
                    update(storyRef, storyMetaData as Map<String, FieldValue>)
                    update(otherRef, creatorMetaData as Map<String, FieldValue>)
                    set(historyCollection.document(), historyDocument)
                    commit()
            }
        }
    }

    /**
     * Download counterpart of addToHistory: it raises download counts, adds the size in megabytes
     * to the creator, writes history type 1, and scores by VIEW_SCORE only when the downloader is
     * not the creator.
     */
    fun addToDownloadHistory(vid: String?, oid: String?, size: Long?){
        val uid = authManager.getUid()
        if (uid != null && vid != null && oid != null && size != null){
            val storyRef = storiesCollection.document(vid)
            val otherRef = usersCollection.document(oid)
            val downloadNum = FieldValue.increment(1)
            val scoreNum = FieldValue.increment(VIEW_SCORE.toLong())
            val storyMetaData: MutableMap<String, FieldValue> = mutableMapOf(DOWNLOAD_NUMBER to downloadNum)
            // size is in bytes; 5,242,880 / (1024.0 × 1024.0) adds 5.0 to DOWNLOADED_SIZE.
            val creatorMetaData: MutableMap<String, FieldValue> = mutableMapOf(DOWNLOAD_NUMBER to downloadNum, DOWNLOADED_SIZE to FieldValue.increment(size / (BYTE * BYTE)))

            val historyDocument = hashMapOf<String, Any?>(
                USER_ID to uid,
                VIDEO_ID to vid,
                TYPE to 1,
                SIZE to size,
                DATE to FieldValue.serverTimestamp()
            )

            if (oid != uid){
                storyMetaData[SCORE] = scoreNum
                storyMetaData[DAILY_SCORE] = scoreNum
                storyMetaData[WEAKLY_SCORE] = scoreNum
                storyMetaData[MONTHLY_SCORE] = scoreNum
                storyMetaData[YEARLY_SCORE] = scoreNum
                storyMetaData[RANDOM_SCORE] = scoreNum

                creatorMetaData[TOTAL_SCORE] = scoreNum
                creatorMetaData[WEAKLY_SCORE] = scoreNum
            }

            fireStore.batch().apply {
                    update(storyRef, storyMetaData as Map<String, FieldValue>)
                    update(otherRef, creatorMetaData as Map<String, FieldValue>)
                    set(historyCollection.document(), historyDocument)
                    commit()
            }
        }
    }

    /**
     * Posts a comment in a transaction that also raises the story's scores and COMMENTS_NUMBER and
     * the creator's total and weekly scores. It notifies the creator unless they wrote the
     * comment. The task's result is the new comment's id, and listener is not called when a
     * precondition fails.
     */
    fun postComment(sid: String?, suid: String?, content: String, listener: (Task<String>) -> Unit){
        val uid = authManager.getUid()
        if (authManager.isLoggedIn() && sid != null && uid != null && suid != null){
            val storyRef = storiesCollection.document(sid)
            val creatorRef = usersCollection.document(suid)
            val commentRef = storyRef.collection(COMMENTS_COLLECTION).document()
            val scoreNum = FieldValue.increment(COMMENT_SCORE.toLong())
            val commentNum = FieldValue.increment(1)
            val serverTimestamp = FieldValue.serverTimestamp()

            val commentDocument = mapOf(
                USER_ID to uid,
                CONTENT to content,
                DATE to serverTimestamp
            )

            val storyMetaData = mapOf(
                SCORE to scoreNum,
                DAILY_SCORE to scoreNum,
                WEAKLY_SCORE to scoreNum,
                MONTHLY_SCORE to scoreNum,
                YEARLY_SCORE to scoreNum,
                RANDOM_SCORE to scoreNum,
                COMMENTS_NUMBER to commentNum
            )

            val creatorMetaData = mutableMapOf(
                TOTAL_SCORE to scoreNum,
                WEAKLY_SCORE to scoreNum
            )

            // The transaction only writes and never reads, and the closure's last expression, the
            // comment id, becomes the task result.
            fireStore.runTransaction {
                if (suid != uid){
                    val notificationDoc = creatorRef.collection(NOTIFICATIONS_COLLECTION)
                        .document(Notification.getCommentId(sid))
                    // commentNum is +1, so the creator's NOTIFICATION_NO rises once per comment
                    // from someone else.
                    creatorMetaData[NOTIFICATION_NO] = commentNum
                    it.set(
                        notificationDoc, mapOf(
                            USER_ID to uid,
                            NOTIFY to serverTimestamp
                        )
                    )
                }

                it.update(storyRef, storyMetaData)
                it.update(creatorRef, creatorMetaData as Map<String, FieldValue>)
                it.set(commentRef, commentDocument)
                commentRef.id
            }.addOnCompleteListener { listener(it) }
        }
    }

    /**
     * Adds the current user's reaction to a story. The story and the creator's scores rise by the
     * reaction type value, the matching per-reaction counter goes up by one, and a reaction
     * document keyed by the user's uid is set, so one user holds at most one reaction document per
     * story.
     */
    fun reactOnStory(sid: String?, suid: String?, type: Int, listener: (Task<Void>) -> Unit){
        if (authManager.isLoggedIn() && sid != null && suid != null){
            val uid = authManager.getUid()!!
            val storyRef = storiesCollection.document(sid)
            val creatorRef = usersCollection.document(suid)
            val reactionRef = storyRef.collection(REACTIONS_COLLECTION).document(uid)
            val reactionName = reactionName(type)
            // The score delta is the type itself: type 2 adds 2 to every score field, while type 0
            // adds nothing but still counts under its reaction field.
            val reactionNum = FieldValue.increment(type.toLong())
            val scoreNum = FieldValue.increment(1)
            val serverTimestamp = FieldValue.serverTimestamp()

            val reactionDocument = mapOf(
                TYPE to type,
                DATE to serverTimestamp
            )

            val storyMetaData = mapOf(
                SCORE to reactionNum,
                DAILY_SCORE to reactionNum,
                WEAKLY_SCORE to reactionNum,
                MONTHLY_SCORE to reactionNum,
                YEARLY_SCORE to reactionNum,
                RANDOM_SCORE to reactionNum,
                reactionName to scoreNum
            )

            val creatorMetaData:MutableMap<String, FieldValue> = mutableMapOf(TOTAL_SCORE to reactionNum, WEAKLY_SCORE to reactionNum)

            val batch = fireStore.batch()

            // Reacting to one's own story writes no notification and leaves NOTIFICATION_NO as is.
            if (suid != uid){
                val notificationDoc = creatorRef.collection(NOTIFICATIONS_COLLECTION)
                    .document(Notification.getReactId(sid))
                creatorMetaData[NOTIFICATION_NO] = scoreNum
                batch.set(
                    notificationDoc, mapOf(
                        USER_ID to uid,
                        NOTIFY to serverTimestamp
                    )
                )
            }

            batch.update(creatorRef, creatorMetaData as Map<String, FieldValue>)
            batch.update(storyRef, storyMetaData)
            batch.set(reactionRef, reactionDocument)

            batch.commit().addOnCompleteListener { listener(it) }
        }
    }

    /**
     * Swaps an existing reaction from preType to type. Scores move by the difference, the new
     * reaction's counter goes up by one and the old one's down by one, and the reaction document
     * is updated in place.
     */
    fun changeReactionOnStory(sid: String?, suid: String?, type: Int, preType: Int, listener: (Task<Void>) -> Unit){
        val uid = authManager.getUid()
        if (authManager.isLoggedIn() && uid != null && sid != null && suid != null){
            val storyRef = storiesCollection.document(sid)
            val creatorRef = usersCollection.document(suid)
            val reactionRef = storyRef.collection(REACTIONS_COLLECTION).document(uid)
            val reactionName = reactionName(type)
            val preReactionName = reactionName(preType)
            // For example, moving from 2 to 1 gives a delta of -1 on every score field; moving
            // from 0 to 2 gives +2.
            val scoreNum = FieldValue.increment(type.toLong() - preType)
            val newPostNum = FieldValue.increment(1)
            val preNewPostNum = FieldValue.increment(-1)
            val serverTimestamp = FieldValue.serverTimestamp()

            val reactionDocument = mapOf(
                TYPE to type,
                DATE to serverTimestamp
            )

            val storyMetaData = mapOf(
                SCORE to scoreNum,
                DAILY_SCORE to scoreNum,
                WEAKLY_SCORE to scoreNum,
                MONTHLY_SCORE to scoreNum,
                YEARLY_SCORE to scoreNum,
                RANDOM_SCORE to scoreNum,
                reactionName to newPostNum,
                preReactionName to preNewPostNum
            )

            val creatorMetaData = mapOf(TOTAL_SCORE to scoreNum, WEAKLY_SCORE to scoreNum)

            val batch = fireStore.batch()

            if (suid != uid){
                val notificationDoc = creatorRef.collection(NOTIFICATIONS_COLLECTION)
                    .document(Notification.getReactId(sid))
                // update, not set: the batch fails as a whole if this notification document is
                // missing. Deleting OPEN clears the mark that readNotification sets.
                batch.update(
                    notificationDoc, mapOf(
                        USER_ID to uid,
                        NOTIFY to serverTimestamp,
                        OPEN to FieldValue.delete()
                    )
                )
            }

            batch.update(creatorRef, creatorMetaData)
            batch.update(storyRef, storyMetaData)
            // Also an update, so the reaction document from reactOnStory must already exist.
            batch.update(reactionRef, reactionDocument)

            batch.commit().addOnCompleteListener { listener(it) }
        }
    }

    /**
     * Removes a reaction of the given type. Scores drop by the type value, its counter drops by
     * one, the reaction document is deleted, and, for someone else's story, the notification is
     * deleted and NOTIFICATION_NO lowered.
     */
    fun clearReactionFromStory(sid: String?, suid: String?, type: Int, listener: (Task<Void>) -> Unit){
        val uid = authManager.getUid()
        if (authManager.isLoggedIn() && sid != null && uid != null && suid != null){
            val storyRef = storiesCollection.document(sid)
            val creatorRef = usersCollection.document(suid)
            val reactionRef = storyRef.collection(REACTIONS_COLLECTION).document(uid)
            val reactionName = reactionName(type)
            // Negative of the amount reactOnStory added: clearing a type 2 reaction subtracts 2
            // from each score field.
            val scoreNum = FieldValue.increment(-type.toLong())
            val newPostNum = FieldValue.increment(-1)

            val storyMetaData = mapOf(
                SCORE to scoreNum,
                DAILY_SCORE to scoreNum,
                WEAKLY_SCORE to scoreNum,
                MONTHLY_SCORE to scoreNum,
                YEARLY_SCORE to scoreNum,
                RANDOM_SCORE to scoreNum,
                reactionName to newPostNum
            )

            val creatorMetaData: MutableMap<String, FieldValue> = mutableMapOf(TOTAL_SCORE to scoreNum, WEAKLY_SCORE to scoreNum)

            val batch = fireStore.batch()

            if (suid != uid){
                val notificationDoc = creatorRef.collection(NOTIFICATIONS_COLLECTION)
                    .document(Notification.getReactId(sid))
                creatorMetaData[NOTIFICATION_NO] = newPostNum
                batch.delete(notificationDoc)
            }

            batch.update(creatorRef, creatorMetaData as Map<String, FieldValue>)

            batch.update(storyRef, storyMetaData)
            batch.delete(reactionRef)

            batch.commit().addOnCompleteListener { listener(it) }
        }
    }

    /**
     * Returns, without running it, a query for the current user's most recent history entry for
     * story sid; type 0 looks for views and 1 for downloads, matching the two history writers.
     */
    fun getLastStoryHistory(sid: String?, type: Int): Query? {
        return if (authManager.isLoggedIn()){
            val uid = authManager.getUid()
            historyCollection.whereEqualTo(USER_ID, uid).whereEqualTo(VIDEO_ID, sid)
                .whereEqualTo(TYPE, type).orderBy(DATE, Query.Direction.DESCENDING).limit(1)
        }else null

    }

    /**
     * First page of stories ordered by RANDOM_SCORE, highest first; returns the Query so the
     * caller can get it once or listen to it.
     */
    fun getStartStoriesPayload(limit: Long): Query?{
        return if (authManager.isLoggedIn()){
            storiesCollection.orderBy(RANDOM_SCORE, Query.Direction.DESCENDING)
                .limit(limit)
        }else null
    }

    /**
     * documentSnapshot must be the last one of the previous page of the same RANDOM_SCORE
     * ordering.
     */
    fun getNextStoriesPayload(documentSnapshot: DocumentSnapshot, limit: Long): Query? {
        return if (authManager.isLoggedIn()){
            storiesCollection.orderBy(RANDOM_SCORE, Query.Direction.DESCENDING)
                .startAfter(documentSnapshot).limit(limit)
        }else null
    }

    /**
     * First page ordered by WEAKLY_SCORE, which addToHistory, postComment and the reaction methods
     * raise together with the other scores.
     */
    fun getStartPopularStoriesPayload(limit: Long): Query? {
        return if (authManager.isLoggedIn()){
            storiesCollection.orderBy(WEAKLY_SCORE, Query.Direction.DESCENDING)
                .limit(limit)
        }else null
    }

    fun getNextPopularStoriesPayload(documentSnapshot: DocumentSnapshot, limit: Long): Query? {
        return if (authManager.isLoggedIn()){
            storiesCollection.orderBy(WEAKLY_SCORE, Query.Direction.DESCENDING)
                .startAfter(documentSnapshot).limit(limit)
        }else null
    }

    /**
     * key names the score field to sort by, for example DAILY_SCORE; stories without that field
     * are left out of the results.
     */
    fun getStartTrendingStoriesPayload(limit: Long, key: String): Query? {
        return if (authManager.isLoggedIn()){
            storiesCollection.orderBy(key, Query.Direction.DESCENDING)
                .limit(limit)
        }else null
    }

    /**
     * Use the same key as the first page, or the cursor will be read against a different ordering.
     */
    fun getNextTrendingStoriesPayload(documentSnapshot: DocumentSnapshot, limit: Long, key: String): Query? {
        return if (authManager.isLoggedIn()){
            storiesCollection.orderBy(key, Query.Direction.DESCENDING)
                .startAfter(documentSnapshot).limit(limit)
        }else null
    }

    /**
     * Stories in collection cid, lowest RANDOM_SCORE first; a null cid yields null even when
     * logged in.
     */
    fun getStartCollStoriesPayload(cid: String?, limit: Long): Query? {
        return if (authManager.isLoggedIn()){
            cid?.let {
                storiesCollection.whereEqualTo(COLLECTION_ID, it)
                    .orderBy(RANDOM_SCORE, Query.Direction.ASCENDING)
                    .limit(limit)
            }
        }else null
    }

    /**
     * Paging partner of getStartCollStoriesPayload with the same ascending order.
     */
    fun getNextCollStoriesPayload(cid: String?, documentSnapshot: DocumentSnapshot, limit: Long): Query? {
        return if (authManager.isLoggedIn()){
            cid?.let {
                storiesCollection
                    .whereEqualTo(COLLECTION_ID, it)
                    .orderBy(RANDOM_SCORE, Query.Direction.ASCENDING)
                    .startAfter(documentSnapshot).limit(limit)
            }
        }else null
    }

    /**
     * Fetches story id, then uses that snapshot as a cursor to fetch up to limit stories from
     * collection coll that rank after it by DAILY_SCORE. listener receives the query task together
     * with the id it was asked for, so the caller can tell which request a result belongs to.
     */
    fun prepareNextUpStoriesPayload(coll: String, id: String?, limit: Long = 10, listener: (Task<QuerySnapshot>, String) -> Unit) {
        if (authManager.isLoggedIn() && id != null)
            storiesCollection.document(id).get().addOnCompleteListener {
                // If the first read fails, or the id is null or nobody is logged in, listener is
                // never called.
                if (it.isSuccessful){
                    it.result?.let {doc ->
                        storiesCollection.whereEqualTo(COLLECTION_ID, coll)
                            .orderBy(DAILY_SCORE, Query.Direction.DESCENDING).startAfter(doc)
                            .limit(limit).get().addOnCompleteListener {comp -> listener(comp, id) }
                    }
                }
            }
    }

    /**
     * All story collections, ordered by CODE ascending; throws when the guard fails.
     */
    fun getCollections(): Task<QuerySnapshot> {
        return if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            fireStore.collection(STORIES_COLLECTIONS_COLLECTION)
                .orderBy(CODE, Query.Direction.ASCENDING).get()
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * A single collection document by id, or null when not logged in or no id is given.
     */
    fun getCollection(collection: String?): Task<DocumentSnapshot>? {
        return if (authManager.isLoggedIn() && collection != null){
            fireStore.collection(STORIES_COLLECTIONS_COLLECTION)
                .document(collection).get()
        }else null
    }

    /**
     * First page of the stories by author id, newest first.
     */
    fun getFirstUserStories(id: String, limit: Long): Task<QuerySnapshot> {
        return if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            storiesCollection.whereEqualTo(
                USER_ID, id
            ).orderBy(DATE, Query.Direction.DESCENDING).limit(limit).get()
        }else throw when {
            !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
            else -> UnauthorizedAccessException.AnonymousLogin
        }
    }

    /**
     * First page of the stories by author id, ordered by DAILY_SCORE.
     */
    fun getFirstUserFeaturedStories(id: String, limit: Long): Task<QuerySnapshot> {
        return if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            storiesCollection.whereEqualTo(
                USER_ID, id
            ).orderBy(DAILY_SCORE, Query.Direction.DESCENDING).limit(limit).get()
        }else throw when {
            !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
            else -> UnauthorizedAccessException.AnonymousLogin
        }
    }

    /**
     * Paging partner of getFirstUserStories; doc must come from the same author's date-ordered
     * page.
     */
    fun getNextUserStories(id: String, doc: DocumentSnapshot, limit: Long): Task<QuerySnapshot> {
        return if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            storiesCollection.whereEqualTo(
                USER_ID, id
            ).orderBy(DATE, Query.Direction.DESCENDING).startAfter(doc).limit(limit).get()
        }else throw when {
            !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
            else -> UnauthorizedAccessException.AnonymousLogin
        }
    }

    /**
     * Paging partner of getFirstUserFeaturedStories, with the same DAILY_SCORE order.
     */
    fun getNextUserFeaturedStories(id: String, doc: DocumentSnapshot, limit: Long): Task<QuerySnapshot> {
        return if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            storiesCollection.whereEqualTo(
                USER_ID, id
            ).orderBy(DAILY_SCORE, Query.Direction.DESCENDING).startAfter(doc).limit(limit).get()
        }else throw when {
            !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
            else -> UnauthorizedAccessException.AnonymousLogin
        }
    }

    /**
     * Newest comments of a story; Firestore applies limit after ordering, regardless of where
     * limit sits in the chain.
     */
    fun getStartCommentsPayload(storyID: String?, limit: Long): Query? {
        return if (authManager.isLoggedIn() && storyID != null){
            storiesCollection.document(storyID).collection(COMMENTS_COLLECTION)
                .limit(limit).orderBy(DATE, Query.Direction.DESCENDING)
        }else null
    }

    /**
     * storyID is non-null here, unlike the start call, and documentSnapshot is the last comment of
     * the previous page.
     */
    fun getNextCommentsPayload(storyID: String, documentSnapshot: DocumentSnapshot, limit: Long): Query? {
        return if (authManager.isLoggedIn()){
            storiesCollection.document(storyID).collection(COMMENTS_COLLECTION)
                .orderBy(DATE, Query.Direction.DESCENDING).startAfter(documentSnapshot).limit(limit)
        }else null
    }

    /**
     * Activity-scoped read with no login check; nothing happens when storyID or activity is null.
     */
    fun getStory(activity: Activity?, storyID: String?, listener: (Task<DocumentSnapshot>) -> Unit){
        if (storyID != null && activity != null)
            storiesCollection.document(storyID).get().addOnCompleteListener(activity) {
                listener(it)
            }
    }

    /**
     * Plain read of one story with no login check.
     */
    fun getStory(storyID: String): Task<DocumentSnapshot>{
        return storiesCollection.document(storyID).get()
    }

    /**
     * Reads the current user's reaction document, keyed by uid as reactOnStory writes it; a
     * missing document means no reaction.
     */
    fun getCurrentReaction(storyID: String?): Task<DocumentSnapshot>? {
        return if (authManager.isLoggedIn() && storyID != null){
            val uid = authManager.getUid()!!
            storiesCollection.document(storyID)
                .collection(REACTIONS_COLLECTION).document(uid).get()
        }else null
    }

    fun searchStories(title: String, limit: Long): Task<QuerySnapshot>{
        return storiesCollection.whereGreaterThanOrEqualTo(TITLE, title)
            .whereLessThanOrEqualTo(TITLE, title + "\uf8ff")
            .limit(limit).get()
    }

    /**
     * Same prefix range, resumed after documentSnapshot.
     */
    fun searchNextStories(documentSnapshot: DocumentSnapshot, title: String, limit: Long): Task<QuerySnapshot> {
        return storiesCollection.whereGreaterThanOrEqualTo(TITLE, title)
            .whereLessThanOrEqualTo(TITLE, title + "\uf8ff")
            .startAfter(documentSnapshot).limit(limit).get()
    }

    fun searchProfiles(keyword: String, limit: Long): Task<QuerySnapshot> {
        return usersCollection.whereGreaterThanOrEqualTo(
            FIRST_NAME, keyword
        ).whereLessThanOrEqualTo(FIRST_NAME, keyword + "\uf8ff").limit(limit).get()
    }

    /**
     * Paging partner of searchProfiles.
     */
    fun searchNextProfiles(doc: DocumentSnapshot, keyword: String, limit: Long): Task<QuerySnapshot> {
        return usersCollection.whereGreaterThanOrEqualTo(
            FIRST_NAME, keyword
        ).whereLessThanOrEqualTo(FIRST_NAME, keyword + "\uf8ff").startAfter(doc).limit(limit).get()
    }

    /**
     * Reads the current user's chat room document for a conversation, whose id is the other user's
     * uid.
     */
    fun getConversationInfo(conversationID: String): Task<DocumentSnapshot>? {
        return if (authManager.isLoggedIn()){
            val uid = authManager.getUid()!!

            usersCollection.document(uid).collection(CHAT_ROOM_COLLECTION)
                .document(conversationID).get()
        }else null
    }

    /**
     * Sends a message. It stamps msgInfo with SENT and FROM, writes it as the message document and
     * as LAST_MESSAGE on both users' chat room documents in one batch, and calls listener with the
     * commit result. Nothing happens, and listener is not called, without a login, a uid and a
     * conversationID.
     */
    fun sendMessage(doc: DocumentReference?, conversationID: String?,
                    msgInfo: MutableMap<String, Any?>, here: Boolean, z: Boolean,
                    listener: (Task<Void>) -> Unit) {

        val uid = authManager.getUid()
        if (authManager.isLoggedIn() && conversationID != null && uid != null){
            val serverTime = FieldValue.serverTimestamp()
            // msgInfo is changed in place, so the caller's map also ends up with SENT and FROM.
            msgInfo[SENT] = serverTime
            msgInfo[FROM] = here
            val from = here
            val batch = fireStore.batch()
            val myChatDoc = usersCollection.document(uid).collection(CHAT_ROOM_COLLECTION)
                .document(conversationID)

            // conversationID is the other user's uid, so their chat room document for this talk is
            // keyed by the current uid.
            val otherChatDoc = usersCollection.document(conversationID).collection(CHAT_ROOM_COLLECTION)
                .document(uid)

            // When here is true, messages live under the current user's chat room, otherwise under
            // the other user's. A doc from createMsgDoc follows the same rule, so a pre-made id
            // lands in the same place.
            val messageDoc = doc ?: (if (from) myChatDoc else otherChatDoc).collection(MESSAGES).document()
            // With z true, both chat room documents are written with set, which creates them if
            // needed and marks HERE true on the current user's side and false on the other. With z
            // false, only LAST_MESSAGE is updated, which fails the batch if either document is
            // missing.
            if (z){
                // Messaging oneself raises no notification.
                if (conversationID != uid){
                    val notifyDoc = usersCollection.document(conversationID)
                    val notificationDoc = notifyDoc.collection(NOTIFICATIONS_COLLECTION)
                        .document(Notification.getConversationId(uid))
                    batch.update(notifyDoc, mapOf(NOTIFICATION_NO to FieldValue.increment(1)))
                    batch.set(
                        notificationDoc, mapOf(
                            USER_ID to uid,
                            NOTIFY to FieldValue.serverTimestamp()
                        )
                    )
                }

                batch.set(
                    otherChatDoc,
                    mapOf(
                        HERE to false,
                        LAST_MESSAGE to msgInfo
                    )
                )
                batch.set(
                    myChatDoc,
                    mapOf(
                        HERE to true,
                        LAST_MESSAGE to msgInfo
                    )
                )
            }else{
                batch.update(
                    otherChatDoc,
                    mapOf(LAST_MESSAGE to msgInfo)
                )
                batch.update(
                    myChatDoc,
                    mapOf(LAST_MESSAGE to msgInfo)
                )
            }

            batch.set(messageDoc, msgInfo)
            batch.commit().addOnCompleteListener {
                listener(it)
            }
        }

    }

    /**
     * Pre-allocates a message reference on the side chosen by here: true gives
     * users/current/chat_room/cid/messages, false gives users/cid/chat_room/current/messages. That
     * matches the path sendMessage picks when doc is null.
     */
    fun createMsgDoc(here: Boolean?, cid: String?): DocumentReference? {
        return if (authManager.isLoggedIn() && cid != null && here != null){
            val uDoc = if (here) authManager.getUid()!! else cid

            val cDoc = if (!here) authManager.getUid()!! else cid

            usersCollection.document(uDoc).collection(CHAT_ROOM_COLLECTION)
                .document(cDoc).collection(MESSAGES).document()
        }else null
    }

    /**
     * The 20 newest messages of a conversation, read from the side that here points to, as in
     * createMsgDoc.
     */
    fun getConversationMessages(conversationID: String, here: Boolean?): Query? {
        return if (authManager.isLoggedIn() && here != null){
            val uDoc = if (here) authManager.getUid()!! else conversationID

            val cDoc = if (!here) authManager.getUid()!! else conversationID

            usersCollection.document(uDoc).collection(CHAT_ROOM_COLLECTION)
                .document(cDoc).collection(MESSAGES).orderBy(SENT, Query.Direction.DESCENDING)
                .limit(20)
        }else null
    }

    /**
     * Older messages, threshold at a time, after documentSnapshot in the same newest-first order.
     */
    fun getPreviousMessagesPayload(conversationID: String, here: Boolean?, documentSnapshot: DocumentSnapshot, threshold: Long): Task<QuerySnapshot>? {
        return if (authManager.isLoggedIn() && here != null){
            val uDoc = if (here) authManager.getUid()!! else conversationID

            val cDoc = if (!here) authManager.getUid()!! else conversationID

            usersCollection.document(uDoc).collection(CHAT_ROOM_COLLECTION)
                .document(cDoc).collection(MESSAGES).orderBy(SENT, Query.Direction.DESCENDING)
                .startAfter(documentSnapshot).limit(threshold).get()
        }else null
    }

    /**
     * Older image messages (TYPE 2), after the given message's sent time. A value cursor skips
     * every message whose SENT exactly equals that time, unlike the snapshot overload.
     */
    fun getNextConversationMediaMessages(conversationID: String, mediaMsg: Message,
                                         here: Boolean?, limit: Long): Task<QuerySnapshot>? {
        return if (authManager.isLoggedIn() && here != null){
            val uDoc = if (here) authManager.getUid()!! else conversationID

            val cDoc = if (!here) authManager.getUid()!! else conversationID

            usersCollection.document(uDoc).collection(CHAT_ROOM_COLLECTION)
                .document(cDoc).collection(MESSAGES).whereEqualTo(TYPE, 2)
                .orderBy(SENT, Query.Direction.DESCENDING)
                .startAfter(mediaMsg.sent).limit(limit).get()
        }else null
    }

    /**
     * Same as the Message overload, but the snapshot cursor resumes exactly after that document.
     */
    fun getNextConversationMediaMessages(conversationID: String, mediaDoc: DocumentSnapshot,
                                         here: Boolean?, limit: Long): Task<QuerySnapshot>? {
        return if (authManager.isLoggedIn() && here != null){
            val uDoc = if (here) authManager.getUid()!! else conversationID

            val cDoc = if (!here) authManager.getUid()!! else conversationID

            usersCollection.document(uDoc).collection(CHAT_ROOM_COLLECTION)
                .document(cDoc).collection(MESSAGES).whereEqualTo(TYPE, 2)
                .orderBy(SENT, Query.Direction.DESCENDING).startAfter(mediaDoc).limit(limit).get()
        }else null
    }

    /**
     * Ascending order, so startAfter moves toward newer image messages after the given message's
     * sent time.
     */
    fun getPreviousConversationMediaMessages(
        conversationID: String, mediaMsg: Message,
        here: Boolean?, limit: Long): Task<QuerySnapshot>?{
        return if (authManager.isLoggedIn() && here != null){
            val uDoc = if (here) authManager.getUid()!! else conversationID

            val cDoc = if (!here) authManager.getUid()!! else conversationID

            usersCollection.document(uDoc).collection(CHAT_ROOM_COLLECTION)
                .document(cDoc).collection(MESSAGES).whereEqualTo(TYPE, 2)
                .orderBy(SENT, Query.Direction.ASCENDING)
                .startAfter(mediaMsg.sent).limit(limit).get()
        }else null
    }

    /**
     * Newer image messages after a snapshot cursor.
     */
    fun getPreviousConversationMediaMessages(
        conversationID: String, mediaDoc: DocumentSnapshot,
        here: Boolean?, limit: Long): Task<QuerySnapshot>?{
        return if (authManager.isLoggedIn() && here != null){
            val uDoc = if (here) authManager.getUid()!! else conversationID

            val cDoc = if (!here) authManager.getUid()!! else conversationID

            usersCollection.document(uDoc).collection(CHAT_ROOM_COLLECTION)
                .document(cDoc).collection(MESSAGES).whereEqualTo(TYPE, 2)
                .orderBy(SENT, Query.Direction.ASCENDING).startAfter(mediaDoc).limit(limit).get()
        }else null
    }

    /**
     * path is a full document path; a null path does nothing and listener is not called.
     */
    fun getMessage(path: String?, listener: (Task<DocumentSnapshot>) -> Unit) {
        path?.let {
            fireStore.document(it).get().addOnCompleteListener { comp ->
                listener(comp)
            }
        }
    }

    /**
     * Hands the messages, the HERE flag, this manager and the conversation id to
     * ReadMessagesLambda on a new thread, so the caller returns at once. Nothing starts without a
     * login, an id and a here value.
     */
    fun readMessages(messages: List<Message>, con: Conversation) {
        val id = con.id
        val here = con.here
        if (authManager.isLoggedIn() && id != null && here != null)
            thread(block = ReadMessagesLambda(messages, here, this, id))
    }

    /**
     * Sets OPEN to the server time; changeReactionOnStory deletes OPEN again when a reaction
     * changes.
     */
    fun readNotification(activity: Activity?, notification: Notification, listener: (Task<Void>) -> Unit) {
        val uid = authManager.getUid()
        val id = notification.id

        if (uid != null && activity != null && id != null){
            usersCollection.document(uid).collection(NOTIFICATIONS_COLLECTION)
                .document(id).update(OPEN, FieldValue.serverTimestamp())
                .addOnCompleteListener(activity) { listener(it) }
        }
    }

    /**
     * The current user's chat rooms, ordered by the nested last_message.sent field. Rooms without
     * that field are not returned.
     */
    fun getChatsQuery(): Query{
        return if (authManager.isLoggedIn() && !authManager.isAnonymous()){
            authManager.getUid()?.let {uid ->
                usersCollection.document(uid).collection(CHAT_ROOM_COLLECTION)
                    .orderBy("${LAST_MESSAGE}.$SENT", Query.Direction.DESCENDING)
            }?: throw UnauthorizedAccessException.NoUserID
        }else
            throw when {
                !authManager.isLoggedIn() -> UnauthorizedAccessException.NoLoginUser
                else -> UnauthorizedAccessException.AnonymousLogin
            }
    }

    /**
     * Notifications ordered by NOTIFY, newest first. Follow, comment, reaction and message writes
     * reset NOTIFY, so a reused notification document moves back to the top.
     */
    fun syncStartNotificationsPayload(limit: Long): Query?{
        return if (authManager.isLoggedIn()){
            usersCollection.document(authManager.getUid()!!).collection(NOTIFICATIONS_COLLECTION)
                .orderBy(NOTIFY, Query.Direction.DESCENDING)
                .limit(limit)
        }else null
    }

    /**
     * Paging partner of syncStartNotificationsPayload.
     */
    fun getNextNotificationsPayload(document: DocumentSnapshot, limit: Long): Query?{
        return if (authManager.isLoggedIn()){
            usersCollection.document(authManager.getUid()!!).collection(NOTIFICATIONS_COLLECTION)
                .orderBy(NOTIFY, Query.Direction.DESCENDING)
                .startAfter(document).limit(limit)
        }else null
    }

    /**
     * Writes the ONLINE flag on the current user's document; listener, when given, receives the
     * update task, and nothing happens when nobody is logged in.
     */
    fun setConnectionState(state: Boolean,listener: ((Task<Void>) -> Unit)? = null){
        if (authManager.isLoggedIn()){
            if (listener != null) {
                usersCollection.document(authManager.getUid()!!).update(
                    ONLINE, state
                ).addOnCompleteListener {
                    listener(it)
                }
            }else {
                usersCollection.document(authManager.getUid()!!).update(
                    ONLINE, state
                )
            }
        }
    }

    /**
     * Files a report against story sid by author uid. In one batch it raises REPORTS and lowers
     * the score by one on both the story and its author, raises the reporter's REPORTED count, and
     * stores the report. It returns null when an id is missing or blank or nobody is logged in.
     */
    fun sendReport(sid: String?, uid: String?, reason: String, inner: Int, includeDesc: Boolean,
                   time: Float, details: String): Task<Void>? {
        val uid2 = authManager.getUid()
        if (sid != null && !sid.isBlank() && uid != null && !uid.isBlank() &&
            authManager.isLoggedIn() && uid2 != null){
            val resultDocument = fireStore.collection(REPORTS_COLL).document()
            val storyDocument = storiesCollection.document(sid)
            val userDocument = usersCollection.document(uid)
            val logInDocument = usersCollection.document(uid2)
            val batch = fireStore.batch()
            val reportsNo = FieldValue.increment(1)
            // Only SCORE on the story and TOTAL_SCORE on the author drop; the daily, weekly and
            // other period scores are not touched.
            val scoreNo = FieldValue.increment(-1)
            val storyMetaData = mapOf(
                REPORTS to reportsNo,
                SCORE to scoreNo
            )
            val userMetaData = mapOf(
                REPORTS to reportsNo,
                TOTAL_SCORE to scoreNo
            )
            val logInMetaData = mapOf(
                REPORTED to reportsNo
            )
            val reportDocument = mapOf(
                USER_ID to uid2,
                STORY_ID to sid,
                REPORT_UID to uid,
                REASON to reason,
                INNER to inner,
                INCLUDE_DESC to includeDesc,
                TIME to time,
                DETAILS to details,
                DATE to FieldValue.serverTimestamp()
            )

            batch.update(logInDocument, logInMetaData)
            batch.update(userDocument, userMetaData)
            batch.update(storyDocument, storyMetaData)
            batch.set(resultDocument, reportDocument)

            return batch.commit()
        }

        return null
    }

    /**
     * Stores one feedback entry with the sender's uid and the server time; returns null when
     * nobody is logged in.
     */
    fun sendFeedback(content: String): Task<Void>?{
        return if (authManager.isLoggedIn()){
            fireStore.collection(FEEDBACK_COLLECTION).document()
                .set(
                    mapOf(
                        USER_ID to authManager.getUid(),
                        CONTENT to content,
                        DATE to FieldValue.serverTimestamp()
                    ))
        }else null
    }

    /**
     * Writes a status object built from state into the Firestore user document; getUserStatus, by
     * contrast, reads the status node from the Realtime Database.
     */
    fun updateFireUserStatus(uid: String, state: String): Task<Void> {
        return usersCollection.document(uid).update(
            mapOf(USER_STATUS to UserStatus.Fire(state))
        )
    }

    /**
     * Returns a Realtime Database reference to users/uid/status without reading it; the caller
     * attaches its own listener.
     */
    fun getUserStatus(uid: String)
            = usersDatabase.child(uid).child(USER_STATUS)

    /**
     * .info/connected is the Realtime Database's built-in location that reports whether this
     * client is connected right now.
     */
    val connectionReference: DatabaseReference
        get() = database.getReference(".info/connected")

    /**
     * Maps a reaction type to its counter field: 1 gives last_quarter, 2 gives full, and any other
     * value, 0 included, gives waning_crescent.
     */
    private fun reactionName(type: Int): String{
        return when(type){
            1 -> LAST_QUARTER_MOON
            2 -> FULL_MOON
            else -> WANING_CRESCENT_MOON
        }
    }

}
