/*
 * Tests the rules and error paths behind the people features, again by seeding through
 * PeopleTestSupport and then walking the app. The cases are: an unknown profile id, badges and
 * empty notices, the effect of the opp and dpp flags on picture viewing, a double follow from two
 * open profiles, paging of the following list and of profile search, an "@" username search, and
 * repeated story searches in one screen. Badges and the lock icon are reached as children of the
 * verified badge's parent, by index. A repeated search reuses the same search activity through
 * deliverToTop, so the same recycler is checked before and after.
 */
package com.solbeno.whatstory

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.ui.follow_list.FollowListActivity
import com.solbeno.whatstory.ui.search.profiles.SearchProfilesActivity
import com.solbeno.whatstory.ui.search.stories.SearchStoriesActivity
import com.solbeno.whatstory.ui.user.UserProfileActivity
import com.solbeno.whatstory.ui.viewer.ImageViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rules and error paths the people jobs rest on: privacy flags, follow counters, paging, the username hit. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSearchables::class])
class PeopleRulesTest : PeopleTestSupport() {
    @get:Rule
    val appRule = AppRule()

    @Test
    fun aMissingProfileClosesAfterItsErrorAndAProfileShowsItsEmptyNoticesAndBadges() {
        val uid = signUpWithProfile("Badgedq")
        setPrivacy(User.PrivacySettings(smb = true))
        // the back office verifies and monetizes the account
        setUserFields(uid, mapOf("verified" to true, "monetization" to true))
        val main = launchApp()
        // "nobody" has no user document, so loading fails and the error dialog tagged "load_user"
        // appears. Pressing OK finishes the activity.
        val gone = start<UserProfileActivity>(Intent(main, UserProfileActivity::class.java).putExtra("user_id", "nobody"))
        val dialog = dialog(gone, "load_user")
        assertEquals("Something went wrong", dialog.requireView().text(R.id.message_dialog_title))
        dialog.requireView().click(R.id.message_dialog_ok)
        assertTrue(gone.isFinishing)

        val own = openOwnProfile(main)
        val list = own.findViewById<RecyclerView>(R.id.user_profile_recycler)
        // The user has no stories, so the latest list shows its empty title at row 3 and the
        // stories section shows its empty notice at row 2.
        assertEquals(View.VISIBLE, list.row(3).findViewById<View>(R.id.user_profile_latest_empty_title).visibility)
        assertEquals(View.VISIBLE, list.row(2).findViewById<View>(R.id.user_profile_stories_empty).visibility)
        val verified = list.row(0).findViewById<View>(R.id.user_profile_verified_badge)
        // The monetization badge is the sibling at index 1 beside the verified badge. The lock
        // icon checked later is at index 2.
        val monetized = (verified.parent as ViewGroup).getChildAt(1)
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(verified.visibility, monetized.visibility))
        verified.performLongClick()
        assertTrue(idleUntil { snackbarText(own) == "This account is verified" })
        monetized.performLongClick()
        assertTrue(idleUntil { snackbarText(own) == "Monetization is enabled for this account" })
    }

    @Test
    fun profilePictureFollowsTheViewAndDownloadFlags() {
        signUpWithPictures("Hiddenq")
        // Hiddenq turns off both opp and dpp, Shownq turns off dpp only, and Barefaced has no
        // pictures. Barefaced signs up last and is the one who browses.
        setPrivacy(User.PrivacySettings(opp = false, dpp = false))
        postImageStories("Zhiddentale", 1)
        signUpWithPictures("Shownq")
        setPrivacy(User.PrivacySettings(dpp = false))
        postImageStories("Zshowntale", 1)
        signUpWithProfile("Barefaced")
        postImageStories("Zbaretale", 1)
        val main = launchApp()

        // another's private picture: the notice, no viewer
        var profile = openAuthorProfile(main, "Zhiddentale")
        startedActivities()
        profile.click(R.id.user_profile_img)
        assertEquals("This profile picture is private", snackbarText(profile))
        val lock = (profile.findViewById<View>(R.id.user_profile_verified_badge).parent as ViewGroup).getChildAt(2)
        assertEquals(View.VISIBLE, lock.visibility)
        assertTrue(startedActivities().isEmpty())

        // another's picture to view but not to download: the viewer without its download action
        profile = openAuthorProfile(main, "Zshowntale")
        profile.click(R.id.user_profile_img)
        // With dpp false, the viewer still opens, but its toolbar menu has no download item, so
        // findItem returns null.
        assertNull(downloadAction(follow(profile)))

        // one's own picture with no picture set: the notice
        profile = openAuthorProfile(main, "Zbaretale")
        profile.click(R.id.user_profile_img)
        assertEquals("No profile picture", snackbarText(profile))

        // one's own private picture: always viewable and downloadable
        signUpWithPictures("Selfq")
        setPrivacy(User.PrivacySettings(opp = false, dpp = false))
        postImageStories("Zselftale", 1)
        profile = openAuthorProfile(launchApp(), "Zselftale")
        // Selfq is now signed in and opens its own profile. Even with opp and dpp false, the
        // viewer opens and keeps the download item.
        profile.click(R.id.user_profile_img)
        assertNotNull(downloadAction(follow(profile)))
    }

    /**
     * This returns the download menu item of the viewer's toolbar, or null when the menu does not
     * hold it.
     */
    private fun downloadAction(viewer: ImageViewerActivity) =
        viewer.findViewById<Toolbar>(R.id.image_viewer_toolbar).menu.findItem(R.id.image_viewer_download)

    @Test
    fun aSecondFollowOfTheSameUserAdoptsTheStoredOneAndAReopenedProfileShowsIt() {
        val other = signUpWithProfile("Twiceq")
        postImageStories("Ztwicetale", 1)
        val me = signUpWithProfile("Twicerq")
        val main = launchApp()
        val first = openAuthorProfile(main, "Ztwicetale")
        // Both profiles are opened before either follow, so the second one still shows the user as
        // not followed when it is clicked.
        val second = openAuthorProfile(main, "Ztwicetale")
        first.click(R.id.user_profile_follow_btn)
        second.click(R.id.user_profile_follow_btn)
        assertTrue(second.findViewById<View>(R.id.user_profile_follow_btn).isSelected)
        // The second follow must not create another follow document or raise followers_n again; it
        // takes over the stored follow and shows the button as selected.
        assertEquals(1, follows(me, other).size)
        assertEquals(1L, doc("users/$other").getLong("followers_n"))

        val again = openAuthorProfile(main, "Ztwicetale")
        assertTrue(again.findViewById<View>(R.id.user_profile_follow_btn).isSelected)
        assertEquals("1", again.text(R.id.user_profile_followers_number))
    }

    @Test
    fun theFollowingListPagesByTenAndOpensTheFollowedProfile() {
        // This creates Stara through Stark, from 'a' + 0 up to 'a' + 10, and followed[0] is Stara.
        val followed = (1..11).map { i -> signUpWithProfile("Star" + ('a' + i - 1)) }
        signUpWithProfile("Bigfan")
        followed.forEach { followUser(it) }
        val profile = openOwnProfile(launchApp())
        profile.click(R.id.user_profile_following_number)
        val list = follow<FollowListActivity>(profile)
        assertEquals("Following", list.text(R.id.follow_list_title))
        val rows = list.findViewById<RecyclerView>(R.id.follows_recycler)
        // The first page holds ten rows, and scrolling to the end loads the eleventh.
        assertEquals(10, rows.adapter!!.itemCount)
        scrollToEnd(rows)
        assertEquals(11, rows.adapter!!.itemCount)
        // The list runs from the newest follow to the oldest, so Stara, followed first, ends up
        // last at position 10.
        assertEquals("Stara Tester", rows.row(10).text(R.id.follow_full_name))
        rows.row(10).performClick()
        idle()
        assertEquals(followed[0], follow<UserProfileActivity>(list).intent.getStringExtra("user_id"))
    }

    @Test
    fun profileSearchPagesByTenAndAUsernameOnlyHitShowsAlone() {
        (1..11).forEach { i -> signUpWithProfile("Zs" + ('a' + i - 1)) }
        val loner = signUpWithProfile("Loner")
        setAbout("zzlonely")
        signUpWithProfile("Pager")
        val main = launchApp()
        val search = searchProfiles(main, "Zs")
        val rows = search.findViewById<RecyclerView>(R.id.search_profiles_recycler)
        assertEquals(10, rows.adapter!!.itemCount)
        scrollToEnd(rows)
        // Profile results come in name order, so Zsk, the eleventh match, lands at position 10
        // after the second page loads.
        assertEquals("Zsk Tester", rows.row(10).text(R.id.search_profiles_user_name))

        // The "@" query matches only the username, so the single row is Loner, shown with his
        // "@zzlonely" username.
        val alone = searchProfiles(main, "@zzlonely")
        val hit = alone.findViewById<RecyclerView>(R.id.search_profiles_recycler)
        assertEquals(1, hit.adapter!!.itemCount)
        assertEquals("Loner Tester", hit.row(0).text(R.id.search_profiles_user_name))
        assertEquals("@zzlonely", hit.row(0).text(R.id.search_profiles_username))
        hit.row(0).performClick()
        idle()
        assertEquals(loner, follow<UserProfileActivity>(alone).intent.getStringExtra("user_id"))
    }

    @Test
    fun aNewStorySearchReplacesTheResultsAndNoResultShowsTheNotice() {
        signUpWithProfile("Replacer")
        postImageStories("Zrfirst", 2)
        postImageStories("Zrsecond", 1)
        val search = submitSearch<SearchStoriesActivity>(launchApp(), "Zrfirst")
        val rows = search.findViewById<RecyclerView>(R.id.search_stories_recycler)
        // Row 0 is the header, so the titles are read from position 1 up to the last row.
        assertEquals(listOf("Zrfirst 1", "Zrfirst 2"), (1 until rows.adapter!!.itemCount).map { rows.row(it).text(R.id.story_title) })
        submitQuery(search, "Zrsecond")
        // The second query is delivered to the same activity, so the same rows recycler now shows
        // the new results in place of the old ones.
        deliverToTop(search)
        assertEquals("Zrsecond 1", rows.row(1).text(R.id.story_title))

        submitQuery(search, "Abalone")
        deliverToTop(search)
        // "Abalone" matches nothing, so only the header row is left and the empty title becomes
        // visible.
        assertEquals(1, rows.adapter!!.itemCount)
        assertEquals(View.VISIBLE, search.findViewById<View>(R.id.search_stories_empty_title).visibility)
    }

    @Test
    fun searchScreensOpenedWithoutAQueryShowAnEmptyField() {
        signUpWithProfile("Queryless")
        val main = launchApp()
        for (screen in listOf(SearchStoriesActivity::class.java, SearchProfilesActivity::class.java)) {
            // The intent carries no action and no query extra, and the SearchView text must come
            // out empty on both search screens.
            val search = start<Activity>(Intent(main, screen))
            assertEquals("", (views(search.window.decorView) { it is SearchView }.first() as SearchView).query.toString())
        }
    }
}
