/*
 * Declares the cloud operations the app runs on Firestore types: user profiles and login records,
 * checks for existing ids, usernames, phones and emails, chat messages, stories, follows,
 * comments, reactions, monetization, payouts and feedback. Many calls report through a listener
 * that receives a Play services Task, and many also return a Task, often nullable, so callers must
 * handle null. Paged reads come in pairs, where the Next or Previous variant adds a
 * DocumentSnapshot or Message to the first call's arguments. Live reads hand back a Query or
 * ListenerRegistration that the caller then owns.
 */
package com.solbeno.whatstory.data.repository

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.solbeno.whatstory.data.cloud.models.Conversation
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.cloud.models.Message
import com.solbeno.whatstory.data.cloud.models.Payment
import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.ui.register.models.LoginData
import java.util.Date

/**
 * Kotlin forbids overrides from redeclaring default arguments, so token = null in setUserLoginData
 * and limit = 10 in getNextUpStories hold for every implementation.
 */
interface FlamesCloudRepository {

    /**
     * Calls listener and also returns a nullable Task, so code that chains on the return value
     * must null-check it; updateUserLoginData has overloads with and without a token.
     */
    fun setUserLoginData(
        fName: String,
        lName: String,
        dob: Date,
        gen: Int,
        imgUrl: Uri?,
        imgExt: String?,
        co: String,
        lang: String,
        loginData: LoginData,
        token: String? = null,
        listener: (task: Task<Void>) -> Unit
    ): Task<Void>?

    fun updateUserLoginData(
        listener: (task: Task<Void>) -> Unit
    ): Task<Void>?

    fun updateUserLoginData(
        token: String?,
        listener: (task: Task<Void>) -> Unit
    ): Task<Void>?

    fun updateUserData(
        fName: String,
        lName: String,
        dob: Date,
        gen: Int,
        imgUrl: Uri?,
        imgExt: String?,
        co: String,
        lang: String,
        listener: (task: Task<Void>) -> Unit
    )

    fun updateUserPrivacy(
        privacySettings: User.PrivacySettings,
        listener: (task: Task<Void>) -> Unit
    )

    /**
     * Only oUsername is nullable of the two names; coverUri and coverExt are each nullable, like
     * imgUrl and imgExt in the profile methods, and the listener is the only result.
     */
    fun updateUserAbout(
        username: String,
        oUsername: String?,
        description: String,
        quote: String,
        coverUri: Uri?,
        coverExt: String?,
        listener: (task: Task<Void>) -> Unit
    )

    /**
     * Yields a DocumentSnapshot, checked with exists(), while the other check methods yield a
     * QuerySnapshot, which is checked for emptiness.
     */
    fun checkUserId(
        id: String,
        listener: (task: Task<DocumentSnapshot>) -> Unit
    ): Task<DocumentSnapshot>

    /**
     * Returns Unit, unlike the other check methods, so onTask is the only way to see the result.
     */
    fun checkUsername(
        username: String,
        onTask: (task: Task<QuerySnapshot>) -> Unit
    )

