package com.solbeno.whatstory

import android.content.Intent
import android.net.Uri
import android.os.Parcel
import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp
import com.google.firebase.auth.AuthResult
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.solbeno.whatstory.data.cloud.models.History
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.VideoStory
import com.solbeno.whatstory.data.provider.reset_password.ResetPasswordProvider
import com.solbeno.whatstory.data.provider.reset_password.ResetPasswordProviderImpl
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.firebase.DynamicLinksManager
import com.solbeno.whatstory.internal.exceptions.RequestedItemNotFoundException
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.main.container.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Date

/** The back-end layer as the app joins it: AuthManager, the repository over StoreManager, storage and presence. */
@RunWith(RobolectricTestRunner::class)
class BackendTest {
    @get:Rule
    val appRule = AppRule()

    /** Every page of a paged query (at most 200), each one started after the last document of the one before. */
    private fun pages(first: () -> Task<QuerySnapshot>?, next: (DocumentSnapshot) -> Task<QuerySnapshot>?): List<List<String>> {
        val pages = mutableListOf<List<String>>()
        var page = await(first()!!).documents
        while (page.isNotEmpty() && pages.size < 200) {
            pages += page.map { it.id }
            // The page's last snapshot is the cursor, so the next call starts right after it.
            page = await(next(page.last())!!).documents
        }
        return pages
    }

    @Test
    fun signedUpUserPostsTextStoryThatTheHomeFeedReturnsAndItsShareLinkOpens() {
        val uid = signUpWithProfile("bkposter")
        val content = "Under the old bridge the river kept every secret the town ever whispered to it, and one night it answered back"
        val storyDoc = repo.getStoryDocument()
        val links = inject<DynamicLinksManager>()
        // The share link is made before the story exists; only the last path segment of its short
        // link is stored with the story.
        val link = reported<ShortDynamicLink> { links.createLinkForStory(storyDoc.id, 1, content, null, null, null, it) }.result
        assertTrue(reported<Void> { repo.postTextStory(storyDoc, content, 4, "romantic", link.shortLink!!.lastPathSegment!!, content.length, it) }.isSuccessful)

        // The whole random feed is read in pages of 5; the two checks below require the new story
        // exactly once and no id on two pages.
        val feed = pages({ repo.getRandomStories(5) }, { repo.getNextRandomStories(it, 5) }).flatten()
        assertEquals(1, feed.count { it == storyDoc.id })
        assertEquals(feed.size, feed.toSet().size)
        val story = TextStory.deserializeDocument(doc("stories/${storyDoc.id}"))!!
        // The stored title is expected to be the content without its closing words " answered
        // back".
        assertEquals(listOf(content, uid, content.substringBeforeLast(" answered back")), listOf(story.content, story._id, story.title))
        assertEquals(1L, doc("users/$uid").getLong("text_n"))

        // Opening the stored short link as a VIEW intent resolves to a deep link that carries the
        // story id in its "v" parameter.
        val opened = reported<PendingDynamicLinkData> { links.getDynamicLink(Intent(Intent.ACTION_VIEW, Uri.parse(story.getShortLink())), it) }
        assertEquals(storyDoc.id, opened.result?.link?.getQueryParameter("v"))
    }

    @Test
    fun userStoryPagesFollowDateAndFeaturedPagesFollowReactions() {
        val uid = signUpWithProfile("bkpager")
        // Stories posted in the order one, two, three come back newest first in pages of 2:
        // [[three, two], [one]]. The empty lambdas are unused listeners.
        val (first, second, third) = listOf("one", "two", "three").map { postText("Story $it") }
        assertEquals(listOf(listOf(third, second), listOf(first)),
            pages({ repo.getFirstUserStories(uid, 2) {} }, { repo.getNextUserStories(uid, it, 2) {} }))

        // After this sign-up the second user is signed in, so the reaction below comes from
        // someone other than the author.
        signUpWithProfile("bkreactor")
        assertTrue(reported<Void> { repo.reactOnStory(first, uid, 2, it) }.isSuccessful)
        assertEquals(first, pages({ repo.getFirstUserFeaturedStories(uid, 2) {} },
            { repo.getNextUserFeaturedStories(uid, it, 2) {} }).flatten().first())
    }

    @Test
    fun viewsAndDownloadsCountForTheCreatorAndScoreOnlyFromOthers() {
        val owner = signUpWithProfile("bkcreator")
        val storyDoc = repo.getStoryDocument()
        assertTrue(reported<Void> { repo.postVideoStory(storyDoc, "Night", "A night ride", "mp4",
            Uri.parse("https://videos.example/night.mp4"), 4, "romantic", "ln", 3_723_000, 2048, it) }.isSuccessful)
        val sid = storyDoc.id

        signUpWithProfile("bkwatcher")
        // The watcher's view lasts 90_500 ms and the download is 3 MiB. Both calls report nothing
        // back, so idle() gives them time to write.
        repo.addStoryToViewHistory(sid, owner, 90_500)
        repo.addStoryToDownloadHistory(sid, owner, 3L * 1024 * 1024)
        idle()
        val story = VideoStory.deserializeDocument(doc("stories/$sid"))!!
        // After the watcher's one view and one download, the story's view field reads 2.
        assertEquals(2L, story.view)
        assertEquals("1:02:03", story.durationStr)
        // getHistoryState loads asynchronously into historyState, so the test waits for the loaded
        // state before reading it.
        story.getHistoryState(repo)
        idleUntil { story.historyState.value is ModelState.ModelLoadedState }
        // The 90_500 ms view is stored in the watch history as 90.5 seconds.
        assertEquals(90.5, ((story.historyState.value as ModelState.ModelLoadedState).item as History.WatchHistory).d)

        assertTrue(reported<AuthResult> { inject<AuthManager>().signInEmailAndPass("bkcreator@example.com", "secret1", it) }.isSuccessful)
        // The creator now views their own story for 1000 ms.
        repo.addStoryToViewHistory(sid, owner, 1000)
        idle()
        val creator = doc("users/$owner")
        // Both views count for the creator: v_n is 2 and v_d is 90.5 + 1.0 = 91.5 seconds. The 3
        // MiB download is stored as d_s 3.0.
        assertEquals(2L, creator.getLong("v_n"))
        assertEquals(91.5, (creator["v_d"] as Number).toDouble(), 1e-9)
        assertEquals(1L, creator.getLong("d_n"))
        assertEquals(3.0, (creator["d_s"] as Number).toDouble(), 1e-9)
        // Only the watcher's view and download add score (2); the creator's own view adds nothing
        // to total_score or to the story's score.
        assertEquals(2L, creator.getLong("total_score"))
        assertEquals(2L, doc("stories/$sid").getLong("score"))
    }

