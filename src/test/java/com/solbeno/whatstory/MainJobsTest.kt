package com.solbeno.whatstory

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.solbeno.whatstory.activities.LocalStoriesSaverActivity
import com.solbeno.whatstory.activities.LocalStoryViewerActivity
import com.solbeno.whatstory.activities.NotificationCenterActivity
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.cloud.models.LocalStory
import com.solbeno.whatstory.data.cloud.models.TextStory
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.fragments.VideoPlayer
import com.solbeno.whatstory.services.NotificationService
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.ui.chat.details.container.ChatRoomActivity
import com.solbeno.whatstory.ui.chat.list.ChatsListActivity
import com.solbeno.whatstory.ui.collection.CollectionActivity
import com.solbeno.whatstory.ui.main.container.MainActivity
import com.solbeno.whatstory.ui.settings.navigation.SettingsNavActivity
import com.solbeno.whatstory.ui.story.create.StoryCreateActivity
import com.solbeno.whatstory.ui.story.details.StoryDetailsActivity
import com.solbeno.whatstory.ui.user.UserProfileActivity
import java.io.ByteArrayOutputStream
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

/** Main jobs from the launcher: the shell, the feeds, downloads, the status saver, notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class MainJobsTest {
    @get:Rule
    val appRule = AppRule()

    private val repo get() = inject<FlamesCloudRepository>()
    private val store get() = FirebaseFirestore.getInstance()

    private fun <T> await(task: Task<T>): T = task.also { idleUntil { it.isComplete } }.result

    /** Runs a call that reports through a task listener, until it has succeeded. */
    private fun complete(call: ((Task<*>) -> Unit) -> Unit) {
        var done = false
        call { done = it.isSuccessful }
        check(idleUntil { done })
    }

    /** Posts a text story as the signed-in user, as the story-creation screen does; returns its id. */
    private fun postText(content: String, collection: String = "misc"): String {
        val doc = repo.getStoryDocument()
        complete { repo.postTextStory(doc, content, 2, collection, "link", content.length, it) }
        return doc.id
    }

    /** Empties the shared store's stories, so a feed shows only the test's own. */
    private fun clearStories() {
        val batch = store.batch()
        await(store.collection("stories").get()).documents.forEach { batch.delete(store.collection("stories").document(it.id)) }
        await(batch.commit())
    }

    private fun signIn(name: String) = complete { inject<AuthManager>().signInEmailAndPass("$name@example.com", "secret1", it) }

    private fun followUser(uid: String) = complete { repo.followUser(uid, Follow(), it) }

    private fun grantStorage() =
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** The signed-in user opens the app: the main screen with its home feed. */
    private fun openMain(): MainActivity {
        grantStorage()
        return launchApp() as MainActivity
    }

    /** Taps the drawer's section grid item [index] (Home, Trending, Following, Inbox, Collections, Downloads). */
    private fun tapSection(main: MainActivity, index: Int) {
        val grid = main.findViewById<RecyclerView>(R.id.nav_recycler)
        grid.scrollToPosition(index)
        idle()
        grid.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        idle()
    }

    private fun section(main: MainActivity): Fragment = main.supportFragmentManager.findFragmentById(R.id.main_nav_fragment)!!

    private fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun scrollToEnd(list: RecyclerView) {
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        idle()
    }

    private fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun withText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { withText(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun menu(activity: Activity, toolbar: Int) = activity.findViewById<Toolbar>(toolbar).menu

    private fun setOnline(online: Boolean) {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(if (online) org.robolectric.shadows.ShadowNetworkInfo.newInstance(
            android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
            android.net.NetworkInfo.State.CONNECTED) else null)
    }

    @Test
    fun mainShellShowsTheUserAndSwitchesSections() {
        val uid = signUpWithProfile("mfshellman")
        postText("shell story")
        complete { repo.postImageStory(repo.getStoryDocument(), "shell picture", "", "png", 2, "misc", "link", 10L, it) }
        // The user's picture, uploaded and dated as the profile screens do.
        val picture = File(app.cacheDir, "me.png").apply { writeBytes(png()) }
        complete { inject<StorageManager>().uploadFile(Uri.fromFile(picture), uid, 0, null, it) }
        await(store.collection("users").document(uid).update(mapOf("img_date" to java.util.Date(), "img_ext" to "png")))
        val main = openMain()
        assertEquals("Mfshellman Tester", main.findViewById<TextView>(R.id.nav_username).text.toString())
        assertEquals("mfshellman@example.com", main.findViewById<TextView>(R.id.nav_contact).text.toString())
        assertEquals("1", main.findViewById<TextView>(R.id.texts_number).text.toString())
        assertEquals("1", main.findViewById<TextView>(R.id.media_number).text.toString())
        val avatar = main.findViewById<ImageView>(R.id.avatar_img)
        assertTrue(idleUntil { avatar.drawable is android.graphics.drawable.BitmapDrawable && shadowOf(avatar.drawable).createdFromResId != R.drawable.def_profile_pic })
        avatar.performClick()
        assertEquals(uid, follow<UserProfileActivity>(main).intent.getStringExtra("user_id"))

        // Trending, Following, Collections, Downloads, then Trending again: its older entry leaves the back stack.
        assertEquals("home", section(main).tag)
        for ((index, tag) in listOf(1 to "trending", 2 to "following", 4 to "collections", 5 to "saved_stories", 1 to "trending")) {
            tapSection(main, index)
            assertEquals(tag, section(main).tag)
        }
        for (tag in listOf("saved_stories", "collections", "following", "home")) {
            main.onBackPressed()
            idle()
            assertEquals(tag, section(main).tag)
        }

        tapSection(main, 3)
        assertEquals(ChatsListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.main_nav_settings_btn).performClick()
        assertEquals(SettingsNavActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        menu(main, R.id.main_toolbar).performIdentifierAction(R.id.view_notifications, 0)
        assertEquals(NotificationCenterActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun homeFeedPagesRefreshesAndOpensStories() {
        clearStories()
        val uid = signUpWithProfile("mfhomeowner")
        for (i in 1..7) postText("home story $i")
        val main = openMain()
        val home = section(main).requireView()
        val list = home.findViewById<RecyclerView>(R.id.stories_recycler)
        // Titles, the popular row and the first 5 recommended stories.
        assertEquals(3 + 5, list.adapter!!.itemCount)
        assertEquals(listOf("Most popular"), texts(row(list, 0)))
        val popular = row(list, 1).findViewById<RecyclerView>(R.id.popular_stories_recycler)
        assertEquals(5, popular.adapter!!.itemCount)
        assertEquals(listOf("Recommended"), texts(row(list, 2)))
        scrollToEnd(popular)
        assertEquals(7, popular.adapter!!.itemCount)
        scrollToEnd(list)
        assertEquals(3 + 7, list.adapter!!.itemCount)

        postText("home story 8")
        pull(home.findViewById(R.id.home_refresh_stories_layout))
        assertEquals(3 + 5, list.adapter!!.itemCount)
        scrollToEnd(list)
        assertEquals(3 + 8, list.adapter!!.itemCount)

        val shown = row(list, 3).findViewById<TextView>(R.id.story_content).text.toString()
        assertTrue(shown.startsWith("home story"))
        row(list, 3).findViewById<View>(R.id.story_thumbnail).performClick()
        idle()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(StoryDetailsActivity::class.java.name, opened.component!!.className)
        assertEquals(shown, opened.getParcelableExtra<TextStory>("story")!!.content)
        row(list, 3).findViewById<View>(R.id.story_user_img).performClick()
        assertEquals(uid, shadowOf(main).nextStartedActivity.getStringExtra("user_id"))
        home.findViewById<View>(R.id.create_new_story).performClick()
        idle()
        assertEquals(StoryCreateActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    /** The story contents a stories list shows from [from] on, scrolling through it. */
    private fun storyContents(list: RecyclerView, from: Int): List<String> =
        (from until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(R.id.story_content).text.toString() }

    @Test
    fun trendingOrdersByThePeriodsScore() {
        clearStories()
        signUpWithProfile("mftrender")
        val ids = (1..7).map { postText("trend $it") }
        // The back end keeps each period's score; here trend 1..7 lead the day in turn, and the month backwards.
        ids.forEachIndexed { i, id ->
            await(store.collection("stories").document(id).update(mapOf("da_s" to 10 - i, "mon_s" to i, "score" to (i * 3) % 7)))
        }
        val main = openMain()
        tapSection(main, 1)
        val list = section(main).requireView().findViewById<RecyclerView>(R.id.trending_recycler)
        assertEquals(listOf("This month"), texts(row(list, 0)))
        assertEquals((7 downTo 3).map { "trend $it" }, storyContents(list, 1))
        scrollToEnd(list)
        assertEquals((7 downTo 1).map { "trend $it" }, storyContents(list, 1))

        val spinner = row(list, 0).findViewById<Spinner>(R.id.trending_spinner)
        spinner.setSelection(0)
        idle()
        assertEquals((1..5).map { "trend $it" }, storyContents(list, 1))
        spinner.setSelection(4)
        idle()
        assertEquals(listOf(3, 5, 7, 2, 4).map { "trend $it" }, storyContents(list, 1))
    }

    @Test
    fun followingFeedShowsTheStoriesOfUpToTenPickedUsers() {
        // followeda..followedk each post a story, in that order; the list shows the latest follow first.
        val users = ('a'..'k').map { c -> signUpWithProfile("mffollowed$c").also { postText("by mffollowed$c") } }
        signUpWithProfile("mffollower")
        users.reversed().forEach(::followUser)
        val main = openMain()
        tapSection(main, 2)
        val view = section(main).requireView()
        val people = view.findViewById<RecyclerView>(R.id.following_users_recycler)
        val stories = view.findViewById<RecyclerView>(R.id.following_recycler)
        assertEquals(11, people.adapter!!.itemCount)
        assertEquals(listOf("Mffolloweda Tester"), texts(row(people, 0)))
        // The first 10 are picked: a..j, whose latest stories come first.
        assertEquals(('j' downTo 'f').map { "by mffollowed$it" }, storyContents(stories, 1))

        row(people, 10).performClick()
        idle()
        val notice = main.supportFragmentManager.findFragmentByTag("stories_warning_dialog")!!
        assertTrue(texts(notice.requireView()).contains(app.getString(R.string.following_select_limit_content)))

        row(people, 0).performClick()
        row(people, 10).performClick()
        view.findViewById<View>(R.id.following_refresh_stories).performClick()
        idle()
        assertEquals(('k' downTo 'g').map { "by mffollowed$it" }, storyContents(stories, 1))
    }

    @Test
    fun collectionsListOpensACollectionsStories() {
        signUpWithProfile("mfcollector")
        // The back end's collections.
        await(store.collection("stories_collections").document("proverbs").set(mapOf("code" to 2, "en" to "Proverbs", "ar" to "أمثال")))
        await(store.collection("stories_collections").document("riddles").set(mapOf("code" to 3, "en" to "Riddles", "ar" to "ألغاز")))
        for (i in 1..6) postText("proverb $i", "proverbs")
        postText("a riddle", "riddles")
        val main = openMain()
        tapSection(main, 4)
        val collections = section(main).requireView().findViewById<RecyclerView>(R.id.coll_list_recycler)
        val titles = (0 until collections.adapter!!.itemCount).map { texts(row(collections, it)) }
        val proverbs = titles.indexOf(listOf("Proverbs"))
        assertTrue(titles.contains(listOf("Riddles")))
        row(collections, proverbs).performClick()
        idle()
        val screen = follow<CollectionActivity>(main)
        assertEquals("Proverbs", screen.findViewById<TextView>(R.id.coll_title).text.toString())
        val list = screen.findViewById<RecyclerView>(R.id.collection_recycler)
        assertEquals(1 + 5, list.adapter!!.itemCount)
        scrollToEnd(list)
        assertEquals((1..6).map { "proverb $it" }, storyContents(list, 1).sorted())
        pull(screen.findViewById(R.id.collection_refresh_layout))
        assertEquals(1 + 5, list.adapter!!.itemCount)
    }

    /** The device's shared storage: mounted, one root, and its media store. */
    private fun deviceStorage() {
        val root = RuntimeEnvironment.getTempDirectory().createIfNotExists("sdcard")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowEnvironment.setExternalStorageDirectory(root)
        ShadowEnvironment.setExternalStoragePublicDirectory(root)
        Robolectric.setupContentProvider(PhoneMediaStore::class.java, "media")
    }

    private fun sdcard(path: String) = File(Environment.getExternalStorageDirectory(), path)

    private fun png(): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    /** An image story downloaded into the media store, the way the story screen saves one. */
    private fun downloadImage(name: String) {
        val image = File(app.cacheDir, "img.png").apply { writeBytes(png()) }
        inject<FlamesCloudContentProvider>().insertImageFileAtLocation(name, "Pictures/FlamesCloud/Stories", image)
    }

    /** Stories the user downloaded earlier: an image and a video. */
    private fun downloaded(): List<String> {
        deviceStorage()
        downloadImage("sunset.png")
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(100) { it.toByte() }) }
        inject<FlamesCloudContentProvider>().insertVideoFileAtLocation("waves.mp4", "Movies/FlamesCloud/Stories", video)
        return listOf("sunset.png", "waves.mp4")
    }

    private fun openDownloads(main: MainActivity): RecyclerView {
        tapSection(main, 5)
        val list = section(main).requireView().findViewById<RecyclerView>(R.id.downloaded_stories_recycler)
        check(idleUntil { list.adapter != null })
        return list
    }

    private fun rowNamed(list: RecyclerView, name: String) = (1 until list.adapter!!.itemCount).first { texts(row(list, it))[0] == name }

    /** A finger scrolls [layout]'s list to its top and pulls it down, as to refresh it. */
    private fun pull(layout: SwipeRefreshLayout) {
        (0 until layout.childCount).map(layout::getChildAt).filterIsInstance<RecyclerView>().forEach { it.scrollToPosition(0) }
        idle()
        var time = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        fun touch(action: Int, y: Float) {
            layout.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
            time += 16
            idle(1)
        }
        // The spinner's settle animation ends the pull as drawn frames run it; Robolectric draws none, so they are drawn here.
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true)
        try {
            touch(MotionEvent.ACTION_DOWN, 10f)
            for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + step * 60f)
            touch(MotionEvent.ACTION_UP, 610f)
            val canvas = android.graphics.Canvas(Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888))
            repeat(40) {
                ShadowLooper.idleMainLooper(16, java.util.concurrent.TimeUnit.MILLISECONDS)
                ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(layout, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis())
                layout.draw(canvas)
            }
        } finally {
            org.robolectric.shadows.ShadowView.setUseRealViewAnimations(false)
        }
        idle()
    }

    /** A finger swipes [row] of [list] across to the right. */
    private fun swipe(list: RecyclerView, row: View) {
        val y = row.top + row.height / 2f
        var time = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
            time += 16
            idle(1)
        }
        touch(MotionEvent.ACTION_DOWN, 10f)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + step * list.width / 10f)
        touch(MotionEvent.ACTION_UP, list.width.toFloat())
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
    }

    @Test
    fun downloadsListOpensSharesAndSwipesAway() {
        signUpWithProfile("mfdownloader")
        val names = downloaded()
        val main = openMain()
        val list = openDownloads(main)
        assertEquals(listOf("Downloads"), texts(row(list, 0)))
        assertEquals(names.toSet(), (1..2).map { texts(row(list, it))[0] }.toSet())
        val image = rowNamed(list, "sunset.png")

        row(list, image).findViewById<View>(R.id.saved_share_story).performClick()
        idle()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        assertTrue(png().contentEquals(app.contentResolver.openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)!!)!!.readBytes()))

        swipe(list, row(list, image))
        assertTrue(idleUntil { list.adapter!!.itemCount == 2 })
        assertEquals(listOf("waves.mp4"), texts(row(list, 1)).take(1))
        assertFalse(sdcard("Pictures/FlamesCloud/Stories/sunset.png").exists())
        downloadImage("dawn.png")
        pull(section(main).requireView().findViewById(R.id.downloaded_refresh_layout))
        assertTrue(idleUntil { list.adapter!!.itemCount == 3 })
    }

    @Test
    fun localStoryViewerZoomsAnImageAndPlaysAVideo() {
        signUpWithProfile("mfviewer")
        downloaded()
        val main = openMain()
        val list = openDownloads(main)
        row(list, rowNamed(list, "sunset.png")).findViewById<View>(R.id.saved_story_card_thumbnail).performClick()
        idle()
        val imageScreen = follow<LocalStoryViewerActivity>(main)
        val image = imageScreen.findViewById<ImageView>(R.id.local_img_container)
        assertEquals(View.VISIBLE, image.visibility)
        assertEquals(40, image.drawable.intrinsicWidth)
        val fitted = scale(image.imageMatrix)
        var time = SystemClock.uptimeMillis()
        repeat(2) {
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                image.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 100f, 100f, 0))
                time += 60
            }
        }
        idle()
        assertEquals(fitted * 2.5f, scale(image.imageMatrix), 0.01f)

        row(list, rowNamed(list, "waves.mp4")).findViewById<View>(R.id.saved_open_story).performClick()
        idle()
        val videoScreen = follow<LocalStoryViewerActivity>(main)
        assertEquals(View.VISIBLE, videoScreen.findViewById<View>(R.id.local_video_container).visibility)
        assertTrue(videoScreen.supportFragmentManager.findFragmentById(R.id.local_video_container) is VideoPlayer)
    }

    /** Statuses the messaging app left in its status folder; the device runs Android 9, where the saver is offered. */
    private fun <T> onAndroid9WithStatuses(run: () -> T): T {
        deviceStorage()
        val statuses = sdcard("WhatsApp/Media/.Statuses").apply { mkdirs() }
        File(statuses, "morning.jpg").apply { writeBytes(png()); setLastModified(2_000_000) }
        File(statuses, "dance.mp4").apply { writeBytes(ByteArray(64) { 1 }); setLastModified(1_000_000) }
        File(statuses, ".nomedia").createNewFile()
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 28)
        try {
            return run()
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 35)
        }
    }

    private fun openStatusSaver(main: MainActivity): LocalStoriesSaverActivity {
        tapSection(main, 5)
        val button = withText(section(main).requireView(), app.getString(R.string.lbl_status_saver))!!
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        idle()
        return follow(main)
    }

    @Test
    fun statusSaverListsViewsAndSavesStatuses() = onAndroid9WithStatuses {
        signUpWithProfile("mfsaver")
        val saver = openStatusSaver(openMain())
        val list = saver.findViewById<RecyclerView>(R.id.local_stories_recycler)
        assertEquals(1 + 2, list.adapter!!.itemCount)
        assertEquals(View.GONE, saver.findViewById<View>(R.id.info_no_local_stories).visibility)

        row(list, 1).findViewById<View>(R.id.local_view_story).performClick()
        val viewed = shadowOf(saver).nextStartedActivity
        assertEquals(LocalStoryViewerActivity::class.java.name, viewed.component!!.className)
        assertEquals(2, viewed.getParcelableExtra<LocalStory>("local_story")!!.type)

        row(list, 1).findViewById<View>(R.id.local_download_story).performClick()
        assertEquals("Saved to Pictures/FlamesCloud/Stories/morning.jpg", ShadowToast.getTextOfLatestToast())
        row(list, 2).findViewById<View>(R.id.local_download_story).performClick()
        assertEquals("Saved to Movies/FlamesCloud/Stories/dance.mp4", ShadowToast.getTextOfLatestToast())
        assertTrue(png().contentEquals(sdcard("Pictures/FlamesCloud/Stories/morning.jpg").readBytes()))
        assertEquals(64L, sdcard("Movies/FlamesCloud/Stories/dance.mp4").length())
    }

    @Test
    fun notificationCentreListsPagesOpensAndKeepsReadMarks() {
        val me = signUpWithProfile("mfnoticed")
        val story = postText("my notable story")
        val fans = ('a'..'k').map { c ->
            signUpWithProfile("mffan$c").also { followUser(me) }
        }
        signUpWithProfile("mfcommenter")
        complete { repo.postComment(story, me, "nice one", it) }
        signUpWithProfile("mfreactor")
        complete { repo.reactOnStory(story, me, 2, it) }
        val messenger = signUpWithProfile("mfmessenger")
        complete { repo.sendMessage(me, "hi there", true, true, it) }
        signIn("mfnoticed")
        val main = openMain()
        menu(main, R.id.main_toolbar).performIdentifierAction(R.id.view_notifications, 0)
        val centre = follow<NotificationCenterActivity>(main)
        val list = centre.findViewById<RecyclerView>(R.id.notifications_recycler)
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(listOf("Mfmessenger Tester", "sent you a message"), texts(row(list, 0)).take(2))
        assertEquals(listOf("Mfreactor Tester", "reacted to your story", "my notable story"), texts(row(list, 1)).take(3))
        assertEquals(listOf("Mfcommenter Tester", "commented on your story", "my notable story"), texts(row(list, 2)).take(3))
        assertEquals(listOf("Mffank Tester", "started following you"), texts(row(list, 3)).take(2))
        scrollToEnd(list)
        assertEquals(14, list.adapter!!.itemCount)

        val opened = (0..3).map { i ->
            assertEquals(View.VISIBLE, row(list, i).findViewById<View>(R.id.new_notification).visibility)
            row(list, i).performClick()
            idle()
            assertEquals(View.GONE, row(list, i).findViewById<View>(R.id.new_notification).visibility)
            shadowOf(centre).nextStartedActivity
        }
        assertEquals(ChatRoomActivity::class.java.name, opened[0].component!!.className)
        assertEquals(messenger, opened[0].getParcelableExtra<User>("other")!!.id)
        for (i in 1..2) {
            assertEquals(StoryDetailsActivity::class.java.name, opened[i].component!!.className)
            assertEquals("my notable story", opened[i].getParcelableExtra<TextStory>("story")!!.content)
        }
        assertEquals(UserProfileActivity::class.java.name, opened[3].component!!.className)
        assertEquals(fans.last(), opened[3].getStringExtra("user_id"))

        // Dismiss marks a notification read and opens nothing; the avatar opens its user.
        row(list, 4).findViewById<View>(R.id.action_refuse_btn).performClick()
        idle()
        assertNull(shadowOf(centre).nextStartedActivity)
        row(list, 4).findViewById<View>(R.id.not_user_img).performClick()
        assertEquals(fans[fans.size - 2], shadowOf(centre).nextStartedActivity.getStringExtra("user_id"))
        val stored = await(store.collection("users").document(me).collection("notifications").get()).documents
        assertEquals(5, stored.count { it.get("open") != null })

        pull(centre.findViewById(R.id.refresh_notifications))
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE, View.GONE, View.VISIBLE),
            (0..5).map { row(list, it).findViewById<View>(R.id.new_notification).visibility })
        // A follow arriving while the list is open shows on top, live.
        signUpWithProfile("mflatecomer")
        followUser(me)
        assertEquals(10, list.adapter!!.itemCount)
        assertEquals(listOf("Mflatecomer Tester", "started following you"), texts(row(list, 0)).take(2))

        menu(centre, R.id.notification_toolbar).performIdentifierAction(R.id.cen_chats, 0)
        assertEquals(ChatsListActivity::class.java.name, shadowOf(centre).nextStartedActivity.component!!.className)
    }

    private fun push(service: NotificationService, title: String, data: Map<String, String>) {
        val message = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", "$title body")
            putString("gcm.n.click_action", "com.solbeno.whatstory.OPEN")
            data.forEach { (key, value) -> putString(key, value) }
        }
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
        service.onNewToken("token-123")
        idle()
        assertEquals("token-123", await(store.collection("users").document(me).get()).getString("ut"))

        val messages = await(store.collection("users").document(sender).collection("chat_room").document(me).collection("messages").get()).documents
        val messagePath = "users/$sender/chat_room/$me/messages/${messages.single().id}"
        val user = """{"id":"$sender","fName":"Pusher","lName":"Tester"}"""
        push(service, "Follow", mapOf("notif_type" to "f", "user_id" to sender))
        push(service, "Reaction", mapOf("notif_type" to "r", "story_type" to "1", "user" to user,
            "story" to """{"id":"$storyId","type":1,"content":"pushed story","_id":"$me"}"""))
        push(service, "Conversation", mapOf("notif_type" to "m", "other" to user))
        push(service, "Message", mapOf("notif_type" to "n", "other" to user, "msg_path" to messagePath))
        await(store.document(messagePath).update(mapOf("seen" to java.util.Date())))
        push(service, "Seen message", mapOf("notif_type" to "n", "other" to user, "msg_path" to messagePath))

        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .associate { it.extras.getString("android.title") to shadowOf(it.contentIntent).savedIntent }
        assertEquals(setOf("Follow", "Reaction", "Conversation", "Message"), posted.keys)
        assertEquals(sender, posted["Follow"]!!.getStringExtra("user_id"))
        val story = Gson().fromJson(posted["Reaction"]!!.getStringExtra("story"), TextStory::class.java)
        assertEquals("pushed story", story.content)
        assertEquals("1", posted["Reaction"]!!.getStringExtra("story_type"))
        assertEquals(sender, Gson().fromJson(posted["Reaction"]!!.getStringExtra("user"), User::class.java).id)
        for (chat in listOf("Conversation", "Message")) {
            assertEquals("com.solbeno.whatstory.OPEN", posted[chat]!!.action)
            assertEquals(sender, Gson().fromJson(posted[chat]!!.getStringExtra("other"), User::class.java).id)
        }
    }

    private fun scale(matrix: Matrix) = FloatArray(9).also(matrix::getValues)[Matrix.MSCALE_X]

    /** An ad server that fills: the user watches the ad and may earn its reward. */
    private class FilledRewardedAd : com.google.android.gms.ads.rewarded.RewardedAd() {
        private var callback: com.google.android.gms.ads.FullScreenContentCallback? = null
        var reward: com.google.android.gms.ads.OnUserEarnedRewardListener? = null
        override fun getFullScreenContentCallback() = callback
        override fun setFullScreenContentCallback(callback: com.google.android.gms.ads.FullScreenContentCallback?) {
            this.callback = callback
        }
        override fun show(activity: Activity, listener: com.google.android.gms.ads.OnUserEarnedRewardListener) {
            reward = listener
            callback?.onAdShowedFullScreenContent()
        }
    }

    @Test
    fun statusSaverAsksForARewardedAdOnEveryFourthSave() = onAndroid9WithStatuses {
        signUpWithProfile("mfadwatcher")
        val saver = openStatusSaver(openMain())
        val save = row(saver.findViewById(R.id.local_stories_recycler), 1).findViewById<View>(R.id.local_download_story)
        val saved = "Saved to Pictures/FlamesCloud/Stories/morning.jpg"
        // Saves 1-3 are free; with no ad to show, the 4th goes ahead too.
        repeat(4) {
            ShadowToast.reset()
            save.performClick()
            assertEquals(saved, ShadowToast.getTextOfLatestToast())
        }
        // Saves 5-7 are free again; the 8th waits for a filled ad's reward.
        repeat(3) { save.performClick() }
        val ad = FilledRewardedAd()
        ReflectionHelpers.setField(saver, "rewardedAd", ad)
        ShadowToast.reset()
        save.performClick()
        idle()
        assertNotNull(ad.reward)
        assertEquals(0, ShadowToast.shownToastCount())
        ad.reward!!.onUserEarnedReward(object : com.google.android.gms.ads.rewarded.RewardItem {})
        assertEquals(saved, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun removedLocalFilesAreReportedInsteadOfOpened() {
        signUpWithProfile("mfremover")
        onAndroid9WithStatuses {
            val saver = openStatusSaver(openMain())
            sdcard("WhatsApp/Media/.Statuses/morning.jpg").delete()
            val status = row(saver.findViewById(R.id.local_stories_recycler), 1)
            status.findViewById<View>(R.id.local_view_story).performClick()
            assertEquals(app.getString(R.string.open_removed_story_error_msg), ShadowToast.getTextOfLatestToast())
            status.findViewById<View>(R.id.local_download_story).performClick()
            assertEquals(app.getString(R.string.save_removed_story_error_msg), ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(saver).nextStartedActivity)
        }
        downloadImage("gone.png")
        val main = openMain()
        val list = openDownloads(main)
        sdcard("Pictures/FlamesCloud/Stories/gone.png").delete()
        val download = row(list, rowNamed(list, "gone.png"))
        download.findViewById<View>(R.id.saved_open_story).performClick()
        idle()
        assertEquals(app.getString(R.string.open_removed_story_error_msg), ShadowToast.getTextOfLatestToast())
        download.findViewById<View>(R.id.saved_share_story).performClick()
        idle()
        assertEquals(app.getString(R.string.share_removed_story_error_msg), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)
    }

    @Test
    fun offlineCollectionsAndNotificationsOfferRetry() {
        signUpWithProfile("mfunplugged")
        val main = openMain()
        setOnline(false)
        tapSection(main, 4)
        val collections = section(main).requireView()
        assertEquals(app.getString(R.string.gen_device_offline_state_title), collections.findViewById<TextView>(R.id.collection_error_title).text.toString())
        collections.findViewById<View>(R.id.collection_error_retry_btn).performClick()
        idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("coll_network_msg"))
        menu(main, R.id.main_toolbar).performIdentifierAction(R.id.view_notifications, 0)
        val centre = follow<NotificationCenterActivity>(main)
        assertEquals(app.getString(R.string.error_no_connection), centre.findViewById<TextView>(R.id.not_error_occurred_content).text.toString())

        setOnline(true)
        collections.findViewById<View>(R.id.collection_error_retry_btn).performClick()
        idle()
        assertEquals(View.GONE, collections.findViewById<View>(R.id.collection_error_retry_btn).visibility)
        centre.findViewById<View>(R.id.not_retry_btn).performClick()
        idle()
        assertEquals(View.GONE, centre.findViewById<View>(R.id.not_retry_btn).visibility)
        assertEquals(app.getString(R.string.have_no_notifications), centre.findViewById<TextView>(R.id.not_error_occurred_content).text.toString())
    }

    @Test
    fun homeFeedOfflineShowsRetry() {
        signUpWithProfile("mfoffliner")
        postText("offline story")
        setOnline(false)
        val main = openMain()
        val home = section(main).requireView()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.home_offline_container).visibility)
        assertEquals(View.GONE, home.findViewById<View>(R.id.home_refresh_stories_layout).visibility)
        home.findViewById<View>(R.id.home_retry_btn).performClick()
        idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("stories_warning_dialog"))
        assertNull(home.findViewById<RecyclerView>(R.id.stories_recycler).adapter)

        setOnline(true)
        home.findViewById<View>(R.id.home_retry_btn).performClick()
        idle()
        assertEquals(View.GONE, home.findViewById<View>(R.id.home_offline_container).visibility)
        assertTrue(home.findViewById<RecyclerView>(R.id.stories_recycler).adapter!!.itemCount > 3)
    }
}

