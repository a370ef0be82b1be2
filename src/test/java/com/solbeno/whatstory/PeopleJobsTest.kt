/*
 * Runs Robolectric tests of the people features: a user's own profile, following and unfollowing,
 * messaging, viewing and downloading a profile picture, the followers list, and story and profile
 * search. Each test first seeds users, stories and settings, then launches the app and walks its
 * screens, checking both the views and the stored documents. PeopleTestSupport holds the shared
 * steps: submitting a toolbar query, opening an author's profile from story results, handing a new
 * intent to a top activity, and seeding through the repository. The seeding steps act for the last
 * user signed up, so the order of sign-ups decides who owns each story and setting, and who
 * browses.
 */
package com.solbeno.whatstory

import android.app.Activity
import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.chat.details.container.ChatRoomActivity
import com.solbeno.whatstory.ui.follow_list.FollowListActivity
import com.solbeno.whatstory.ui.search.profiles.SearchProfilesActivity
import com.solbeno.whatstory.ui.search.stories.SearchStoriesActivity
import com.solbeno.whatstory.ui.story.details.StoryDetailsActivity
import com.solbeno.whatstory.ui.user.UserProfileActivity
import com.solbeno.whatstory.ui.viewer.ImageViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Date

/** People jobs: profiles, follow, message, profile pictures, follow lists, story and profile search. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSearchables::class])
class PeopleJobsTest : PeopleTestSupport() {
    @get:Rule
    val appRule = AppRule()

    @Test
    fun ownProfileShowsInfoAndPagesLatestAndFeaturedStories() {
        signUpWithProfile("Ownerq")
        postImageStories("Ownerq tale", 7)
        val profile = openOwnProfile(launchApp())

        assertEquals("Ownerq Tester", profile.text(R.id.user_profile_name))
        assertEquals("No description yet", profile.text(R.id.user_profile_desc))
        assertEquals("7", profile.text(R.id.user_profile_posts_number))
        assertEquals(View.VISIBLE, profile.findViewById<View>(R.id.user_profile_edit_btn).visibility)
        assertEquals(View.GONE, profile.findViewById<View>(R.id.user_profile_follow_btn).visibility)
        val latest = profile.findViewById<RecyclerView>(R.id.user_profile_recycler)
        // The count is 4 + 5, not just 5, because the list holds four rows ahead of the stories.
        // Scrolling to the end loads the two remaining stories of the seven, so the count goes
        // from 9 to 11.
        assertEquals(4 + 5, latest.adapter!!.itemCount)
        scrollToEnd(latest)
        assertEquals(4 + 7, latest.adapter!!.itemCount)
        // This scrolls back to position 2 so that the row holding the featured stories section is
        // laid out again before its nested recycler is looked up by id.
        latest.scrollToPosition(2)
        idle()
        val featured = profile.findViewById<RecyclerView>(R.id.user_profile_stories_recycler)
        assertEquals(5, featured.adapter!!.itemCount)
        scrollToEnd(featured)
        assertEquals(7, featured.adapter!!.itemCount)
    }

    @Test
    fun followAndUnfollowFromAProfileMoveTheCounts() {
        val other = signUpWithProfile("Followedq")
        postImageStories("Zfollowtale", 1)
        val me = signUpWithProfile("Followerq")
        // Followerq signed up last, so this profile is Followedq's, seen by another user, and it
        // shows the follow button.
        val profile = openAuthorProfile(launchApp(), "Zfollowtale")
        val button = profile.findViewById<View>(R.id.user_profile_follow_btn)

        button.performClick()
        idle()
        assertTrue(button.isSelected)
        // The counters live on both user documents: the followed user's followers_n and the
        // follower's following_n. The follow document itself is checked separately.
        assertEquals(1L, doc("users/$other").getLong("followers_n"))
        assertEquals(1L, doc("users/$me").getLong("following_n"))
        assertEquals(1, follows(me, other).size)

        button.performClick()
        idle()
        assertFalse(button.isSelected)
        assertEquals(0L, doc("users/$other").getLong("followers_n"))
        assertEquals(0L, doc("users/$me").getLong("following_n"))
        assertEquals(0, follows(me, other).size)
    }

    @Test
    fun messageTheUserOpensTheChatRoomWithThem() {
        val other = signUpWithProfile("Talkedq")
        postImageStories("Ztalktale", 1)
        signUpWithProfile("Talkerq")
        val profile = openAuthorProfile(launchApp(), "Ztalktale")
        profile.click(R.id.user_profile_conversation_btn)
        val room = follow<Activity>(profile)
        assertTrue(room is ChatRoomActivity)
        // The chat room gets the other user as a parcelable "other" extra, and its id must be the
        // uid returned when Talkedq signed up.
        assertEquals(other, room.intent.getParcelableExtra<User>("other")!!.id)
    }

    @Test
    fun profilePictureOpensFullScreenAndDownloadsWhileTheCoverStaysPrivate() {
        signUpWithPictures("Picturedq")
        // Only ocp is set to false, so the profile picture stays open to other users while the
        // cover photo turns private.
        setPrivacy(User.PrivacySettings(ocp = false))
        postImageStories("Zpictale", 1)
        signUpWithProfile("Viewerq")
        val profile = openAuthorProfile(launchApp(), "Zpictale")

        profile.click(R.id.user_profile_img)
        val viewer = follow<ImageViewerActivity>(profile)
        assertEquals("Picturedq Tester's profile picture", viewer.text(R.id.main_title))
        viewer.onOptionsItemSelected(viewer.findViewById<Toolbar>(R.id.image_viewer_toolbar).menu.findItem(R.id.image_viewer_download))
        idleUntil { ShadowToast.getTextOfLatestToast().startsWith("Saved") }
        // The saved file name comes from the owner's full name, "Picturedq Tester", with the space
        // replaced by an underscore. Only the prefix is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved to Pictures/FlamesCloud/ProfilePictures/Picturedq_Tester_"))

        profile.click(R.id.user_profile_cover_img)
        assertEquals("This cover photo is private", snackbarText(profile))
        // The cover click must show the notice only; no ImageViewerActivity start may be recorded.
        assertTrue(startedActivities().none { it.component?.className == ImageViewerActivity::class.java.name })
    }

    @Test
    fun followersListShowsFollowersAndARowOpensThatProfile() {
        val leader = signUpWithProfile("Leaderq")
        postImageStories("Zleadtale", 1)
        val fan = signUpWithProfile("Fana")
        followUser(leader)
        signUpWithProfile("Fanb")
        val profile = openAuthorProfile(launchApp(), "Zleadtale")
        // Fanb follows here through the profile button, after Fana's follow from the seeding step,
        // so the followers list holds two rows.
        profile.click(R.id.user_profile_follow_btn)

        profile.click(R.id.user_profile_followers_number)
        val list = follow<FollowListActivity>(profile)
        assertEquals("Followers", list.text(R.id.follow_list_title))
        val rows = list.findViewById<RecyclerView>(R.id.follows_recycler)
        // The newer follower, Fanb, comes first, so the list runs from the latest follow to the
        // oldest.
        assertEquals(listOf("Fanb Tester", "Fana Tester"), (0..1).map { rows.row(it).text(R.id.follow_full_name) })
        rows.row(1).performClick()
        idle()
        assertEquals(fan, follow<UserProfileActivity>(list).intent.getStringExtra("user_id"))
    }

    @Test
    fun searchStoriesFromTheToolbarPagesAndOpensAStory() {
        signUpWithProfile("Teller")
        postImageStories("Zqtale", 7)
        postImageStories("Zrlater", 1)
        signUpWithProfile("Reader")
        // "Zqtale" matches the seven Zqtale stories but not "Zrlater", which the same author
        // posted.
        val search = submitSearch<SearchStoriesActivity>(launchApp(), "Zqtale")
        val results = search.findViewById<RecyclerView>(R.id.search_stories_recycler)

        assertEquals("Search results", (results.row(0) as TextView).text.toString())
        // There is one header row (the "Search results" text) plus a first page of five stories.
        // After scrolling, all seven are present.
        assertEquals(1 + 5, results.adapter!!.itemCount)
        scrollToEnd(results)
        assertEquals(1 + 7, results.adapter!!.itemCount)
        // Stories appear in the order they were posted, so positions 6 and 7 hold the last two
        // titles. Position 1 holds "Zqtale 1", which the click below opens.
        assertEquals(listOf("Zqtale 6", "Zqtale 7"), (6..7).map { results.row(it).text(R.id.story_title) })
        results.row(1).click(R.id.story_thumbnail)
        val story = follow<StoryDetailsActivity>(search)
        assertEquals("Zqtale 1", story.intent.getParcelableExtra<Story>("story")!!.title)
    }

    @Test
    fun searchProfilesPutsTheUsernameHitOnTopOpensAProfileAndSharesItsLink() {
        signUpWithProfile("Zpqa")
        signUpWithProfile("Zpqb")
        signUpWithProfile("Zqlater")
        val hank = signUpWithProfile("Hank")
        // This applies to Hank, the user signed up last. His username becomes "Zpq" while his name
        // does not match.
        setAbout("Zpq")
        signUpWithProfile("Seeker")
        val search = searchProfiles(launchApp(), "Zpq")
        val results = search.findViewById<RecyclerView>(R.id.search_profiles_recycler)

        assertEquals(3, results.adapter!!.itemCount)
        // Hank's username hit comes before the name matches Zpqa and Zpqb. "Zqlater" does not
        // contain "Zpq" and is left out.
        assertEquals(listOf("Hank Tester", "Zpqa Tester", "Zpqb Tester"),
            (0..2).map { results.row(it).text(R.id.search_profiles_user_name) })
        startedActivities()
        results.row(0).click(R.id.search_profiles_user_share_btn)
        // The share button starts exactly one activity: a chooser that wraps an ACTION_SEND intent
        // whose text is the profile link built from Hank's uid.
        val chooser = startedActivities().single()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("https://stories.example/user/$hank", send.getStringExtra(Intent.EXTRA_TEXT))

        results.row(0).performClick()
        idle()
        val profile = follow<UserProfileActivity>(search)
        assertEquals("Hank Tester", profile.text(R.id.user_profile_name))
    }
}

/** The people tests' steps: reaching the search screens and profiles as a user does, and the data other users leave. */
abstract class PeopleTestSupport {
    /** Types [query] into the toolbar SearchView of [activity] and submits it; returns the search screen it opens. */
    protected fun <T : Activity> submitSearch(activity: Activity, query: String): T {
        // This needs a SearchView in the activity's window. The result is whatever activity the
        // submission starts, cast to the type the caller asks for.
        submitQuery(activity, query)
        return follow(activity)
    }