    fun checkUserFBId(
        id: String,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>

    fun checkUserPhone(
        cell: String,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>

    fun checkUserEmail(
        email: String,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>

    /**
     * Has no listener, so the returned Task is the only completion signal.
     */
    fun setUserOffline(uid: String): Task<Void>

    fun sendMessage(
        id: String,
        content: String,
        here: Boolean,
        isSilent: Boolean,
        listener: (task: Task<Void>) -> Unit
    )

    fun sendImageMessage(
        doc: DocumentReference,
        id: String?,
        content: String,
        ext: String,
        size: Long,
        here: Boolean,
        isHidden: Boolean,
        listener: (task: Task<Void>) -> Unit
    )

    /**
     * Returns no ListenerRegistration, so the registration stays inside the implementation and
     * removeUserConnectionListener is the only way to stop it.
     */
    fun listenToUserConnection()

    fun removeUserConnectionListener()

    /**
     * Returns a Query without running it, so the caller picks a one-time get() or a snapshot
     * listener and owns any registration that follows.
     */
    fun getChatsQuery(): Query

    /**
     * Has no listener and returns Unit, so callers get no signal of success or failure.
     */
    fun readMessages(
        messages: List<Message>,
        con: Conversation
    )

    fun getStoriesCollections(
        listener: (task: Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>

    fun getCollections(listener: (task: Task<QuerySnapshot>) -> Unit): Task<QuerySnapshot>

    /**
     * No listener and a nullable result, as with the collection, trending and random variants and
     * their Next calls; the following-user and following-story calls return non-null tasks.
     */
    fun getPopularStories(limit: Long): Task<QuerySnapshot>?

    fun getFirstFollowingUsers(limit: Long): Task<QuerySnapshot>

    fun getCollectionStories(collection: StoriesCollection, limit: Long): Task<QuerySnapshot>?

    fun getTrendingStories(limit: Long, key: String): Task<QuerySnapshot>?

    fun getFirstUserStories(
        uid: String,
        limit: Long,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>

    fun getFirstUserFeaturedStories(
        uid: String,
        limit: Long,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>

    /**
     * The caller supplies the followed user ids, and getNextFollowingStories takes the same list
     * again with the cursor snapshot.
     */
    fun getFollowingStories(
        users: List<String>,
        limit: Long
    ): Task<QuerySnapshot>

    fun getRandomStories(limit: Long): Task<QuerySnapshot>?

    fun getNextUserStories(
        uid: String,
        doc: DocumentSnapshot,
        limit: Long,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>

    fun getNextUserFeaturedStories(
        uid: String,
        doc: DocumentSnapshot,
        limit: Long,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>

    /**
     * Takes limit before doc, while getNextPopularStories, getNextTrendingStories and
     * getNextRandomStories take doc before limit; the types differ, so a swap fails to compile.
     */
    fun getNextFollowingUsers(
        limit: Long,
        doc: DocumentSnapshot
    ): Task<QuerySnapshot>

    fun getNextPopularStories(
        doc: DocumentSnapshot,
        limit: Long
    ): Task<QuerySnapshot>?

    fun getNextTrendingStories(
        doc: DocumentSnapshot,
        limit: Long,
        key: String
    ): Task<QuerySnapshot>?

    fun getNextCollectionStories(
        collection: StoriesCollection,
        doc: DocumentSnapshot,
        limit: Long
    ): Task<QuerySnapshot>?

    fun getNextFollowingStories(
        users: List<String>,
        doc: DocumentSnapshot,
        limit: Long
    ): Task<QuerySnapshot>

    fun getNextRandomStories(
        doc: DocumentSnapshot,
        limit: Long
    ): Task<QuerySnapshot>?

    fun addStoryToViewHistory(sid: String?, uid: String?, size: Long)

    /**
     * Unlike addStoryToViewHistory, size is nullable here; both return nothing, so failures never
     * reach the caller.
     */
    fun addStoryToDownloadHistory(sid: String?, uid: String?, size: Long?)

    /**
     * Takes no id; each post method takes a DocumentReference as storyDoc, and a reference's id
     * can be read before a post completes.
     */
    fun getStoryDocument(): DocumentReference

    fun getStory(
        storyID: String,
        listener: (task: Task<DocumentSnapshot>) -> Unit
    ): Task<DocumentSnapshot>

    fun getUserData(
        userId: String?,
        listener: (task: Task<DocumentSnapshot>) -> Unit
    ): Task<DocumentSnapshot>?

    fun getUserProfileData(uid: String, listener: (task: Task<DocumentSnapshot>) -> Unit)

    /**
     * size is an Int here but a Long in postImageStory and postVideoStory.
     */
    fun postTextStory(
        storyDoc: DocumentReference,
        content: String,
        coll: Int,
        cid:String,
        s_link: String,
        size: Int,
        listener: (task: Task<Void>) -> Unit
    )

    fun followUser(
        uid: String,
        follow: Follow,
        listener: (task: Task<Void>) -> Unit
    )

    fun unfollowUser(
        uid: String,
        follow: Follow,
        listener: (task: Task<Void>) -> Unit
    )

    fun postImageStory(
        storyDoc: DocumentReference,
        title: String,
        desc: String,
        ext: String,
        coll: Int,
        cid:String,
        s_link: String,
        size: Long,
        listener: (task: Task<Void>) -> Unit
    )

    fun postVideoStory(
        storyDoc: DocumentReference,
        title: String,
        desc: String,
        ext: String,
        uri: Uri,
        coll: Int,
        cid:String,
        s_link: String,
        duration: Long,
        size: Long,
        listener: (task: Task<Void>) -> Unit
    )

    /**
     * Both arguments and the result are nullable, so a caller must null-check the reference before
     * passing it as the non-null doc of sendImageMessage or sendVoiceMessage.
     */
    fun createMsgDoc(here: Boolean?, cid: String?):
            DocumentReference?

    fun sendVoiceMessage(
        doc: DocumentReference,
        url: Uri,
        id: String?,
        duration: Long,
        size: Long,
        here: Boolean,
        isHidden: Boolean,
        listener: (task: Task<Void>) -> Unit
    )

    fun getCurrentUserData(listener: (task: Task<DocumentSnapshot>) -> Unit)

    fun getFollowing(userId: String?, limit: Long, listener: (task: Task<QuerySnapshot>) -> Unit):
            Task<QuerySnapshot>?

    fun getNextFollowing(
        userId: String?,
        limit: Long,
        previous: DocumentSnapshot,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ):
            Task<QuerySnapshot>?

    fun getFollowers(userId: String?, limit: Long, listener: (task: Task<QuerySnapshot>) -> Unit):
            Task<QuerySnapshot>?

    fun getNextFollowers(
        userId: String?,
        limit: Long,
        previous: DocumentSnapshot,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ):
            Task<QuerySnapshot>?

    fun getFollowData(uid: String, listener: (task: Task<QuerySnapshot>) -> Unit)

    fun getHistoryData(id: String?, type: Int, listener: (task: Task<QuerySnapshot>) -> Unit):
            Task<QuerySnapshot>?

    fun searchProfiles(
        keyword: String,
        limit: Long,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ):
            Task<QuerySnapshot>

    /**
     * The callback is named onTask here but listener in searchProfiles, so named-argument calls
     * must use the right name for each.
     */
    fun searchNextProfiles(
        doc: DocumentSnapshot,
        keyword: String,
        limit: Long,
        onTask: (task: Task<QuerySnapshot>) -> Unit
    ):
            Task<QuerySnapshot>

    fun searchStories(
        keyword: String,
        limit: Long,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ):
            Task<QuerySnapshot>

    fun searchNextStories(
        doc: DocumentSnapshot,
        keyword: String,
        limit: Long,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ):
            Task<QuerySnapshot>

    /**
     * The listener gets the collection string along with the task, so one handler can tell which
     * collection a result belongs to.
     */
    fun getNextUpStories(
        sid: String,
        collection: String,
        limit: Long = 10,
        listener: (task: Task<QuerySnapshot>, collection: String) -> Unit
    )

    /**
     * The caller must call remove() on the returned registration to stop updates; the handler gets
     * a nullable snapshot and a nullable error to check separately.
     */
    fun syncUserData(
        id: String,
        listener: (snapshot: DocumentSnapshot?, error: FirebaseFirestoreException?) -> Unit
    ): ListenerRegistration

    fun postComment(sid: String?, suid: String?, content: String, listener: (task: Task<String>) -> Unit)

    fun getCurrentUserReaction(
        sid: String,
        listener: (task: Task<DocumentSnapshot>) -> Unit
    ): Task<DocumentSnapshot>?

    fun clearReactionFromStory(
        sid: String?,
        suid: String?,
        type: Int,
        listener: (task: Task<Void>) -> Unit
    )

    /**
     * Takes preType as well as type, unlike reactOnStory and clearReactionFromStory, so the caller
     * must know the earlier reaction code.
     */
    fun changeReactionOnStory(
        sid: String?,
        suid: String?,
        type: Int,
        preType: Int,
        listener: (task: Task<Void>) -> Unit
    )

    fun reactOnStory(sid: String?, suid: String?, type: Int, listener: (task: Task<Void>) -> Unit)

    fun startMonetization(
        viewThreshold: Int,
        downloadThreshold: Int,
        listener: (task: Task<Void>) -> Unit
    ): Task<Void>

    fun requestPayout(
        payment: Payment,
        listener: (task: Task<Void>) -> Unit
    ): Task<Void>

    /**
     * When the result is non-null the caller owns it and must remove() it; getNextComments pages
     * through a Task and takes limit where this takes queryThreshold.
     */
    fun getComments(
        sid: String,
        queryThreshold: Long,
        queryCompleteHandler: (snapshot: QuerySnapshot?, error: FirebaseFirestoreException?) -> Unit
    ): ListenerRegistration?

    fun getNextComments(
        sid: String,
        limit: Long,
        doc: DocumentSnapshot,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>?

    fun getCurrentStoryCollection(
        cid: String,
        listener: (task: Task<DocumentSnapshot>) -> Unit
    ): Task<DocumentSnapshot>?

    fun getConversationInfo(
        cid: String,
        listener: (task: Task<DocumentSnapshot>) -> Unit
    ): Task<DocumentSnapshot>?

    fun getConversationMessages(cid: String, here: Boolean?): Query?

    fun getConversationPreviousMessages(
        cid: String,
        here: Boolean?,
        doc: DocumentSnapshot,
        limit: Long,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>?

    fun getPreviousConversationMediaMessages(
        cid: String,
        mediaDoc: DocumentSnapshot,
        here: Boolean?,
        limit: Long,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>?

    fun getPreviousConversationMediaMessages(
        cid: String,
        mediaMsg: Message,
        here: Boolean?,
        limit: Long,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>?

    fun getNextConversationMediaMessages(
        cid: String,
        mediaDoc: DocumentSnapshot,
        here: Boolean?,
        limit: Long,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>?

    fun getNextConversationMediaMessages(
        cid: String,
        mediaMsg: Message,
        here: Boolean?,
        limit: Long,
        listener: (task: Task<QuerySnapshot>) -> Unit
    ): Task<QuerySnapshot>?

    fun sendFeedback(content: String): Task<Void>?

}
