/*
 * These tests cover the main screen and the screens it opens, on Robolectric with a file-decoding
 * shadow. They check drawer section switching and the back stack, paging of the home, trending,
 * following and collection feeds, the downloads list and local viewer, the Android 9 status saver
 * and its rewarded-ad gate, the notification centre and push handling, and offline retry states.
 * Each test seeds the shared store (postText, followUser, repo calls awaited with complete or
 * await), then opens the app with openMain and reads rows and extras. The private helpers cover
 * the repeated steps. onAndroid9WithStatuses lowers SDK_INT and restores it in a finally block, so
 * a test must do its saver steps inside that block.
 */
package com.solbeno.whatstory

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.solbeno.whatstory.activities.LocalStoriesSaverActivity
import com.solbeno.whatstory.activities.LocalStoryViewerActivity
import com.solbeno.whatstory.activities.NotificationCenterActivity
import com.solbeno.whatstory.data.cloud.models.LocalStory
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.fragments.VideoPlayer
import com.solbeno.whatstory.services.NotificationService
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.ui.chat.details.container.ChatRoomActivity
import com.solbeno.whatstory.ui.chat.list.ChatsListActivity
import com.solbeno.whatstory.ui.collection.CollectionActivity
import com.solbeno.whatstory.ui.main.container.MainActivity
import com.solbeno.whatstory.ui.main.following.FollowingViewModel
import com.solbeno.whatstory.ui.settings.navigation.SettingsNavActivity
import com.solbeno.whatstory.ui.story.create.StoryCreateActivity
import com.solbeno.whatstory.ui.story.details.StoryDetailsActivity
import com.solbeno.whatstory.ui.user.UserProfileActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Main jobs from the launcher: the shell, the feeds, downloads, the status saver, notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class MainJobsTest {
    @get:Rule
    val appRule = AppRule()

    /** Empties the shared store's stories, so a feed shows only the test's own. */
    private fun clearStories() {
        // One batch collects a delete for every document in "stories". Committing it and awaiting
        // the commit before the test posts anything lets feed counts be exact. With no stories,
        // the batch commits empty.
        val batch = db.batch()
        query("stories").forEach { batch.delete(db.collection("stories").document(it.id)) }
        await(batch.commit())
    }

    /** The signed-in user opens the app (storage allowed): the main screen with its home feed. */
    private fun openMain(): MainActivity {
        // The result is cast to MainActivity because each caller signs in first and expects the
        // launcher to land on the main screen.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return launchApp() as MainActivity
    }

    /** Taps the drawer's section grid item [index] (Home, Trending, Following, Inbox, Collections, Downloads). */
    private fun tapSection(main: MainActivity, index: Int) {
        // Idling after the click lets the fragment transaction commit, so section() sees the new
        // section straight away.
        main.findViewById<RecyclerView>(R.id.nav_recycler).row(index).performClick()
        idle()
    }

    /**
     * The fragment shown in main_nav_fragment is the current section, and its tag names it
     * ("home", "trending", "following", "collections", "saved_stories"). The !! fails the test if
     * no section is shown.
     */
    private fun section(main: MainActivity): Fragment = main.supportFragmentManager.findFragmentById(R.id.main_nav_fragment)!!

    private fun menu(activity: Activity, toolbar: Int) = activity.findViewById<Toolbar>(toolbar).menu

    private fun setOnline(online: Boolean) {
        // Online installs a connected Wi-Fi NetworkInfo. Offline sets the active network to null,
        // which is what the screens read as having no connection.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(if (online) org.robolectric.shadows.ShadowNetworkInfo.newInstance(
            android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            android.net.NetworkInfo.State.CONNECTED) else null)
    }

    @Test
    fun mainShellShowsTheUserAndSwitchesSections() {
        // signUpWithProfile returns the new user's id, which is used for the upload, the field
        // update and the profile-screen check.
        val uid = signUpWithProfile("mfshellman")
        // One text story and one image story give the counts of 1 and 1 that the drawer header
        // shows below.
        postText("shell story")
        complete { repo.postImageStory(repo.getStoryDocument(), "shell picture", "", "png", 2, "misc", "link", 10L, it) }
        // The user's picture, uploaded and dated as the profile screens do.
        val picture = File(app.cacheDir, "me.png").apply { writeBytes(png(40, 30)) }
        // The upload is stored under the uid. setUserFields then sets img_date and img_ext so that
        // the avatar can be loaded.
        complete { inject<StorageManager>().uploadFile(Uri.fromFile(picture), uid, 0, null, it) }
        setUserFields(uid, mapOf("img_date" to java.util.Date(), "img_ext" to "png"))
        val main = openMain()
        assertEquals("Mfshellman Tester", main.text(R.id.nav_username))
        assertEquals("mfshellman@example.com", main.text(R.id.nav_contact))
        assertEquals("1", main.text(R.id.texts_number))
        assertEquals("1", main.text(R.id.media_number))
        val avatar = main.findViewById<ImageView>(R.id.avatar_img)
        // The avatar loads asynchronously. The test waits until it is a bitmap that did not come
        // from the default profile resource.
        assertTrue(idleUntil { avatar.drawable is android.graphics.drawable.BitmapDrawable && shadowOf(avatar.drawable).createdFromResId != R.drawable.def_profile_pic })
        avatar.performClick()
        assertEquals(uid, follow<UserProfileActivity>(main).intent.getStringExtra("user_id"))

        // Trending, Following, Collections, Downloads, then Trending again: its older entry leaves the back stack.
        assertEquals("home", section(main).tag)
        // Drawer index 1 is trending, 2 following, 4 collections and 5 saved_stories. Index 3
        // (Inbox) starts an activity instead and is tested below.
        for ((index, tag) in listOf(1 to "trending", 2 to "following", 4 to "collections", 5 to "saved_stories", 1 to "trending")) {
            tapSection(main, index)
            assertEquals(tag, section(main).tag)
        }
        // Because the second trending visit drops the first from the back stack, going back passes
        // through saved_stories, collections, following and home, and trending is not revisited.
        for (tag in listOf("saved_stories", "collections", "following", "home")) {
            main.onBackPressed()
            idle()
            assertEquals(tag, section(main).tag)
        }

        // Inbox does not swap the section fragment; it starts the chats list activity.
        tapSection(main, 3)
        assertEquals(ChatsListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.main_nav_settings_btn).performClick()
        assertEquals(SettingsNavActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        menu(main, R.id.main_toolbar).performIdentifierAction(R.id.view_notifications, 0)
        assertEquals(NotificationCenterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // Back from the home section finishes the main activity instead of popping anything.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun homeFeedPagesRefreshesAndOpensStories() {
        // The feed is cleared first so that the item counts depend only on the stories posted
        // here.
        clearStories()
        val uid = signUpWithProfile("mfhomeowner")
        for (i in 1..7) postText("home story $i")
        val main = openMain()
        val home = section(main).requireView()
        val list = home.findViewById<RecyclerView>(R.id.stories_recycler)
        // Titles, the popular row and the first 5 recommended stories.
        assertEquals(3 + 5, list.adapter!!.itemCount)
        assertEquals(listOf("Most popular"), texts(list.row(0)))
        val popular = list.row(1).findViewById<RecyclerView>(R.id.popular_stories_recycler)
        assertEquals(5, popular.adapter!!.itemCount)
        assertEquals(listOf("Recommended"), texts(list.row(2)))
        // The popular row pages horizontally by itself: it shows 5 stories, then 7 once scrolled
        // to its end.
        scrollToEnd(popular)
        assertEquals(7, popular.adapter!!.itemCount)
        // Scrolling the outer list loads the second page, which brings it to 3 + 7 with all seven
        // stories.
        scrollToEnd(list)
        assertEquals(3 + 7, list.adapter!!.itemCount)

        postText("home story 8")
        pull(home.findViewById(R.id.home_refresh_stories_layout))
        // A pull-to-refresh goes back to the first page only. With 8 stories stored, it still
        // shows 3 + 5, and scrolling to the end brings all 8.
        assertEquals(3 + 5, list.adapter!!.itemCount)
        scrollToEnd(list)
        assertEquals(3 + 8, list.adapter!!.itemCount)

        // Row 3 is the first recommended story, just after the three header rows.
        val shown = list.row(3).findViewById<TextView>(R.id.story_content).text.toString()
        assertTrue(shown.startsWith("home story"))
        list.row(3).click(R.id.story_thumbnail)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(StoryDetailsActivity::class.java.name, opened.component!!.className)
        // The details screen receives the tapped story as a TextStory extra whose content matches
        // the row.
        assertEquals(shown, opened.getParcelableExtra<TextStory>("story")!!.content)
        list.row(3).findViewById<View>(R.id.story_user_img).performClick()
        // Every story here was posted by this user, so tapping the author picture opens the user's
        // own profile.
        assertEquals(uid, shadowOf(main).nextStartedActivity.getStringExtra("user_id"))
        home.click(R.id.create_new_story)
        assertEquals(StoryCreateActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** The story contents a stories list shows from [from] on, scrolling through it. */
    private fun storyContents(list: RecyclerView, from: Int): List<String> =
        (from until list.adapter!!.itemCount).map { list.row(it).findViewById<TextView>(R.id.story_content).text.toString() }

    @Test
    fun trendingOrdersByThePeriodsScore() {
        // The store is cleared so that only the seven scored stories take part in the ranking.
        clearStories()
        signUpWithProfile("mftrender")
        val ids = (1..7).map { postText("trend $it") }
        // The back end keeps each period's score; here trend 1..7 lead the day in turn, and the month backwards.
        ids.forEachIndexed { i, id ->
            await(db.document("stories/$id").update(mapOf("da_s" to 10 - i, "mon_s" to i, "score" to (i * 3) % 7)))
        }
        // For trend k (i = k-1), da_s = 10-i, mon_s = i and score = (i*3)%7. So the scores of
        // trend 1..7 are 0, 3, 6, 2, 5, 1, 4.
        val main = openMain()
        tapSection(main, 1)
        val list = section(main).requireView().findViewById<RecyclerView>(R.id.trending_recycler)
        // The trending list opens on "This month", ranked by mon_s in descending order: trend 7
        // down to 3 on the first page of five.
        assertEquals(listOf("This month"), texts(list.row(0)))
        assertEquals((7 downTo 3).map { "trend $it" }, storyContents(list, 1))
        scrollToEnd(list)
        assertEquals((7 downTo 1).map { "trend $it" }, storyContents(list, 1))

        val spinner = list.row(0).findViewById<Spinner>(R.id.trending_spinner)
        // Spinner entry 0 ranks by da_s (10 down to 4), so trend 1..5 head the list.
        spinner.setSelection(0)
        idle()
        assertEquals((1..5).map { "trend $it" }, storyContents(list, 1))
        // Spinner entry 4 ranks by score. The descending scores 6, 5, 4, 3, 2 belong to trend 3,
        // 5, 7, 2 and 4, in that order.
        spinner.setSelection(4)
        idle()
        assertEquals(listOf(3, 5, 7, 2, 4).map { "trend $it" }, storyContents(list, 1))
    }

    @Test
    fun followingFeedShowsTheStoriesOfUpToTenPickedUsers() {
        // followeda..followedk each post a story, in that order; the list shows the latest follow first.
        val users = ('a'..'k').map { c -> signUpWithProfile("mffollowed$c").also { postText("by mffollowed$c") } }
        // The follower signs up last, so it is the signed-in user when the follows are made and
        // the app opens.
        signUpWithProfile("mffollower")
        // The users are followed from k back to a, so a is the latest follow and takes row 0.
        users.reversed().forEach(::followUser)
        val main = openMain()
        tapSection(main, 2)
        val view = section(main).requireView()
        val people = view.findViewById<RecyclerView>(R.id.following_users_recycler)
        val stories = view.findViewById<RecyclerView>(R.id.following_recycler)
        // All eleven followed users are listed, even though at most ten can be picked.
        assertEquals(11, people.adapter!!.itemCount)
        assertEquals(listOf("Mffolloweda Tester"), texts(people.row(0)))
        // The first 10 are picked: a..j, whose latest stories come first.
        assertEquals(('j' downTo 'f').map { "by mffollowed$it" }, storyContents(stories, 1))

        // Row 10 is user k. Picking an eleventh user exceeds the limit and shows the warning
        // dialog instead of loading stories.
        people.row(10).performClick()
        idle()
        val notice = main.supportFragmentManager.findFragmentByTag("stories_warning_dialog")!!
        assertTrue(texts(notice.requireView()).contains(app.getString(R.string.following_select_limit_content)))

        // Unpicking a and then picking k keeps ten picks, b..k. After the refresh, the first page
        // shows k down to g.
        people.row(0).performClick()
        people.row(10).performClick()
        view.click(R.id.following_refresh_stories)
        assertEquals(('k' downTo 'g').map { "by mffollowed$it" }, storyContents(stories, 1))
        // Recreated, the feed shows its pages again without counting them twice (the count times its ads).
        fun pages(main: MainActivity) = ViewModelProvider(section(main))[FollowingViewModel::class.java].getCurrentPage()
        // The view model's page counter is read before recreation so it can be compared with the
        // counter afterwards.
        val loaded = pages(main)
        val again = recreate(main)
        // After recreation, the list holds the stories of all ten picked users, k down to b, while
        // the page counter keeps its earlier value.
        assertEquals(('k' downTo 'b').map { "by mffollowed$it" }, storyContents(section(again).requireView().findViewById(R.id.following_recycler), 1))
        assertEquals(loaded, pages(again))
    }

    @Test
    fun recreatedHomeAndTrendingFeedsBringTheirSecondPageWithoutAnAd() {
        // The store is cleared so that exactly ten stories exist. Each one's mon_s equals its
        // number, so "again 10" ranks highest for the month.
        clearStories()
        signUpWithProfile("mfrecreator")
        (1..10).forEach { await(db.document("stories/${postText("again $it")}").update(mapOf("mon_s" to it))) }
        // The activity is recreated right after it opens, so the second page is loaded by the
        // recreated screen.
        var main = recreate(openMain())
        var list = section(main).requireView().findViewById<RecyclerView>(R.id.stories_recycler)
        scrollToEnd(list)
        // 3 header rows + 10 stories leaves no room for any extra inserted row after the second
        // page loads.
        assertEquals(3 + 10, list.adapter!!.itemCount)
        tapSection(main, 1)
        main = recreate(main)
        list = section(main).requireView().findViewById(R.id.trending_recycler)
        scrollToEnd(list)
        // After recreation, trending still ranks by month and pages through all ten stories, again
        // 10 down to 1.
        assertEquals((10 downTo 1).map { "again $it" }, storyContents(list, 1))
    }

    @Test
    fun collectionsListOpensACollectionsStories() {
        signUpWithProfile("mfcollector")
        // The back end's collections.
        await(db.collection("stories_collections").document("proverbs").set(mapOf("code" to 2, "en" to "Proverbs", "ar" to "أمثال")))
        await(db.collection("stories_collections").document("riddles").set(mapOf("code" to 3, "en" to "Riddles", "ar" to "ألغاز")))
        // The proverbs collection gets six stories, one more than a page, and the riddles
        // collection gets one.
        for (i in 1..6) postText("proverb $i", "proverbs")
        postText("a riddle", "riddles")
        val main = openMain()
        tapSection(main, 4)
        val collections = section(main).requireView().findViewById<RecyclerView>(R.id.coll_list_recycler)
        val titles = (0 until collections.adapter!!.itemCount).map { texts(collections.row(it)) }
        // The Proverbs row is found by its title instead of its position, because the shared store
        // may hold other collections and their order is not asserted.
        val proverbs = titles.indexOf(listOf("Proverbs"))
        assertTrue(titles.contains(listOf("Riddles")))
        collections.row(proverbs).performClick()
        idle()
        val screen = follow<CollectionActivity>(main)
        assertEquals("Proverbs", screen.text(R.id.coll_title))
        val list = screen.findViewById<RecyclerView>(R.id.collection_recycler)
        // One title row plus the first page of five proverbs.
        assertEquals(1 + 5, list.adapter!!.itemCount)
        scrollToEnd(list)
        // The stories are sorted before comparing, because their order in the collection is not
        // asserted.
        assertEquals((1..6).map { "proverb $it" }, storyContents(list, 1).sorted())
        pull(screen.findViewById(R.id.collection_refresh_layout))
        // Refreshing goes back to the title plus the first page.
        assertEquals(1 + 5, list.adapter!!.itemCount)
    }

    /** An image story downloaded into the media store, the way the story screen saves one. */
    private fun downloadImage(name: String) {
        // The bytes are written to the cache first; the content provider then copies the file into
        // the media store under the images download folder.
        val image = File(app.cacheDir, "img.png").apply { writeBytes(png(40, 30)) }
        inject<FlamesCloudContentProvider>().insertImageFileAtLocation(name, "Pictures/FlamesCloud/Stories", image)
    }

    /** Stories the user downloaded earlier: an image and a video. */
    private fun downloaded(): List<String> {
        // The media store is reset before the two downloads are inserted, so the downloads list
        // shows only these two.
        mediaStore()
        downloadImage("sunset.png")
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(100) { it.toByte() }) }
        // Videos go to the Movies folder, while images go to Pictures.
        inject<FlamesCloudContentProvider>().insertVideoFileAtLocation("waves.mp4", "Movies/FlamesCloud/Stories", video)
        return listOf("sunset.png", "waves.mp4")
    }

    private fun openDownloads(main: MainActivity): RecyclerView {
        tapSection(main, 5)
        val list = section(main).requireView().findViewById<RecyclerView>(R.id.downloaded_stories_recycler)
        // check throws if the list never gets an adapter, so the caller never receives an empty,
        // unloaded list.
        check(idleUntil { list.adapter != null })
        return list
    }

    @Test
    fun downloadsListOpensSharesAndSwipesAway() {
        signUpWithProfile("mfdownloader")
        val names = downloaded()
        val main = openMain()
        val list = openDownloads(main)
        assertEquals(listOf("Downloads"), texts(list.row(0)))
        // Row 0 is the "Downloads" header and rows 1-2 hold the two files. Their order is not
        // asserted, so they are compared as a set.
        assertEquals(names.toSet(), (1..2).map { texts(list.row(it))[0] }.toSet())

        rowShowing(list, "sunset.png").click(R.id.saved_share_story)
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        // The shared stream must yield exactly the PNG bytes written to the cache, so the share
        // sends the stored file itself.
        assertTrue(png(40, 30).contentEquals(app.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.readBytes()))

        // Swiping the row away also deletes its file. Afterwards the list holds the header and the
        // video, and the image is gone from storage.
        swipe(list, rowShowing(list, "sunset.png"))
        assertTrue(idleUntil { list.adapter!!.itemCount == 2 })
        assertEquals(listOf("waves.mp4"), texts(list.row(1)).take(1))
        assertFalse(sdcard("Pictures/FlamesCloud/Stories/sunset.png").exists())
        downloadImage("dawn.png")
        // A file inserted after the list loaded appears only after a pull-to-refresh, giving
        // header + 2 rows.
        pull(section(main).requireView().findViewById(R.id.downloaded_refresh_layout))
        assertTrue(idleUntil { list.adapter!!.itemCount == 3 })
    }

    @Test
    fun localStoryViewerZoomsAnImageAndPlaysAVideo() {
        signUpWithProfile("mfviewer")
        downloaded()
        val main = openMain()
        val list = openDownloads(main)
        rowShowing(list, "sunset.png").click(R.id.saved_story_card_thumbnail)
        val imageScreen = follow<LocalStoryViewerActivity>(main)
        val image = imageScreen.findViewById<ImageView>(R.id.local_img_container)
        assertEquals(View.VISIBLE, image.visibility)
        assertEquals(40, image.drawable.intrinsicWidth)
        // The scale of the image as first fitted to the view, used as the baseline for the zoom.
        val fitted = scale(image.imageMatrix)
        var time = SystemClock.uptimeMillis()
        // Two DOWN/UP pairs at the same point, 60 ms apart, form a double tap. The view then zooms
        // to 2.5 times the fitted scale, compared within 0.01.
        repeat(2) {
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                image.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, 100f, 0))
                time += 60
            }
        }
        idle()
        assertEquals(fitted * 2.5f, scale(image.imageMatrix), 0.01f)

        // A video opens in the same viewer activity, which shows it in a VideoPlayer fragment
        // inside local_video_container.
        rowShowing(list, "waves.mp4").click(R.id.saved_open_story)
        val videoScreen = follow<LocalStoryViewerActivity>(main)
        assertEquals(View.VISIBLE, videoScreen.findViewById<View>(R.id.local_video_container).visibility)
        assertTrue(videoScreen.supportFragmentManager.findFragmentById(R.id.local_video_container) is VideoPlayer)
    }

    /** Statuses the messaging app left in its status folder; the device runs Android 9, where the saver is offered. */
    private fun <T> onAndroid9WithStatuses(run: () -> T): T {
        mediaStore()
        // The statuses folder lives on the emulated sdcard. The media store is reset first so no
        // earlier downloads show.
        val statuses = sdcard("WhatsApp/Media/.Statuses").apply { mkdirs() }
        // The modified times order the rows newest first: morning.jpg (2,000,000) in row 1, then
        // dance.mp4 (1,000,000) in row 2.
        File(statuses, "morning.jpg").apply { writeBytes(png(40, 30)); setLastModified(2_000_000) }
        File(statuses, "dance.mp4").apply { writeBytes(ByteArray(64) { 1 }); setLastModified(1_000_000) }
        // The .nomedia marker is not listed as a status.
        File(statuses, ".nomedia").createNewFile()
        // SDK_INT is set to 28 for the block and restored to 35 in finally, so a failing block
        // does not leave later tests on 28.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            return run()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    private fun openStatusSaver(main: MainActivity): LocalStoriesSaverActivity {
        tapSection(main, 5)
        // The saver button is found by its label text; first() throws if no view shows that text.
        val button = views(section(main).requireView()) { it is TextView && it.text.toString() == app.getString(R.string.lbl_status_saver) }.first()
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        idle()
        // follow takes its activity type from the declared return type.
        return follow(main)
    }

    @Test
    fun statusSaverListsViewsAndSavesStatuses() = onAndroid9WithStatuses {
        signUpWithProfile("mfsaver")
        // A status that is no picture (the device decodes no such data) shows an empty thumbnail.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        // torn.jpg is the oldest status (500,000), so it lands in row 3.
        sdcard("WhatsApp/Media/.Statuses/torn.jpg").apply { writeBytes(ByteArray(64) { 1 }); setLastModified(500_000) }
        val saver = openStatusSaver(openMain())
        val list = saver.findViewById<RecyclerView>(R.id.local_stories_recycler)
        // The header plus morning.jpg, dance.mp4 and torn.jpg. The info notice for an empty folder
        // stays hidden.
        assertEquals(1 + 3, list.adapter!!.itemCount)
        assertNull((list.row(3).findViewById<ImageView>(R.id.local_story_thumbnail).drawable as BitmapDrawable).bitmap)
        assertEquals(View.GONE, saver.findViewById<View>(R.id.info_no_local_stories).visibility)

        list.row(1).findViewById<View>(R.id.local_view_story).performClick()
        val viewed = shadowOf(saver).nextStartedActivity
        assertEquals(LocalStoryViewerActivity::class.java.name, viewed.component!!.className)
        // The viewer receives the row's status as a LocalStory extra; row 1 is the image
        // morning.jpg.
        assertEquals(2, viewed.getParcelableExtra<LocalStory>("local_story")!!.type)

        list.row(1).findViewById<View>(R.id.local_download_story).performClick()
        // The toast names the target path: images are saved under Pictures, videos under Movies.
        assertEquals("Saved to Pictures/FlamesCloud/Stories/morning.jpg", ShadowToast.getTextOfLatestToast())
        list.row(2).findViewById<View>(R.id.local_download_story).performClick()
        assertEquals("Saved to Movies/FlamesCloud/Stories/dance.mp4", ShadowToast.getTextOfLatestToast())
        // The saved image has the status's exact bytes, and the saved video has all 64 bytes, so
        // both are copied whole.
        assertTrue(png(40, 30).contentEquals(sdcard("Pictures/FlamesCloud/Stories/morning.jpg").readBytes()))
        assertEquals(64L, sdcard("Movies/FlamesCloud/Stories/dance.mp4").length())
    }

    @Test
    fun notificationCentreListsPagesOpensAndKeepsReadMarks() {
        val me = signUpWithProfile("mfnoticed")
        val story = postText("my notable story")
        // Eleven fans each follow the user. With one comment, one reaction and one message, that
        // makes 14 notifications, of which the first page shows 10.
        val fans = ('a'..'k').map { c ->
            signUpWithProfile("mffan$c").also { followUser(me) }
        }
        signUpWithProfile("mfcommenter")
        complete { repo.postComment(story, me, "nice one", it) }
        signUpWithProfile("mfreactor")
        complete { repo.reactOnStory(story, me, 2, it) }
        val messenger = signUpWithProfile("mfmessenger")
        complete { repo.sendMessage(me, "hi there", true, true, it) }
        // The user signs back in so the notification centre belongs to the user being notified.
        signIn("mfnoticed")
        val main = openMain()
        menu(main, R.id.main_toolbar).performIdentifierAction(R.id.view_notifications, 0)
        val centre = follow<NotificationCenterActivity>(main)
        val list = centre.findViewById<RecyclerView>(R.id.notifications_recycler)
        assertEquals(10, list.adapter!!.itemCount)
        // Newest first: the message, then the reaction, then the comment, then the last fan's
        // follow.
        assertEquals(listOf("Mfmessenger Tester", "sent you a message"), texts(list.row(0)).take(2))
        assertEquals(listOf("Mfreactor Tester", "reacted to your story", "my notable story"), texts(list.row(1)).take(3))
        assertEquals(listOf("Mfcommenter Tester", "commented on your story", "my notable story"), texts(list.row(2)).take(3))
        assertEquals(listOf("Mffank Tester", "started following you"), texts(list.row(3)).take(2))
        scrollToEnd(list)
        assertEquals(14, list.adapter!!.itemCount)

        // Each of the first four rows starts as unread. Tapping one hides its badge and starts the
        // screen that matches its kind.
        val opened = (0..3).map { i ->
            assertEquals(View.VISIBLE, list.row(i).findViewById<View>(R.id.new_notification).visibility)
            list.row(i).performClick()
            idle()
            assertEquals(View.GONE, list.row(i).findViewById<View>(R.id.new_notification).visibility)
            shadowOf(centre).nextStartedActivity
        }
        assertEquals(ChatRoomActivity::class.java.name, opened[0].component!!.className)
        assertEquals(messenger, opened[0].getParcelableExtra<User>("other")!!.id)
        for (i in 1..2) {
            assertEquals(StoryDetailsActivity::class.java.name, opened[i].component!!.className)
            assertEquals("my notable story", opened[i].getParcelableExtra<TextStory>("story")!!.content)
        }
        assertEquals(UserProfileActivity::class.java.name, opened[3].component!!.className)
        // Row 3 is the latest follow, from fan k, the last in fans.
        assertEquals(fans.last(), opened[3].getStringExtra("user_id"))

        // Dismiss marks a notification read and opens nothing; the avatar opens its user.
        list.row(4).click(R.id.action_refuse_btn)
        assertNull(shadowOf(centre).nextStartedActivity)
        list.row(4).findViewById<View>(R.id.not_user_img).performClick()
        assertEquals(fans[fans.size - 2], shadowOf(centre).nextStartedActivity.getStringExtra("user_id"))
        val stored = query("users/$me/notifications")
        // Five stored notifications carry an "open" field: the four tapped and the one dismissed.
        assertEquals(5, stored.count { it.get("open") != null })

        // The refresh reloads the first page of 10 from the store, so the read marks persist: rows
        // 0-4 have no badge and row 5 is still unread.
        pull(centre.findViewById(R.id.refresh_notifications))
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE),
            (0..5).map { list.row(it).findViewById<View>(R.id.new_notification).visibility })
        // A follow arriving while the list is open shows on top, live.
        signUpWithProfile("mflatecomer")
        followUser(me)
        // The live arrival takes row 0 while the item count stays at 10.
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(listOf("Mflatecomer Tester", "started following you"), texts(list.row(0)).take(2))

        // The centre's toolbar also opens the chats list.
        menu(centre, R.id.notification_toolbar).performIdentifierAction(R.id.cen_chats, 0)
        assertEquals(ChatsListActivity::class.java.name, shadowOf(centre).nextStartedActivity.component!!.className)
    }

    @Test
    fun notificationCentreEmptyNoticeMakesWayForTheFirstNotification() {
        val me = signUpWithProfile("mfnewcomer")
        val main = openMain()
        menu(main, R.id.main_toolbar).performIdentifierAction(R.id.view_notifications, 0)
        val centre = follow<NotificationCenterActivity>(main)
        // A new user has no notifications, so the notice shows the empty text.
        assertEquals(app.getString(R.string.have_no_notifications), centre.text(R.id.not_error_occurred_content))
        signUpWithProfile("mffirstfan")
        followUser(me)
        idle()
        // The first follow arrives while the centre is open: the list gains one row and the empty
        // notice hides.
        assertEquals(1, centre.findViewById<RecyclerView>(R.id.notifications_recycler).adapter!!.itemCount)
        assertEquals(View.GONE, centre.findViewById<View>(R.id.not_error_occurred_content).visibility)
    }

    /** The back end's push: [screen] is the click_action's last part, the screen a tap opens (README). */
    private fun push(service: NotificationService, title: String, screen: String, data: Map<String, String>) {
        // The bundle uses the keys RemoteMessage reads for a notification message. "gcm.n.e" set
        // to "1" marks it as one, and the gcm.n.* entries supply the title, body and click action.
        val message = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", "$title body")
            // The click action is OPEN_ followed by the screen name. Taps are later resolved
            // against the manifest's intent filters by this action.
            putString("gcm.n.click_action", "com.solbeno.whatstory.OPEN_$screen")
            data.forEach { (key, value) -> putString(key, value) }
        }
        // Idling lets any work the service queued finish before notifications are read.
        service.onMessageReceived(RemoteMessage(message))
        idle()
    }

    @Test
    fun pushNotificationsStoreTheTokenAndCarryWhatTheirScreenReads() {
        val me = signUpWithProfile("mfpushed")
        val storyId = postText("pushed story")
        val sender = signUpWithProfile("mfpusher")
        complete { repo.sendMessage(me, "ping", true, true, it) }
        signIn("mfpushed")
        val service = Robolectric.buildService(NotificationService::class.java).create().get()
        // A new token is stored in the signed-in user's document under "ut".
        service.onNewToken("token-123")
        idle()
        assertEquals("token-123", userDoc(me).getString("ut"))

        val messages = query("users/$sender/chat_room/$me/messages")
        // single() fails unless the message sent above is the only message in the room.
        val messagePath = "users/$sender/chat_room/$me/messages/${messages.single().id}"
        // The sender is passed as JSON in the data map; the screens read the names from it.
        val user = """{"id":"$sender","f_name":"Mfpusher","l_name":"Tester"}"""
        push(service, "Follow", "PROFILE", mapOf("notif_type" to "f", "user_id" to sender))
        push(service, "Reaction", "STORY", mapOf("notif_type" to "r", "story_type" to "1", "user" to user,
            "story" to """{"id":"$storyId","type":1,"content":"pushed story","_id":"$me"}"""))
        push(service, "Conversation", "CHAT", mapOf("notif_type" to "m", "other" to user))
        push(service, "Message", "CHAT", mapOf("notif_type" to "n", "other" to user, "msg_path" to messagePath))
        // The message is marked seen before the same push is sent again.
        await(db.document(messagePath).update(mapOf("seen" to java.util.Date())))
        push(service, "Seen message", "CHAT", mapOf("notif_type" to "n", "other" to user, "msg_path" to messagePath))

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .associate { it.extras.getString("android.title") to shadowOf(it.contentIntent).savedIntent }
        // "Seen message" is missing: a push about a message already seen posts no notification.
        assertEquals(setOf("Follow", "Reaction", "Conversation", "Message"), posted.keys)
        // A tap: the system resolves the content intent to the screen whose filter names its action.
        fun tap(title: String): Activity {
            val screen = app.packageManager.resolveActivity(posted[title]!!, 0)!!.activityInfo
            return start(Intent(posted[title]!!).setClassName(screen.packageName, screen.name))
        }
        val profile = tap("Follow")
        assertTrue(profile is UserProfileActivity)
        // The profile screen loads asynchronously, so the test waits for the sender's name.
        assertTrue(idleUntil { profile.text(R.id.user_profile_name) == "Mfpusher Tester" })
        val story = tap("Reaction")
        assertTrue(story is StoryDetailsActivity)
        // The story screen shows the content that came in the push's story JSON.
        assertEquals("pushed story", story.text(R.id.text_container))
        for (chat in listOf("Conversation", "Message")) {
            val room = tap(chat)
            assertTrue(room is ChatRoomActivity)
            assertEquals("Mfpusher Tester", room.text(R.id.chat_room_cur_user_name))
        }
    }

    /**
     * Returns the horizontal scale factor from the matrix's nine values.
     */
    private fun scale(matrix: Matrix) = FloatArray(9).also(matrix::getValues)[Matrix.MSCALE_X]

    /** An ad server that fills: the user watches the ad and may earn its reward. */
    private class FilledRewardedAd : com.google.android.gms.ads.rewarded.RewardedAd() {
        /**
         * The callback is kept so that show can report the ad as shown, as a real ad would.
         */
        private var callback: com.google.android.gms.ads.FullScreenContentCallback? = null
        var reward: com.google.android.gms.ads.OnUserEarnedRewardListener? = null
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: com.google.android.gms.ads.FullScreenContentCallback?) {
            this.callback = callback
        }
        /**
         * show records the reward listener without calling it. The test grants the reward later,
         * so the save waits until then.
         */
        override fun show(activity: Activity, listener: com.google.android.gms.ads.OnUserEarnedRewardListener) {
            reward = listener
            callback?.onAdShowedFullScreenContent()
        }
    }

    @Test
    fun statusSaverAsksForARewardedAdOnEveryFourthSave() = onAndroid9WithStatuses {
        signUpWithProfile("mfadwatcher")
        val saver = openStatusSaver(openMain())
        val save = saver.findViewById<RecyclerView>(R.id.local_stories_recycler).row(1).findViewById<View>(R.id.local_download_story)
        val saved = "Saved to Pictures/FlamesCloud/Stories/morning.jpg"
        // Saves 1-3 are free; with no ad to show, the 4th goes ahead too.
        repeat(4) {
            // Toasts are reset on every pass so that each check sees only the toast from that
            // save.
            ShadowToast.reset()
            save.performClick()
            assertEquals(saved, ShadowToast.getTextOfLatestToast())
        }
        // Saves 5-7 are free again; the 8th waits for a filled ad's reward.
        repeat(3) { save.performClick() }
        val ad = FilledRewardedAd()
        // The ad is put into the saver's private rewardedAd field, so the eighth save finds an ad
        // to show.
        ReflectionHelpers.setField(saver, "rewardedAd", ad)
        ShadowToast.reset()
        save.performClick()
        idle()
        // show was called and no toast has appeared yet: the save is held until the reward.
        assertNotNull(ad.reward)
        assertEquals(0, ShadowToast.shownToastCount())
        // Granting the reward lets the held save go ahead, and its toast appears.
        ad.reward!!.onUserEarnedReward(object : com.google.android.gms.ads.rewarded.RewardItem {})
        assertEquals(saved, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun removedLocalFilesAreReportedInsteadOfOpened() {
        signUpWithProfile("mfremover")
        onAndroid9WithStatuses {
            val saver = openStatusSaver(openMain())
            // The status file is deleted after the list has loaded, so the row still shows it.
            sdcard("WhatsApp/Media/.Statuses/morning.jpg").delete()
            val status = saver.findViewById<RecyclerView>(R.id.local_stories_recycler).row(1)
            // Viewing and saving both report that the file is gone by toast, and no activity is
            // started.
            status.findViewById<View>(R.id.local_view_story).performClick()
            assertEquals(app.getString(R.string.open_removed_story_error_msg), ShadowToast.getTextOfLatestToast())
            status.findViewById<View>(R.id.local_download_story).performClick()
            assertEquals(app.getString(R.string.save_removed_story_error_msg), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(saver).nextStartedActivity)
        }
        // This download is made after the block has restored SDK_INT.
        downloadImage("gone.png")
        val main = openMain()
        val list = openDownloads(main)
        sdcard("Pictures/FlamesCloud/Stories/gone.png").delete()
        val download = rowShowing(list, "gone.png")
        // Opening and sharing a download whose file was deleted each give their own toast and
        // start nothing.
        download.click(R.id.saved_open_story)
        assertEquals(app.getString(R.string.open_removed_story_error_msg), ShadowToast.getTextOfLatestToast())
        download.click(R.id.saved_share_story)
        assertEquals(app.getString(R.string.share_removed_story_error_msg), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun offlineCollectionsAndNotificationsOfferRetry() {
        signUpWithProfile("mfunplugged")
        val main = openMain()
        // The connection drops after the main screen has opened, so only the sections opened later
        // see it.
        setOnline(false)
        tapSection(main, 4)
        val collections = section(main).requireView()
        assertEquals(app.getString(R.string.gen_device_offline_state_title), collections.text(R.id.collection_error_title))
        // A retry while still offline shows the network message dialog instead of loading.
        collections.click(R.id.collection_error_retry_btn)
        assertNotNull(main.supportFragmentManager.findFragmentByTag("coll_network_msg"))
        menu(main, R.id.main_toolbar).performIdentifierAction(R.id.view_notifications, 0)
        val centre = follow<NotificationCenterActivity>(main)
        // The notification centre shows the no-connection text in the same view it uses for the
        // empty notice.
        assertEquals(app.getString(R.string.error_no_connection), centre.text(R.id.not_error_occurred_content))

        setOnline(true)
        // Once back online, each retry hides its button. The centre then shows the empty notice,
        // because this user has no notifications.
        collections.click(R.id.collection_error_retry_btn)
        assertEquals(View.GONE, collections.findViewById<View>(R.id.collection_error_retry_btn).visibility)
        centre.click(R.id.not_retry_btn)
        assertEquals(View.GONE, centre.findViewById<View>(R.id.not_retry_btn).visibility)
        assertEquals(app.getString(R.string.have_no_notifications), centre.text(R.id.not_error_occurred_content))
    }

    @Test
    fun homeFeedOfflineShowsRetry() {
        signUpWithProfile("mfoffliner")
        postText("offline story")
        // Offline before launch: the home feed shows its offline container and hides the refresh
        // layout.
        setOnline(false)
        val main = openMain()
        val home = section(main).requireView()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.home_offline_container).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.home_refresh_stories_layout).visibility)
        home.click(R.id.home_retry_btn)
        // Retrying while offline shows the warning dialog and leaves the list without an adapter.
        assertNotNull(main.supportFragmentManager.findFragmentByTag("stories_warning_dialog"))
        assertNull(home.findViewById<RecyclerView>(R.id.stories_recycler).adapter)

        setOnline(true)
        home.click(R.id.home_retry_btn)
        assertEquals(View.GONE, home.findViewById<View>(R.id.home_offline_container).visibility)
        // Only "more than 3" can be checked. The store is not cleared here, so stories from other
        // tests may add to the 3 header rows.
        assertTrue(home.findViewById<RecyclerView>(R.id.stories_recycler).adapter!!.itemCount > 3)
    }
}
