/*
 * Checks, under Robolectric, how the story screens react when a rule refuses an action or a step
 * fails. Each test signs users up and seeds stories through StoryTestSupport helpers, then drives
 * StoryDetailsActivity, ReportActivity or a StoryDetailsViewModel.AdState through their views. It
 * asserts on the views, the latest toast, the next started activity and the documents read back
 * afterwards. Asynchronous work is awaited by idling the main looper, fully or until a condition
 * holds, before anything is read.
 */
package com.solbeno.whatstory

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.google.firebase.auth.FirebaseAuth
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.firebase.DynamicLinksManager
import com.solbeno.whatstory.ui.report.navigate.ReportActivity
import com.solbeno.whatstory.ui.splash.SplashActivity
import com.solbeno.whatstory.ui.story.details.StoryDetailsActivity
import com.solbeno.whatstory.ui.story.details.StoryDetailsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The rules and error paths the story jobs rest on. */
@RunWith(RobolectricTestRunner::class)
class StoryRulesTest : StoryTestSupport() {
    @get:Rule
    val appRule = AppRule()

    @Test
    fun openingRoutesWhenLoggedOutOrTheStoryIsMissing() {
        val owner = signUpWithProfile("routeowner")
        val id = seedStory(owner, 1, mapOf("content" to "Quiet road"))
        var link: Uri? = null
        // This id was never seeded, so the link leads to no story; the callback stores the short
        // link, and check fails the test if it never arrives.
        inject<DynamicLinksManager>().createLinkForStory("nosuchstory", 1, "Gone", coll = null) { link = it.result.shortLink }
        check(idleUntil { link != null })
        val unknownLink = Intent(Intent.ACTION_VIEW, link).setClass(app, StoryDetailsActivity::class.java)
        val missing = start<StoryDetailsActivity>(unknownLink)
        assertTrue(missing.isFinishing)
        // A link to a missing story finishes the screen and routes to SplashActivity; with no
        // story extra at all, the next screen finishes without starting anything.
        assertEquals(SplashActivity::class.java.name, shadowOf(missing).nextStartedActivity.component?.className)

        val noStory = start<StoryDetailsActivity>(Intent(app, StoryDetailsActivity::class.java))
        assertTrue(noStory.isFinishing)
        assertNull(shadowOf(noStory).nextStartedActivity)

        FirebaseAuth.getInstance().signOut()
        // The story is read before the screen opens and passed as an extra, so the sign-out is the
        // only difference from a normal open.
        val story = TextStory.deserializeDocument(doc("stories/$id"))
        val loggedOut = start<StoryDetailsActivity>(Intent(app, StoryDetailsActivity::class.java).putExtra("story", story))
        assertTrue(loggedOut.isFinishing)
        assertEquals(SplashActivity::class.java.name, shadowOf(loggedOut).nextStartedActivity.component?.className)
    }

    @Test
    fun failedReactionRollsTheCountersBack() {
        // The author's account is gone, so the write that also counts the author's score fails.
        val id = seedStory("goneauthor", 1, mapOf("content" to "Orphan verse"))
        val viewer = signUpWithProfile("rollbackreader")
        val details = openFromFeed("Orphan verse")
        val love = details.findViewById<View>(R.id.react_love)
        // Idling lets the failing write settle, so the counter, the button state and the stored
        // documents are read after it.
        love.performClick(); idle()
        assertEquals("0", details.text(R.id.love_statistic))
        assertFalse(love.isSelected)
        assertTrue(love.isEnabled)
        assertFalse(doc("stories/$id/reactions/$viewer").exists())
        assertEquals(0L, doc("stories/$id").getLong("full"))
    }

    @Test
    fun failedCommentKeepsTheTextAndShowsTheError() {
        val owner = signUpWithProfile("deletingowner")
        val id = seedStory(owner, 1, mapOf("content" to "Soon removed", "collection" to "collGone"))
        signUpWithProfile("latecommenter")
        val details = openFromFeed("Soon removed")
        // Deleting the story once the screen is open makes the later comment write fail while the
        // screen still shows the story.
        await(db.batch().delete(db.document("stories/$id")).commit())
        val editor = details.findViewById<EditText>(R.id.comment_editor)
        editor.setText("Still here?")
        details.click(R.id.comment_btn)
        // The failure lands as the editor's error with the generic error text, the typed text is
        // kept, and no comment document exists.
        assertEquals(app.getString(R.string.gen_error_msg_content), editor.error?.toString())
        assertEquals("Still here?", editor.text.toString())
        assertTrue(query("stories/$id/comments").isEmpty())
    }

