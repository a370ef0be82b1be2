/*
 * Exposes the app's cloud data operations by forwarding each call to a StoreManager, with an
 * AuthManager consulted only for presence tracking. Most methods follow one of a few shapes: a
 * first page fetched with a limit, a next page fetched from a DocumentSnapshot cursor, or a single
 * document read. A nullable query is turned into a one-shot fetch with ?.get(), and a caller
 * callback is attached with addOnCompleteListener, which returns the same Task. When the store
 * yields null, the result is null and the callback is not invoked. The connectionListener and
 * created fields are shared by listenToUserConnection, removeUserConnectionListener and
 * setUserOffline, and they decide whether online and offline presence gets written.
 */
package com.solbeno.whatstory.data.repository

import android.net.Uri

import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.solbeno.whatstory.data.cloud.StoreManager
import com.solbeno.whatstory.data.cloud.models.Conversation
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.cloud.models.Message
import com.solbeno.whatstory.data.cloud.models.Payment
import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.UserStatus
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.ui.register.models.LoginData

import java.util.Date

/**
 * Holds no cached data. The only mutable state is the presence listener and its flag; every other
 * call goes straight to store.
 */
class FlamesCloudRepositoryImpl(
    private val store: StoreManager,
    private val auth: AuthManager
) : FlamesCloudRepository {

    /**
     * The one ValueEventListener that listenToUserConnection puts on store.connectionReference. It
     * is kept so that a later call can detach it before adding a replacement, or so
     * removeUserConnectionListener can detach it.
     */
    private var connectionListener: ValueEventListener? = null
    /**
     * Becomes true once onDataChange sees a signed-in, non-anonymous user. While it is true,
     * listenToUserConnection registers nothing. setUserOffline resets it, and so does a callback
     * that finds no usable user.
     */
    private var created: Boolean = false

    /**
     * ?.get() runs the query once rather than listening to it. The result is null if the store
     * supplies no query for this limit.
     */
    override fun getRandomStories(limit: Long): Task<QuerySnapshot>? =
        store.getStartStoriesPayload(limit)?.get()

    /**
     * doc is the cursor for the next page, so pass the last snapshot of the previous page to
     * continue where it ended.
     */
    override fun getNextRandomStories(doc: DocumentSnapshot, limit: Long): Task<QuerySnapshot>? =
        store.getNextStoriesPayload(doc, limit)?.get()

    override fun getPopularStories(limit: Long): Task<QuerySnapshot>? =
        store.getStartPopularStoriesPayload(limit)?.get()

    override fun getNextPopularStories(doc: DocumentSnapshot, limit: Long): Task<QuerySnapshot>? =
        store.getNextPopularStoriesPayload(doc, limit)?.get()

    /**
     * key goes unchanged to the store, as it does in getNextTrendingStories.
     */
    override fun getTrendingStories(limit: Long, key: String): Task<QuerySnapshot>? =
        store.getStartTrendingStoriesPayload(limit, key)?.get()

    override fun getNextTrendingStories(
        doc: DocumentSnapshot,
        limit: Long,
        key: String
    ): Task<QuerySnapshot>? =
        store.getNextTrendingStoriesPayload(doc, limit, key)?.get()

    /**
     * Only collection.id reaches the store; the other fields of StoriesCollection are ignored
     * here.
     */
    override fun getCollectionStories(
        collection: StoriesCollection,
        limit: Long
    ): Task<QuerySnapshot>? =
        store.getStartCollStoriesPayload(collection.id, limit)?.get()

    override fun getNextCollectionStories(
        collection: StoriesCollection,
        doc: DocumentSnapshot,
        limit: Long
    ): Task<QuerySnapshot>? =
        store.getNextCollStoriesPayload(collection.id, doc, limit)?.get()

    /**
     * If getLastStoryHistory returns null, the whole chain short-circuits. The method then returns
     * null and listener is never called; otherwise listener receives the finished task, whether it
     * succeeded or failed.
     */
    override fun getHistoryData(
        id: String?,
        type: Int,
        listener: (Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>? =
        store.getLastStoryHistory(id, type)?.get()?.addOnCompleteListener { listener(it) }

    /**
     * Does the same as getCollections further down: both forward to store.getCollections() and
     * attach the listener.
     */
    override fun getStoriesCollections(listener: (Task<QuerySnapshot>) -> Unit): Task<QuerySnapshot> =
        store.getCollections().addOnCompleteListener { listener(it) }

    override fun getStory(
        storyID: String,
        listener: (Task<DocumentSnapshot>) -> Unit
    ): Task<DocumentSnapshot> = store.getStory(storyID).addOnCompleteListener { listener(it) }


    /**
     * Unlike the paging methods, this attaches a live snapshot listener. listener runs on every
     * change with either snapshots or an exception until the caller removes the returned
     * ListenerRegistration. It returns null, and registers nothing, when the store gives no query.
     */
    override fun getComments(
        sid: String,
        limit: Long,
        listener: (QuerySnapshot?, firebaseException: FirebaseFirestoreException?) -> Unit
    ): ListenerRegistration? =
        store.getStartCommentsPayload(sid, limit)?.addSnapshotListener { snapshots, e ->
            listener(
                snapshots,
                e
            )
        }

    /**
     * Later comment pages are fetched once with get(), so only the first page from getComments
     * stays live.
     */
    override fun getNextComments(
        sid: String,
        limit: Long,
        doc: DocumentSnapshot,
        listener: (Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>? {
        // If getNextCommentsPayload returns null, no fetch happens and listener is not called.
        return store.getNextCommentsPayload(sid, doc, limit)?.get()?.addOnCompleteListener {
            listener(
                it
            )
        }
    }

    override fun getNextUpStories(
        sid: String,
        collection: String,
        limit: Long,
        listener: (Task<QuerySnapshot>, story: String) -> Unit
    ) {
        // The listener goes to the store and also receives the story id alongside the task.
        store.prepareNextUpStoriesPayload(collection, sid, limit, listener)
    }

    /**
     * The store already returns a Task here, so no get() is needed. A null Task means listener is
     * skipped.
     */
    override fun getCurrentUserReaction(
        sid: String,
        listener: (Task<DocumentSnapshot>) -> Unit
    ): Task<DocumentSnapshot>? =
        store.getCurrentReaction(sid)?.addOnCompleteListener { listener(it) }


    override fun getCurrentStoryCollection(
        cid: String,
        listener: (Task<DocumentSnapshot>) -> Unit
    ): Task<DocumentSnapshot>? =
        store.getCollection(cid)?.addOnCompleteListener { listener(it) }


    /**
     * listener is handed to the store instead of being attached here. When and with which task it
     * fires is decided inside StoreManager, as in the two reaction methods that follow.
     */
    override fun reactOnStory(
        sid: String?,
        suid: String?,
        type: Int,
        listener: (Task<Void>) -> Unit
    ) {
        store.reactOnStory(sid, suid, type, listener)
    }

    override fun clearReactionFromStory(
        sid: String?,
        suid: String?,
        type: Int,
        listener: (Task<Void>) -> Unit
    ) {
        store.clearReactionFromStory(sid, suid, type, listener)
    }

    /**
     * Both the new reaction type and the previous one, preType, are forwarded so the store can
     * handle the switch in a single call.
     */
    override fun changeReactionOnStory(
        sid: String?,
        suid: String?,
        type: Int,
        preType: Int,
        listener: (Task<Void>) -> Unit
    ) {
        store.changeReactionOnStory(sid, suid, type, preType, listener)
    }

    /**
     * The listener expects a Task<String> rather than Task<Void>, so the store reports a string
     * result for the posted comment.
     */
    override fun postComment(
        sid: String?,
        suid: String?,
        content: String,
        listener: (Task<String>) -> Unit
    ) {
        store.postComment(sid, suid, content, listener)
    }

    /**
     * Returns nothing and takes no callback, so the caller cannot learn whether the history write
     * succeeded. The same holds for addStoryToViewHistory.
     */
    override fun addStoryToDownloadHistory(sid: String?, uid: String?, size: Long?) {
        store.addToDownloadHistory(sid, uid, size)
    }

    override fun addStoryToViewHistory(sid: String?, uid: String?, duration: Long) {
        store.addToHistory(sid, uid, duration)
    }

    /**
     * First page of followers for uid. getNextFollowers continues from doc. A null task from the
     * store means listener never runs.
     */
    override fun getFollowers(
        uid: String?,
        limit: Long,
        listener: (Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>? =
        store.getFollowers(uid, limit)?.addOnCompleteListener { listener(it) }

    override fun getNextFollowers(
        uid: String?,
        limit: Long,
        doc: DocumentSnapshot,
        listener: (Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>? =
        store.getNextFollowers(uid, limit, doc)?.addOnCompleteListener { listener(it) }

    /**
     * Same paging pattern as the followers pair, but over the users that uid follows.
     */
    override fun getFollowing(
        uid: String?,
        limit: Long,
        listener: (Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>? =
        store.getFollowing(uid, limit)?.addOnCompleteListener { listener(it) }

    override fun getNextFollowing(
        uid: String?,
        limit: Long,
        doc: DocumentSnapshot,
        listener: (Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>? =
        store.getNextFollowing(uid, limit, doc)?.addOnCompleteListener { listener(it) }


    override fun getUserData(
        uid: String?,
        listener: (Task<DocumentSnapshot>) -> Unit
    ): Task<DocumentSnapshot>? =
        store.getUserInfo(uid)?.addOnCompleteListener { listener(it) }


    /**
     * No listener is attached here; the caller must use the returned Task, which is null if the
     * store has nothing to send with.
     */
    override fun sendFeedback(content: String): Task<Void>? =
        store.sendFeedback(content)

    /**
     * Returns Unit, so the current user's document is only available through listener, which the
     * store invokes.
     */
    override fun getCurrentUserData(listener: (Task<DocumentSnapshot>) -> Unit) {
        store.getCurUserInfo(listener)
    }

    override fun getConversationInfo(
        cid: String,
        listener: (Task<DocumentSnapshot>) -> Unit
    ): Task<DocumentSnapshot>? =
        store.getConversationInfo(cid)?.addOnCompleteListener { listener(it) }


    /**
     * Returns the unexecuted Query, leaving the caller to choose between a single get() and a live
     * listener.
     */
    override fun getConversationMessages(cid: String, here: Boolean?): Query? =
        store.getConversationMessages(cid, here)

    /**
     * Pages backwards through a conversation from doc. The store returns a Task directly, so there
     * is no get() here.
     */
    override fun getConversationPreviousMessages(
        cid: String,
        here: Boolean?,
        doc: DocumentSnapshot,
        limit: Long,
        listener: (Task<QuerySnapshot>) -> Unit,
    ): Task<QuerySnapshot>? =
        store.getPreviousMessagesPayload(cid, here, doc, limit)?.addOnCompleteListener {
            listener(
                it
            )
        }

    /**
     * Creates the reference that sendVoiceMessage and sendImageMessage take as doc; text messages
     * pass null instead.
     */
    override fun createMsgDoc(here: Boolean?, cid: String?): DocumentReference? =
        store.createMsgDoc(here, cid)


    /**
     * A text message is a map of content plus type 0, with no pre-made document. here and z are
     * forwarded untouched.
     */
    override fun sendMessage(
        id: String,
        content: String,
        here: Boolean,
        z: Boolean,
        listener: (Task<Void>) -> Unit,
    ) {
        store.sendMessage(
            null, id, mutableMapOf(
                Pair("content", content),
                Pair("type", 0)
            )
            , here, z, listener
        )
    }

    /**
     * A voice message uses type 1. The Uri is stored as a string and the extension is always
     * written as 3gp. d holds duration and size holds size, and the as and ae keys are always set
     * to 1.
     */
    override fun sendVoiceMessage(
        doc: DocumentReference,
        url: Uri,
        id: String?,
        duration: Long,
        size: Long,
        here: Boolean,
        z: Boolean,
        listener: (Task<Void>) -> Unit
    ) {
        store.sendMessage(
            doc, id, mutableMapOf(
                Pair("url", url.toString()),
                Pair("ext", "3gp"),
                Pair("d", duration),
                Pair("size", size),
                Pair("as", 1),
                Pair("ae", 1),
                Pair("type", 1)
            )
            , here, z, listener
        )
    }

    /**
     * An image message uses type 2 and carries content, ext and size. Like voice messages it
     * writes into a document created beforehand with createMsgDoc.
     */
    override fun sendImageMessage(
        doc: DocumentReference,
        id: String?,
        content: String,
        ext: String,
        size: Long,
        here: Boolean,
        z: Boolean,
        listener: (Task<Void>) -> Unit,
    ) {
        store.sendMessage(
            doc, id, mutableMapOf(
                Pair("content", content),
                Pair("ext", ext),
                Pair("size", size),
                Pair("type", 2)
            )
            , here, z, listener
        )
    }

    /**
     * Forwards the whole list together with its conversation, so marking as read is decided
     * entirely by the store.
     */
    override fun readMessages(messages: List<Message>, con: Conversation) {
        store.readMessages(messages, con)
    }

    /**
     * Overload that continues after a Message. The next one takes a DocumentSnapshot, and both
     * forward to the matching store overload.
     */
    override fun getNextConversationMediaMessages(
        cid: String,
        mediaMsg: Message,
        here: Boolean?,
        limit: Long,
        listener: (Task<QuerySnapshot>) -> Unit,
    ): Task<QuerySnapshot>? =
        store.getNextConversationMediaMessages(cid, mediaMsg, here, limit)?.addOnCompleteListener {
            listener(
                it
            )
        }

    override fun getNextConversationMediaMessages(
        cid: String,
        mediaDoc: DocumentSnapshot,
        here: Boolean?,
        limit: Long,
        listener: (Task<QuerySnapshot>) -> Unit,
    ): Task<QuerySnapshot>? =
        store.getNextConversationMediaMessages(cid, mediaDoc, here, limit)?.addOnCompleteListener {
            listener(
                it
            )
        }

    /**
     * Goes backwards through media messages. Like the forward pair, it has one overload for a
     * Message anchor and one for a DocumentSnapshot anchor.
     */
    override fun getPreviousConversationMediaMessages(
        cid: String,
        mediaMsg: Message,
        here: Boolean?,
        limit: Long,
        listener: (Task<QuerySnapshot>) -> Unit,
    ): Task<QuerySnapshot>? =
        store.getPreviousConversationMediaMessages(cid, mediaMsg, here, limit)?.addOnCompleteListener {
            listener(
                it
            )
        }

    override fun getPreviousConversationMediaMessages(
        cid: String,
        mediaDoc: DocumentSnapshot,
        here: Boolean?,
        limit: Long,
        listener: (Task<QuerySnapshot>) -> Unit,
    ): Task<QuerySnapshot>? =
        store.getPreviousConversationMediaMessages(cid, mediaDoc, here, limit)?.addOnCompleteListener {
            listener(
                it
            )
        }

    /**
     * The search tasks are non-null, so listener is always attached. searchNextProfiles continues
     * from doc with the same keyword and limit.
     */
    override fun searchProfiles(
        keyword: String,
        limit: Long,
        listener: (Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot> =
        store.searchProfiles(keyword, limit).addOnCompleteListener { listener(it) }

    override fun searchNextProfiles(
        doc: DocumentSnapshot,
        keyword: String,
        limit: Long,
        listener: (Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot> =
        store.searchNextProfiles(doc, keyword, limit).addOnCompleteListener { listener(it) }

    /**
     * Story search follows the same first-page and next-page pattern as profile search.
     */
    override fun searchStories(
        keyword: String,
        limit: Long,
        listener: (Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot> =
        store.searchStories(keyword, limit).addOnCompleteListener { listener(it) }

    override fun searchNextStories(
        doc: DocumentSnapshot,
        keyword: String,
        limit: Long,
        listener: (Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot> =
        store.searchNextStories(doc, keyword, limit).addOnCompleteListener { listener(it) }


    /**
     * The store both receives listener and returns the task. Nothing is attached here, so
     * attaching listener again to the result would call it twice.
     */
    override fun checkUserEmail(
        email: String,
        listener: (Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot> =
        store.checkUserEmail(email, listener)


    override fun checkUserId(
        id: String,
        listener: (Task<DocumentSnapshot>) -> Unit
    ): Task<DocumentSnapshot> =
        store.checkUserId(id, listener)


    override fun checkUserFBId(
        id: String,
        listener: (Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot> =
        store.checkUserFBId(id, listener)


    /**
     * Two overloads: this one passes an explicit token, and the next lets the store decide without
     * one.
     */
    override fun updateUserLoginData(token: String?, listener: (Task<Void>) -> Unit): Task<Void>? =
        store.updateUserLoginData(token, listener)


    override fun updateUserLoginData(listener: (Task<Void>) -> Unit): Task<Void>? =
        store.updateUserLoginData(listener)

    /**
     * The order of steps matters. Clearing created lets the next listenToUserConnection register
     * again. Cancelling onDisconnect drops the queued offline write, and removing the listener
     * stops onDataChange from writing online again. The returned Task covers only the Realtime
     * Database write of offline, not the updateFireUserStatus call.
     */
    override fun setUserOffline(uid: String): Task<Void> {
        val user = store.getUserStatus(uid)
        created = false
        user.onDisconnect().cancel()
        removeUserConnectionListener()
        store.updateFireUserStatus(uid, "offline")
        return user.setValue(UserStatus.Real("offline"))
    }

    /**
     * Runs only while created is false. For example, two calls before any data arrives both pass
     * the check, but the second detaches the first listener before adding its own, so exactly one
     * stays registered.
     */
    override fun listenToUserConnection() {
        if (!created) {
            val userConnectionReference = store.connectionReference
            if (connectionListener != null)
                userConnectionReference.removeEventListener(connectionListener!!)
            connectionListener = object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    val uid = auth.uid
                    // An absent or anonymous user sets created to false and writes no status, so a
                    // later listenToUserConnection call will register again.
                    if (uid != null && !auth.isAnonymous()) {
                        created = true
                        // Comparing with == true treats both a null and a false connection value
                        // as not connected. In that case nothing is written, even though created
                        // has already been set to true.
                        if (snapshot.getValue(Boolean::class.java) == true) {
                            val user = store.getUserStatus(uid)
                            // Asks the Realtime Database client to keep this status node
                            // synchronized locally.
                            user.keepSynced(true)
                            // The online state is written in two places: the status node here and
                            // store.updateFireUserStatus on the next line.
                            user.setValue(UserStatus.Real("online"))
                            store.updateFireUserStatus(uid, "online")
                            // Queues an offline write that the server applies when this client
                            // disconnects. setUserOffline cancels it before writing offline
                            // itself.
                            user.onDisconnect().setValue(UserStatus.Real("offline"))
                        }
                    } else created = false
                }

                // Errors on the connection reference are ignored, so a cancelled listener leaves
                // presence unchanged without any report.
                override fun onCancelled(error: DatabaseError) {}

            }
            // A Realtime Database value listener fires once with the current value and then on
            // every change, so presence is written as soon as it is attached.
            userConnectionReference.addValueEventListener(connectionListener!!)
        }


    }

    /**
     * Detaches the stored listener if there is one and does nothing otherwise. It does not reset
     * created.
     */
    override fun removeUserConnectionListener() {
        connectionListener?.let {
            val userConnectionReference = store.connectionReference
            userConnectionReference.removeEventListener(it)
        }

    }

    override fun checkUserPhone(
        cell: String,
        listener: (Task<QuerySnapshot>) -> Unit,
    ): Task<QuerySnapshot> = store.checkUserPhone(cell, listener)

    /**
     * Every registration field, loginData and the optional token are forwarded in the same order.
     * The returned Task comes from the store, which also receives listener.
     */
    override fun setUserLoginData(
        fName: String,
        lName: String,
        dob: Date,
        gen: Int,
        imgUrl: Uri?,
        imgExt: String?,
        co: String,
        lang: String,
        loginData: LoginData,
        token: String?,
        listener: (Task<Void>) -> Unit,
    ): Task<Void>? = store.setUserLoginData(
        fName, lName, dob, gen, imgUrl, imgExt, co, lang, loginData, token, listener
    )

    /**
     * Returns the chats Query without running it.
     */
    override fun getChatsQuery(): Query = store.getChatsQuery()

    /**
     * Live listener on the user document with this id. listener fires on every change until the
     * returned registration is removed.
     */
    override fun syncUserData(
        id: String,
        listener: (DocumentSnapshot?, FirebaseFirestoreException?) -> Unit,
    ): ListenerRegistration = store.syncUserInfo(id, listener)

    /**
     * Returns Unit, and the ?. means listener is silently skipped when the store returns no task
     * for this update.
     */
    override fun updateUserData(
        fName: String,
        lName: String,
        dob: Date,
        gen: Int,
        imgUrl: Uri?,
        imgExt: String?,
        co: String,
        lang: String,
        listener: (Task<Void>) -> Unit,
    ) {
        store.updateUserData(fName, lName, dob, gen, imgUrl, imgExt, co, lang)
            ?.addOnCompleteListener {
                listener(it)
            }
    }

    /**
     * Unlike updateUserData, the store always returns a Task here, so listener is always attached.
     */
    override fun updateUserAbout(
        username: String,
        oUsername: String?,
        description: String,
        quote: String,
        coverUri: Uri?,
        coverExt: String?,
        listener: (Task<Void>) -> Unit,
    ) {
        store.updateUserAbout(username, oUsername, description, quote, coverUri, coverExt)
            .addOnCompleteListener { listener(it) }
    }

    /**
     * The result reaches the caller only through listener, which gets the query result for this
     * username.
     */
    override fun checkUsername(username: String, listener: (Task<QuerySnapshot>) -> Unit) {
        store.checkUsername(username).addOnCompleteListener {
            listener(it)
        }
    }

    /**
     * The whole PrivacySettings object goes to the store in one update, and listener receives its
     * outcome.
     */
    override fun updateUserPrivacy(
        privacySettings: User.PrivacySettings,
        listener: (Task<Void>) -> Unit
    ) {
        store.updateUserPrivacy(privacySettings).addOnCompleteListener { listener(it) }
    }

    /**
     * Unlike getFollowing(uid, ...), this takes no uid and no listener and returns the store's
     * Task as is. getNextFollowingUsers continues from doc.
     */
    override fun getFirstFollowingUsers(limit: Long): Task<QuerySnapshot> =
        store.getFollowing(limit)

    override fun getNextFollowingUsers(limit: Long, doc: DocumentSnapshot): Task<QuerySnapshot> =
        store.getNextFollowing(limit, doc)

    /**
     * Stories by the given list of user ids. getNextFollowingStories continues from doc with the
     * same list.
     */
    override fun getFollowingStories(
        users: List<String>,
        limit: Long,
    ): Task<QuerySnapshot> =
        store.getFollowingStories(users, limit)

    override fun getNextFollowingStories(
        users: List<String>,
        doc: DocumentSnapshot,
        limit: Long,
    ): Task<QuerySnapshot> =
        store.getNextFollowingStories(users, doc, limit)

    override fun getCollections(listener: (Task<QuerySnapshot>) -> Unit): Task<QuerySnapshot> =
        store.getCollections().addOnCompleteListener { listener(it) }

    /**
     * The reference that the post*Story methods below take as storyDoc.
     */
    override fun getStoryDocument(): DocumentReference =
        store.storyDocument

    /**
     * Expression body: the return type and value are whatever setNewVideoStoryData returns, and
     * the same holds for the image and text variants.
     */
    override fun postVideoStory(
        storyDoc: DocumentReference,
        title: String,
        desc: String,
        ext: String,
        uri: Uri,
        coll: Int,
        cid: String,
        s_link: String,
        duration: Long,
        size: Long,
        listener: (Task<Void>) -> Unit,
    ) = store.setNewVideoStoryData(
        storyDoc, title, desc, ext, uri, coll, cid, s_link, duration, size, listener
    )


    override fun postImageStory(
        storyDoc: DocumentReference,
        title: String,
        desc: String,
        ext: String,
        coll: Int,
        cid: String,
        s_link: String,
        size: Long,
        listener: (Task<Void>) -> Unit,
    ) = store.setNewImageStoryData(
        storyDoc, title, desc, ext, coll, cid, s_link, size, listener
    )


    /**
     * Here size is an Int, while the video and image variants take a Long.
     */
    override fun postTextStory(
        storyDoc: DocumentReference,
        content: String,
        coll: Int,
        cid: String,
        s_link: String,
        size: Int,
        listener: (Task<Void>) -> Unit,
    ) = store.setNewTextStoryData(
        storyDoc, content, coll, cid, s_link, size, listener
    )

    /**
     * Hands listener to the store; the result is the store's own return value.
     */
    override fun getUserProfileData(uid: String, listener: (Task<DocumentSnapshot>) -> Unit) =
        store.getUserProfileData(uid, listener)

    override fun getFollowData(
        uid: String,
        listener: (Task<QuerySnapshot>) -> Unit
    ) = store.getFollowData(uid, listener)

    /**
     * followUser and unfollowUser both forward the target uid and the Follow record unchanged.
     */
    override fun followUser(uid: String, follow: Follow, listener: (Task<Void>) -> Unit) =
        store.followUser(uid, follow, listener)

    override fun unfollowUser(uid: String, follow: Follow, listener: (Task<Void>) -> Unit) =
        store.unfollowUser(uid, follow, listener)

    /**
     * Own-stories paging for uid. getNextUserStories continues from doc, and listener is attached
     * to each page.
     */
    override fun getFirstUserStories(
        uid: String,
        limit: Long,
        listener: (Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot> = store.getFirstUserStories(uid, limit).addOnCompleteListener {
        listener(it)
    }


    override fun getNextUserStories(
        uid: String,
        doc: DocumentSnapshot,
        limit: Long,
        listener: (Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot> = store.getNextUserStories(uid, doc, limit).addOnCompleteListener {
        listener(it)
    }

    /**
     * Featured stories of uid, paged the same way as the user's other stories.
     */
    override fun getFirstUserFeaturedStories(
        uid: String,
        limit: Long, listener: (Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot> = store.getFirstUserFeaturedStories(uid, limit).addOnCompleteListener {
        listener(it)
    }

    override fun getNextUserFeaturedStories(
        uid: String,
        doc: DocumentSnapshot,
        limit: Long, listener: (Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot> =
        store.getNextUserFeaturedStories(uid, doc, limit).addOnCompleteListener { listener(it) }

    /**
     * Both thresholds go to the store as is, and listener receives the result of the monetization
     * write.
     */
    override fun startMonetization(
        viewThreshold: Int,
        downloadThreshold: Int,
        listener: (Task<Void>) -> Unit
    ): Task<Void> = store.startUserMonetization(viewThreshold, downloadThreshold)
        .addOnCompleteListener { listener(it) }

    /**
     * Submits the Payment through the store and reports completion to listener. The same Task is
     * also returned.
     */
    override fun requestPayout(
        payment: Payment,
        listener: (Task<Void>) -> Unit
    ): Task<Void> = store.requestPayout(payment).addOnCompleteListener { listener(it) }
}