    @Test
    fun storedUserReadsBackWithPayoutMathsAndSurvivesAParcel() {
        val uid = signUpWithProfile("bkearner")
        // The counters, thresholds, monetization flag and last payment are written directly, the
        // way the back end would write them. dob is stored as epoch millis.
        assertTrue(settled(db.collection("users").document(uid).update(mapOf(
            "v_n" to 12_349, "v_threshold" to 0, "d_n" to 250, "d_threshold" to 300,
            "followers_n" to 60, "videos_n" to 50, "monetization" to true, "username" to "earner",
            "dob" to Date(86_400_000L).time, "privacy" to mapOf("scm" to true),
            "last_payment" to mapOf("_id" to uid, "state" to 0, "amount" to 50.5, "date" to Timestamp(Date(1000)))))).isSuccessful)

        val user = User.deserializeDocument(reported<DocumentSnapshot> { repo.getUserData(uid, it) }.result)!!
        // 11.84 is the amount the User model derives from the counters and thresholds written
        // above.
        assertEquals(11.84f, user.curPaidAmount)
        assertTrue(user.checkMonetization())
        assertEquals(50.5f, user.lastPaymentAmount)
        assertEquals(Date(86_400_000L), user.dob)
        assertEquals(User.PrivacySettings(scm = true), user.privacy)
        // 12_349 views are shown as "12K".
        assertEquals("12K", user.viewsStr)

        val parcel = Parcel.obtain()
        user.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = User.CREATOR.createFromParcel(parcel)
        // After the parcel round trip, fullName joins the capitalized sign-up name with "Tester",
        // and fUsername puts "@" before the stored username.
        assertEquals(listOf(uid, "Bkearner Tester", "@earner", Date(86_400_000L), 11.84f, 0, User.PrivacySettings(scm = true)),
            listOf(copy.id, copy.fullName, copy.fUsername, copy.dob, copy.curPaidAmount, copy.lastPayment?.state, copy.privacy))
    }

    @Test
    fun presenceIsOnlineWhileTheMainScreenRunsAndOfflineAfterwards() {
        val uid = signUpWithProfile("bkpresent")
        // The running main screen marks the user online in the Realtime Database; the check polls
        // because the status is written asynchronously.
        assertTrue(launchApp() is MainActivity)
        assertTrue(idleUntil { presence(uid) == "online" })
        assertTrue(settled(repo.setUserOffline(uid)).isSuccessful)
        assertEquals("offline", presence(uid))
    }

    @Test
    fun uploadedStoryImageDownloadsBackUnchanged() {
        val storage = inject<StorageManager>()
        // The 200_000 bytes follow the pattern i mod 251, so a truncated, reordered or altered
        // download would fail the byte comparison.
        val source = File(app.cacheDir, "pick.jpg").apply { writeBytes(ByteArray(200_000) { (it % 251).toByte() }) }
        val url = reported<Uri> { storage.uploadFile(Uri.fromFile(source), "bksid.jpg", 4, null, it) }
        assertTrue(url.isSuccessful)
        var downloaded: File? = null
        // The download reports its file through a callback, so the test waits until a successful
        // task has set it.
        storage.downloadFileToTemp(null, "bksid", "jpg", 5) { task, file -> if (task.isSuccessful) downloaded = file }
        assertTrue(idleUntil { downloaded != null })
        assertTrue(source.readBytes().contentEquals(downloaded!!.readBytes()))
    }

    @Test
    fun resetPasswordRequestsAreTimedPerEmailAndKept() {
        val provider = inject<ResetPasswordProvider>()
        // With no date stored, the check must throw RequestedItemNotFoundException. If it returns,
        // error() throws an IllegalStateException, which this catch does not take, so the test
        // fails.
        try {
            provider.isEmailDateExceededTimeLimit("bknever@example.com", 1000)
            error("no date was stored")
        } catch (expected: RequestedItemNotFoundException) {
        }
        provider.setEmailDate("bkasked@example.com")
        // Right after the date is set, a 120_000 ms limit has not run out.
        assertFalse(provider.isEmailDateExceededTimeLimit("bkasked@example.com", 120_000))
        // A new ResetPasswordProviderImpl still sees the stored date, so the date outlives the
        // injected instance; a limit of 0 already counts as exceeded.
        assertTrue(ResetPasswordProviderImpl(app).isEmailDateExceededTimeLimit("bkasked@example.com", 0))
        assertFalse(provider.isEmailDateExists("bknever@example.com"))
    }
}