    @Test
    fun videoReportTimeStartsAtThePlayerPositionAndMustBeBeforeTheEnd() {
        val owner = signUpWithProfile("clipowner")
        val id = seedVideoStory(owner, "Long clip", 90_000)
        val viewer = signUpWithProfile("clipreporter")
        val details = openFromFeed("Long clip")
        // Advancing the main looper two seconds moves playback on, and the report form prefills
        // that position as 0 minutes and 02 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        details.click(R.id.story_title_container)
        details.click(R.id.info_story_report_btn)
        val report = follow<ReportActivity>(details)
        checkReason(report, 4) // child abuse: no sub-reasons
        report.click(R.id.reasons_next_btn)
        assertEquals(View.GONE, report.findViewById<View>(R.id.reasons_hours).visibility)
        assertEquals("0" to "02", report.findViewById<EditText>(R.id.reasons_minutes).text.toString() to
            report.findViewById<EditText>(R.id.reasons_seconds).text.toString())
        report.findViewById<EditText>(R.id.reasons_minutes).setText("1")
        report.findViewById<EditText>(R.id.reasons_seconds).setText("35")
        report.click(R.id.reasons_send_btn)
        // 1 minute 35 seconds, that is 95 s, is refused for this clip: a toast shows and no report
        // is written.
        assertEquals(app.getString(R.string.reported_time_long_error), ShadowToast.getTextOfLatestToast())
        assertTrue(query("reports", "sid", id).isEmpty())
        // Seconds may carry a fraction: 1 minute and 5.5 seconds give 1 * 60 + 5.5 = 65.5, the
        // time stored below.
        report.findViewById<EditText>(R.id.reasons_seconds).setText("5.5")
        report.findViewById<View>(R.id.reasons_send_btn).performClick()
        assertTrue(idleUntil { report.isFinishing })
        val sent = query("reports", "sid", id).single()
        // _id holds the reporting viewer, and inner is -1 for a reason with no sub-reasons.
        assertEquals(listOf<Any?>(viewer, "child", -1L, 65.5), listOf(sent.getString("_id"), sent.getString("reason"),
            sent.getLong("inner"), (sent.get("time") as Number).toDouble()))
    }

    @Test
    fun downloadWaitsForAnAdOrThreeFailedLoads() {
        signUpWithProfile("adwatcher")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val gate = StoryDetailsViewModel.AdState(activity)
        var downloads = 0
        gate.showRewardAd(activity) { downloads++ }
        assertEquals(0, downloads)
        // Asked before any ad is ready, the gate holds the download back, shows the not-ready
        // toast and leaves the badge flag false.
        assertEquals(app.getString(R.string.download_not_ready_notice), ShadowToast.getTextOfLatestToast())
        assertFalse(gate.attachBadgeToDownload.value!!)
        idle()
        // After idling, the ad loading has run its course: the badge flag is set, and the next
        // request runs the download at once.
        assertTrue(gate.attachBadgeToDownload.value!!)
        gate.showRewardAd(activity) { downloads++ }
        assertEquals(1, downloads)
    }

    @Test
    fun downloadOfAMissingFileFailsAndRecordsNothing() {
        val owner = signUpWithProfile("lostowner")
        val id = seedStory(owner, 2, mapOf("title" to "Lost picture", "ext" to "jpg"))
        signUpWithProfile("lostdownloader")
        val details = openFromFeed("Lost picture")
        details.findViewById<View>(R.id.download_story).performClick()
        // The failure shows only as a toast, so the test idles until that toast appears; no
        // history document may have the story's id as vid.
        assertTrue(idleUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.download_process_failed) })
        assertTrue(query("history", "vid", id).isEmpty())
    }

    @Test
    fun ownStoryOffersNoFollow() {
        val owner = signUpWithProfile("selfreader")
        seedStory(owner, 1, mapOf("content" to "Mirror mirror"))
        val details = openFromFeed("Mirror mirror")
        // GONE, not INVISIBLE: on the owner's own story the follow button takes no space.
        assertEquals(View.GONE, details.findViewById<View>(R.id.story_details_follow_btn).visibility)
    }
}
