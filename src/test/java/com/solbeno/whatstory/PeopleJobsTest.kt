package com.solbeno.whatstory

import android.app.Activity
import android.app.SearchManager
import android.app.SearchableInfo
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.cloud.models.Story
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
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
        assertEquals(4 + 5, latest.adapter!!.itemCount)
        scrollToEnd(latest)
        assertEquals(4 + 7, latest.adapter!!.itemCount)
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
        val profile = openAuthorProfile(launchApp(), "Zfollowtale")
        val button = profile.findViewById<View>(R.id.user_profile_follow_btn)

        button.performClick()
        idle()
        assertTrue(button.isSelected)
        assertEquals(1L, stored("users/$other")!!.getLong("followers_n"))
        assertEquals(1L, stored("users/$me")!!.getLong("following_n"))
        assertEquals(1, follows(me, other).size)

        button.performClick()
        idle()
        assertFalse(button.isSelected)
        assertEquals(0L, stored("users/$other")!!.getLong("followers_n"))
        assertEquals(0L, stored("users/$me")!!.getLong("following_n"))
        assertEquals(0, follows(me, other).size)
    }

    @Test
    fun messageTheUserOpensTheChatRoomWithThem() {
        val other = signUpWithProfile("Talkedq")
        postImageStories("Ztalktale", 1)
        signUpWithProfile("Talkerq")
        val profile = openAuthorProfile(launchApp(), "Ztalktale")
        profile.findViewById<View>(R.id.user_profile_conversation_btn).performClick()
        idle()
        val room = follow<Activity>(profile)
        assertTrue(room is ChatRoomActivity)
        assertEquals(other, room.intent.getParcelableExtra<User>("other")!!.id)
    }

    @Test
    fun profilePictureOpensFullScreenAndDownloadsWhileTheCoverStaysPrivate() {
        signUpWithPictures("Picturedq")
        setPrivacy(User.PrivacySettings(ocp = false))
        postImageStories("Zpictale", 1)
        signUpWithProfile("Viewerq")
        val profile = openAuthorProfile(launchApp(), "Zpictale")

        profile.findViewById<View>(R.id.user_profile_img).performClick()
        idle()
        val viewer = follow<ImageViewerActivity>(profile)
        assertEquals("Picturedq Tester's profile picture", viewer.text(R.id.main_title))
        viewer.onOptionsItemSelected(viewer.findViewById<Toolbar>(R.id.image_viewer_toolbar).menu.findItem(R.id.image_viewer_download))
        idleUntil { ShadowToast.getTextOfLatestToast().startsWith("Saved") }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved to Pictures/FlamesCloud/ProfilePictures/Picturedq_Tester_"))

        profile.findViewById<View>(R.id.user_profile_cover_img).performClick()
        idle()
        assertEquals("This cover photo is private", snackbarText(profile))
        assertTrue(startedActivities().none { it.component?.className == ImageViewerActivity::class.java.name })
    }

    @Test
    fun followersListShowsFollowersAndARowOpensThatProfile() {
        val leader = signUpWithProfile("Leaderq")
        postImageStories("Zleadtale", 1)
        val fan = signUpWithProfile("Fana")
        followThroughRepository(leader)
        signUpWithProfile("Fanb")
        val profile = openAuthorProfile(launchApp(), "Zleadtale")
        profile.findViewById<View>(R.id.user_profile_follow_btn).performClick()
        idle()

        profile.findViewById<View>(R.id.user_profile_followers_number).performClick()
        idle()
        val list = follow<FollowListActivity>(profile)
        assertEquals("Followers", list.text(R.id.follow_list_title))
        val rows = list.findViewById<RecyclerView>(R.id.follows_recycler)
        assertEquals(listOf("Fanb Tester", "Fana Tester"), (0..1).map { rows.row(it).text(R.id.follow_full_name) })
        rows.row(1).performClick()
        idle()
        assertEquals(fan, follow<UserProfileActivity>(list).intent.getStringExtra("user_id"))
    }

    @Test
    fun searchStoriesFromTheToolbarPagesAndOpensAStory() {
        signUpWithProfile("Teller")
        postImageStories("Zqtale", 7)
        signUpWithProfile("Reader")
        val search = submitSearch<SearchStoriesActivity>(launchApp(), "Zqtale")
        val results = search.findViewById<RecyclerView>(R.id.search_stories_recycler)

        assertEquals("Search results", (results.row(0) as TextView).text.toString())
        assertEquals(1 + 5, results.adapter!!.itemCount)
        scrollToEnd(results)
        assertEquals(listOf("Zqtale 6", "Zqtale 7"), (6..7).map { results.row(it).text(R.id.story_title) })
        results.row(1).findViewById<View>(R.id.story_thumbnail).performClick()
        idle()
        val story = follow<StoryDetailsActivity>(search)
        assertEquals("Zqtale 1", story.intent.getParcelableExtra<Story>("story")!!.title)
    }

    @Test
    fun searchProfilesPutsTheUsernameHitOnTopOpensAProfileAndSharesItsLink() {
        signUpWithProfile("Zpqa")
        signUpWithProfile("Zpqb")
        val hank = signUpWithProfile("Hank")
        setAbout("Zpq")
        signUpWithProfile("Seeker")
        val search = searchProfiles(launchApp(), "Zpq")
        val results = search.findViewById<RecyclerView>(R.id.search_profiles_recycler)

        assertEquals(listOf("Hank Tester", "Zpqa Tester", "Zpqb Tester"),
            (0..2).map { results.row(it).text(R.id.search_profiles_user_name) })
        startedActivities()
        results.row(0).findViewById<View>(R.id.search_profiles_user_share_btn).performClick()
        idle()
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
        submitQuery(activity, query)
        return follow(activity)
    }

    protected fun submitQuery(activity: Activity, query: String) {
        val view = findView(activity.window.decorView) { it is SearchView } as SearchView
        view.isIconified = false
        view.setQuery(query, true)
    }

    /** The profile search, as the system starts it for an ACTION_SEARCH meant for it (no screen of the app starts it). */
    protected fun searchProfiles(from: Activity, query: String): SearchProfilesActivity =
        start(Intent(from, SearchProfilesActivity::class.java).setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query))

    /** What the system does when a singleTop [activity] on top starts itself: hands it the new intent. */
    protected fun deliverToTop(activity: Activity) {
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(activity.componentName, intent.component)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, intent)
        idle()
    }

    /** Opens the signed-in user's profile from the drawer's avatar on the main screen. */
    protected fun openOwnProfile(main: Activity): UserProfileActivity {
        main.findViewById<View>(R.id.avatar_img).performClick()
        idle()
        return follow(main)
    }

    /** Searches stories for [title] from the main toolbar and taps the first result's author. */
    protected fun openAuthorProfile(main: Activity, title: String): UserProfileActivity {
        val search = submitSearch<SearchStoriesActivity>(main, title)
        search.findViewById<RecyclerView>(R.id.search_stories_recycler).row(1).findViewById<View>(R.id.story_user_img).performClick()
        idle()
        return follow(search)
    }

    /** Every activity started since the last look, oldest first. */
    protected fun startedActivities(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

    protected fun findView(root: View, match: (View) -> Boolean): View? {
        if (match(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), match)?.let { return it }
        return null
    }

    protected fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()
    protected fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()
    /** The row at [position], scrolled into view. */
    protected fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    protected fun scrollToEnd(recycler: RecyclerView) {
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        idle()
    }

    /** The text of the snackbar last shown on [activity], if one is showing. */
    protected fun snackbarText(activity: Activity): String? {
        var last: TextView? = null
        findView(activity.window.decorView) { if (it.id == com.google.android.material.R.id.snackbar_text) last = it as TextView; false }
        return last?.text?.toString()
    }

    /** The stored document at [path], read back from the store. */
    protected fun stored(path: String): DocumentSnapshot? {
        val task = FirebaseFirestore.getInstance().document(path).get()
        idleUntil { task.isComplete }
        return task.result?.takeIf { it.exists() }
    }

    /** The stored follow documents from [from] to [to]. */
    protected fun follows(from: String, to: String): List<DocumentSnapshot> {
        val task = FirebaseFirestore.getInstance().collection("follow").whereEqualTo("from", from).whereEqualTo("to", to).get()
        idleUntil { task.isComplete }
        return task.result!!.documents
    }

    /** Runs a repository call and waits until it has succeeded. */
    private fun done(call: ((Task<*>) -> Unit) -> Unit) {
        var done = false
        call { done = it.isSuccessful }
        check(idleUntil { done }) { "not stored" }
    }

    /** Posts [n] image stories titled "[title] 1".."[title] n" as the signed-in user, through the repository. */
    protected fun postImageStories(title: String, n: Int) {
        val repo = inject<FlamesCloudRepository>()
        repeat(n) { i -> done { cb -> repo.postImageStory(repo.getStoryDocument(), "$title ${i + 1}", "", "png", 0, "c", "", 10L, cb) } }
    }

    /** The signed-in user follows [uid] through the repository. */
    protected fun followThroughRepository(uid: String) = done { inject<FlamesCloudRepository>().followUser(uid, Follow(), it) }

    /** Sets the signed-in user's username (and description), as the about settings do. */
    protected fun setAbout(username: String, desc: String = "") = done { inject<FlamesCloudRepository>().updateUserAbout(username, null, desc, "", null, null, it) }

    protected fun setPrivacy(privacy: User.PrivacySettings) = done { inject<FlamesCloudRepository>().updateUserPrivacy(privacy, it) }

    /** Signs [name] up and gives them a profile picture and a cover, uploaded and recorded as the settings screens do. */
    protected fun signUpWithPictures(name: String): String {
        val uid = signUpWithProfile(name)
        val file = File(app.cacheDir, "picture.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = Uri.fromFile(file)
        val repo = inject<FlamesCloudRepository>()
        for (type in listOf(0, 7)) done { cb -> inject<StorageManager>().uploadFile(uri, uid, type) { cb(it) } }
        done { repo.updateUserData(name, "Tester", Date(0), 0, uri, "png", "us", "en", it) }
        done { repo.updateUserAbout(name.lowercase(), null, "", "", uri, "jpg", it) }
        return uid
    }
}

/**
 * What the system's search service does for SearchManager.getSearchableInfo, which Robolectric leaves
 * returning null: the activity's own searchable, else its or the application's default searchable's.
 */
@Implements(SearchManager::class)
class ShadowSearchables {
    @Implementation
    protected fun getSearchableInfo(component: ComponentName): SearchableInfo? {
        val pm = app.packageManager
        val own = pm.getActivityInfo(component, PackageManager.GET_META_DATA)
        val target = if (own.metaData?.containsKey("android.app.searchable") == true) own else {
            val name = own.metaData?.getString("android.app.default_searchable")
                ?: pm.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData
                    ?.getString("android.app.default_searchable") ?: return null
            pm.getActivityInfo(ComponentName(app.packageName, if (name.startsWith(".")) app.packageName + name else name),
                PackageManager.GET_META_DATA)
        }
        return SearchableInfo::class.java.getMethod("getActivityMetaData", android.content.Context::class.java,
            ActivityInfo::class.java, Int::class.javaPrimitiveType).invoke(null, app, target, 0) as SearchableInfo?
    }
}