/**
 * The device's media store (the "media" provider), which Robolectric leaves out, as downloads and the status saver
 * use it: image and video rows for files under the shared storage root, hidden while pending, with the bucket id of
 * their folder; it also deletes and takes the file path Android 9 gives (GalleryJobsTest's DeviceMediaStore answers
 * the gallery's questions).
 */
class PhoneMediaStore : ContentProvider() {
    private class Row(val id: Long, val kind: String, val file: File, var pending: Boolean) {
        fun value(column: String): Any? = when (column) {
            "_id" -> id
            "_display_name" -> file.name
            "_size" -> file.length()
            "mime_type" -> mime
            "date_modified" -> file.lastModified() / 1000
            "bucket_id" -> file.parentFile!!.path.lowercase().hashCode().toLong()
            "_data" -> file.path
            else -> null
        }

        val mime
            get() = when (file.extension.lowercase()) {
                "png" -> "image/png"
                "jpg", "jpeg" -> "image/jpeg"
                else -> "video/mp4"
            }
    }

    private val rows = mutableListOf<Row>()

    override fun onCreate() = true

    /** content://media/<volume>/<images|video>/media[/<id>] */
    private fun rowsOf(uri: Uri) = rows.filter {
        it.kind == uri.pathSegments[1] && (uri.pathSegments.size < 4 || it.id == ContentUris.parseId(uri))
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val file = values!!.getAsString("_data")?.let(::File) ?: File(Environment.getExternalStorageDirectory(),
            values.getAsString("relative_path") + "/" + values.getAsString("_display_name"))
        val row = Row(rows.size + 1L, uri.pathSegments[1], file, values.getAsInteger("is_pending") == 1)
        rows += row
        return ContentUris.withAppendedId(uri, row.id)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = rowsOf(uri).single().file
        file.parentFile!!.mkdirs()
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val hit = rowsOf(uri)
        values?.getAsInteger("is_pending")?.let { pending -> hit.forEach { it.pending = pending == 1 } }
        return hit.size
    }

    /** Pending rows stay hidden; a selection is "column = ?" terms joined by AND. */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = selection?.split(" AND ")?.map { it.substringBefore("=").trim() } ?: emptyList()
        val cursor = MatrixCursor(projection)
        rowsOf(uri).filter { row -> !row.pending && columns.indices.all { row.value(columns[it]).toString() == args!![it] } }
            .forEach { row -> cursor.addRow(projection!!.map(row::value)) }
        return cursor
    }

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val hit = rowsOf(uri)
        hit.forEach { it.file.delete(); rows.remove(it) }
        return hit.size
    }

    override fun getType(uri: Uri) = rowsOf(uri).firstOrNull()?.mime
}