    /**
     * This expands the first SearchView in the view tree and sets its text with submit set to
     * true, which fires the query listener just as pressing search would.
     */
    protected fun submitQuery(activity: Activity, query: String) {
        val view = views(activity.window.decorView) { it is SearchView }.first() as SearchView
        view.isIconified = false
        view.setQuery(query, true)
    }

    /** The profile search, as the system starts it for an ACTION_SEARCH meant for it (no screen of the app starts it). */
    protected fun searchProfiles(from: Activity, query: String): SearchProfilesActivity =
        start(Intent(from, SearchProfilesActivity::class.java).setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query))

    /** What the system does when a singleTop [activity] on top starts itself: hands it the new intent. */
    protected fun deliverToTop(activity: Activity) {
        // This takes the start that Robolectric recorded for the activity. It checks that the
        // activity started itself, then delivers that intent through onNewIntent, instead of
        // creating a second instance.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(activity.componentName, intent.component)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent)
        idle()
    }

    /** Searches stories for [title] from the main toolbar and taps the first result's author. */
    protected fun openAuthorProfile(main: Activity, title: String): UserProfileActivity {
        val search = submitSearch<SearchStoriesActivity>(main, title)
        // The row at position 1 is used because row 0 of the story results is the "Search results"
        // header. Tapping the author image opens that story's author.
        search.findViewById<RecyclerView>(R.id.search_stories_recycler).row(1).click(R.id.story_user_img)
        return follow(search)
    }

    /** The stored follow documents from [from] to [to]. */
    protected fun follows(from: String, to: String): List<DocumentSnapshot> =
        await(db.collection("follow").whereEqualTo("from", from).whereEqualTo("to", to).get()).documents

    /** Posts [n] image stories titled "[title] 1".."[title] n" as the signed-in user, through the repository. */
    protected fun postImageStories(title: String, n: Int) {
        // Titles are numbered from 1, so for example postImageStories("X", 3) posts "X 1", "X 2"
        // and "X 3", in that order.
        repeat(n) { i -> complete { cb -> repo.postImageStory(repo.getStoryDocument(), "$title ${i + 1}", "", "png", 0, "c", "", 10L, cb) } }
    }

    /** Sets the signed-in user's username (and description), as the about settings do. */
    protected fun setAbout(username: String, desc: String = "") = complete { repo.updateUserAbout(username, null, desc, "", null, null, it) }

    /**
     * This replaces the signed-in user's privacy settings with the given ones. Tests pass only the
     * flags they want changed from the defaults of User.PrivacySettings.
     */
    protected fun setPrivacy(privacy: User.PrivacySettings) = complete { repo.updateUserPrivacy(privacy, it) }

    /** Signs [name] up and gives them a profile picture and a cover, uploaded and recorded as the settings screens do. */
    protected fun signUpWithPictures(name: String): String {
        val uid = signUpWithProfile(name)
        // A 4x4 PNG is written to the cache directory and used as the local source for both
        // uploads and both profile records.
        val uri = Uri.fromFile(File(app.cacheDir, "picture.png").apply { writeBytes(png(4, 4)) })
        for (type in listOf(0, 7)) complete { cb -> inject<StorageManager>().uploadFile(uri, uid, type) { cb(it) } }
        // The full name becomes name + " Tester", which is what the name views and the downloaded
        // file name show.
        complete { repo.updateUserData(name, "Tester", Date(0), 0, uri, "png", "us", "en", it) }
        // The username is the lower-cased name, so "Picturedq" gets "picturedq".
        complete { repo.updateUserAbout(name.lowercase(), null, "", "", uri, "jpg", it) }
        return uid
    }
}
