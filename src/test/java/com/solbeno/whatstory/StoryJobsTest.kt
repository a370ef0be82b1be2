/*
 * Robolectric tests of the story features, driven through the UI from launch. They cover creating
 * text, image and video stories; opening a story from the feed, a push intent or a shared link;
 * and then watching, reacting, commenting, following, sharing, downloading, viewing and reporting.
 * StoryJobsTest holds the scenarios. StoryTestSupport seeds the back end directly (collections,
 * story documents with a real short link, uploaded files) and reaches screens by launching the app
 * and tapping feed cards. When a scenario has an owner and a reader, the owner seeds the story and
 * the later sign-up acts on screen. Results are read back from Firestore and Storage after idling
 * until the writes land.
 */
package com.solbeno.whatstory

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.storage.FirebaseStorage
import com.solbeno.whatstory.firebase.DynamicLinksManager
import com.solbeno.whatstory.fragments.VideoPlayer
import com.solbeno.whatstory.storage.provider.content.models.LocalImage
import com.solbeno.whatstory.storage.provider.content.models.LocalVideo
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryActivity
import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperActivity
import com.solbeno.whatstory.ui.report.navigate.ReportActivity
import com.solbeno.whatstory.ui.story.create.StoryCreateActivity
import com.solbeno.whatstory.ui.story.details.StoryDetailsActivity
import com.solbeno.whatstory.ui.viewer.ImageViewerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.time.Duration
import java.util.Date

/** Story jobs from the app's start: create, open, watch, react, comment, follow, share, download, view, report. */
@RunWith(RobolectricTestRunner::class)
class StoryJobsTest : StoryTestSupport() {
    @get:Rule
    val appRule = AppRule()

    @Test
    fun createTextStoryShowsErrorsThenPostsIntoTheFeed() {
        val uid = signUpWithProfile("textwriter")
        val create = openStoryCreator()
        val post = create.findViewById<View>(R.id.cs_post)
        // Content is validated first; the collection error only shows once content is filled in.
        post.performClick(); idle()
        assertEquals(app.getString(R.string.story_content_error), create.error(R.id.story_create_content_layout))
        create.findViewById<EditText>(R.id.story_create_content_input).setText("A short tale of the sea")
        post.performClick(); idle()
        assertEquals(app.getString(R.string.story_create_collection_error), create.error(R.id.story_create_collections_menu))
        // On this screen the collection menu carries the profile_settings_country id, and position
        // 1 selects the second seeded collection, collB.
        create.pick(R.id.profile_settings_country, 1)
        post.performClick()
        assertTrue(idleUntil { create.isFinishing })
        assertEquals(app.getString(R.string.done), ShadowToast.getTextOfLatestToast())
        val story = stories(uid).single()
        assertEquals("A short tale of the sea", story.getString("content"))
        assertEquals("collB", story.getString("collection"))
        // A fresh launch must show the new story on the author's own profile list.
        val main = launchApp()
        assertNotNull(card(openOwnProfile(main), R.id.user_profile_recycler, "A short tale of the sea"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun createImageStoryFromTheGallery() {
        val uid = signUpWithProfile("imagewriter")
        val create = openStoryCreator()
        chooseImageSource(create.findViewById(R.id.story_create_select_img), R.id.img_selector_gallery_btn)
        val picked = LocalImage("sea.jpg", 7, Uri.fromFile(imageFile("sea.jpg")), imageFile("sea.jpg").length(), "jpg")
        // answer replies to the activity the creator just started with this intent; that started
        // intent is checked to target the media gallery.
        val gallery = create.answer(Intent().putExtra(MediaGalleryActivity.LOCAL_IMAGE, picked))
        assertEquals(MediaGalleryActivity::class.java.name, gallery.intent.component?.className)
        fillStory(create, "Blue sea", "Waves at dawn")
        create.findViewById<View>(R.id.cs_post).performClick()
        assertTrue(idleUntil { create.isFinishing })
        val story = stories(uid).single()
        // Image stories are type 2, and the uploaded file is byte-identical to the picked one.
        assertEquals(2L, story.getLong("type"))
        assertEquals("Blue sea", story.getString("title"))
        assertTrue(storedFile("images/stories/${story.id}.jpg").readBytes().contentEquals(imageFile("sea.jpg").readBytes()))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun createImageStoryTakesTheCameraPictureThroughTheCropper() {
        signUpWithProfile("camerawriter")
        val create = openStoryCreator()
        chooseImageSource(create.findViewById(R.id.story_create_select_img), R.id.img_selector_camera_btn)
        // The camera reply carries a 40×30 bitmap under "data". The creator then starts the
        // cropper on a MediaStore content uri, and the cropper's reply switches the type label and
        // shows the image container.
        val camera = create.answer(Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)))
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        val cropped = LocalImage("crop.jpg", -1, Uri.fromFile(imageFile("crop.jpg")), imageFile("crop.jpg").length(), "jpg")
        val cropper = create.answer(Intent().putExtra(MediaGalleryActivity.LOCAL_IMAGE, cropped))
        assertEquals(ImageCropperActivity::class.java.name, cropper.intent.component?.className)
        assertEquals(MediaStore.AUTHORITY, cropper.intent.data?.authority)
        assertEquals(app.getString(R.string.story_type_img_title), create.text(R.id.story_create_type))
        assertEquals(View.VISIBLE, create.findViewById<View>(R.id.cs_img_container).visibility)
    }

    @Test
    fun createVideoStoryPreviewsUploadsWithProgressAndPosts() {
        val uid = signUpWithProfile("videowriter")
        val create = openStoryCreator()
        create.click(R.id.story_create_select_video)
        val file = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(600_000) { it.toByte() }) }
        val uri = Uri.fromFile(file)
        // Robolectric's retriever only returns metadata registered for a data source, so a 42,000
        // ms duration and a 32×18 frame are registered for this uri.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, uri), MediaMetadataRetriever.METADATA_KEY_DURATION, "42000")
        ShadowMediaMetadataRetriever.addFrame(app, uri, 0, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888))
        val gallery = create.answer(Intent().putExtra(MediaGalleryActivity.LOCAL_VIDEO, LocalVideo(42000, "clip.mp4", 8, uri, file.length(), "mp4")))
        // The reply arrives under the video gallery request code, which sets the preview up inside
        // cs_video_container.
        assertEquals(MediaGalleryActivity.VIDEO_GALLERY_REQUEST_CODE, gallery.requestCode)
        val preview = (create as AppCompatActivity).supportFragmentManager.findFragmentByTag("video_player_fragment")
        assertTrue(preview is VideoPlayer && preview.view?.parent === create.findViewById(R.id.cs_video_container))
        fillStory(create, "river run", "Water over stones")
        create.findViewById<View>(R.id.cs_post).performClick()
        val bar = create.findViewById<android.widget.ProgressBar>(R.id.cs_video_uploading)
        var progress = 0
        // The wait runs with a larger limit of 10,000, recording the highest progress seen while
        // the bar is visible, until the creator finishes.
        assertTrue(idleUntil(10_000) { if (bar.visibility == View.VISIBLE) progress = maxOf(progress, bar.progress); create.isFinishing })
        assertTrue(progress in 1..100)
        val story = stories(uid).single()
        // The lowercase title "river run" is stored with its first letter capitalised.
        assertEquals("River run", story.getString("title"))
        assertEquals(42000L, story.getLong("duration"))
        assertEquals(file.length(), storedFile("videos/stories/${story.id}.mp4").length())
        // Beside the video, whose size must match the picked file, a non-empty thumbnail is
        // uploaded under the story id.
        assertTrue(storedFile("images/thumbnails/${story.id}").length() > 0)
    }

    @Test
    fun openStoryFromFeedPushAndLink() {
        val owner = signUpWithProfile("openowner")
        val id = seedStory(owner, 1, mapOf("content" to "Moonlight over the hills"))
        signUpWithProfile("openreader")
        val fromFeed = openFromFeed("Moonlight over the hills")
        assertEquals("Moonlight over the hills", fromFeed.text(R.id.text_container))
        val box = fromFeed.findViewById<View>(R.id.story_view_container).background as android.graphics.drawable.ColorDrawable
        // The text color must differ from the box's background color.
        assertNotEquals(box.color, fromFeed.findViewById<TextView>(R.id.text_container).currentTextColor)

        // The push intent carries the story and its author as JSON strings, so the text is read at
        // once. The link case below polls instead, because that story is fetched by its s_ln.
        val push = Intent(app, StoryDetailsActivity::class.java)
            .putExtra("notif_type", "c").putExtra("story_type", "1")
            .putExtra("story", """{"id":"$id","_id":"$owner","type":1,"content":"Moonlight over the hills","collection":"collB"}""")
            .putExtra("user", """{"id":"$owner","f_name":"Openowner"}""")
        val fromPush = start<StoryDetailsActivity>(push)
        assertEquals("Moonlight over the hills", fromPush.text(R.id.text_container))

        val link = Intent(Intent.ACTION_VIEW, Uri.parse(doc("stories/$id").let { "https://storyhub.example/refer/" + it.getString("s_ln") }))
            .setClass(app, StoryDetailsActivity::class.java)
        val fromLink = start<StoryDetailsActivity>(link)
        assertTrue(idleUntil { fromLink.text(R.id.text_container) == "Moonlight over the hills" })
    }

    @Test
    fun watchVideoStoryWritesTheHistory() {
        val owner = signUpWithProfile("watchowner")
        // The video lasts 60,000 ms, longer than the 3 seconds watched.
        val id = seedVideoStory(owner, "Falls at noon", 60_000)
        val viewer = signUpWithProfile("watchviewer")
        grantMediaPermissions()
        val main = launchApp()
        card(main, R.id.stories_recycler, "Falls at noon")!!.findViewById<View>(R.id.story_thumbnail).performClick()
        val watching = follow<StoryDetailsActivity>(main)
        val player = watching.supportFragmentManager.findFragmentByTag("video_viewer") as VideoPlayer
        assertTrue(player.isResumed)
        // Advancing the main looper by 3 seconds plays the video; leaving then writes a history
        // entry of about 3 (±0.5) and raises v_n to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        leave(watching)
        val history = query("history", "vid", id).single()
        assertEquals(viewer, history.getString("_id"))
        assertEquals(3.0, (history.get("d") as Number).toDouble(), 0.5)
        assertEquals(1L, doc("stories/$id").getLong("v_n"))
    }

    @Test
    fun reactChangeAndClear() {
        val owner = signUpWithProfile("reactowner")
        val id = seedStory(owner, 1, mapOf("content" to "Laughing rivers"))
        val viewer = signUpWithProfile("reactviewer")
        val details = openFromFeed("Laughing rivers")
        details.click(R.id.react_love)
        assertTrue(details.findViewById<View>(R.id.react_love).isSelected)
        assertEquals("1", details.text(R.id.love_statistic))
        assertEquals(1L, doc("stories/$id").getLong("full"))
        // Love raises the story's full counter and is stored as reaction type 2 under the viewer's
        // id.
        assertEquals(2L, doc("stories/$id/reactions/$viewer").getLong("type"))
        details.click(R.id.react_happy)
        assertEquals("0", details.text(R.id.love_statistic))
        assertEquals("1", details.text(R.id.happy_statistic))
        // Switching to happy moves the count: full drops back to 0 and last_quarter rises to 1.
        assertEquals(listOf(0L, 1L), doc("stories/$id").let { listOf(it.getLong("full"), it.getLong("last_quarter")) })
        // Tapping the selected reaction again clears it and deletes the reaction document.
        details.click(R.id.react_happy)
        assertFalse(details.findViewById<View>(R.id.react_happy).isSelected)
        assertEquals("0", details.text(R.id.happy_statistic))
        assertFalse(doc("stories/$id/reactions/$viewer").exists())
    }

    @Test
    fun commentsPageAndPost() {
        val owner = signUpWithProfile("commentowner")
        val id = seedStory(owner, 1, mapOf("content" to "Whispering pines", "collection" to "collNotes"))
        (1..7).forEach { await(db.collection("stories/$id/comments").document().set(mapOf("_id" to owner, "content" to "note $it", "date" to Date(it * 1000L)))) }
        signUpWithProfile("commentreader")
        val details = openFromFeed("Whispering pines")
        val recycler = details.findViewById<RecyclerView>(R.id.story_details_recycler)
        // The first page holds 5 comments after the 2 leading rows, newest first: note 7 at row 2
        // down to note 3 at row 6.
        assertTrue(idleUntil { recycler.adapter!!.itemCount == 2 + 5 })
        assertEquals("note 7", recycler.row(2).text(R.id.comment_content))
        assertEquals("note 3", recycler.row(6).text(R.id.comment_content))
        // The next page brings the remaining two, putting note 1 at row 8.
        assertTrue(idleUntil { recycler.adapter!!.itemCount == 2 + 7 })
        assertEquals("note 1", recycler.row(8).text(R.id.comment_content))
        recycler.scrollToPosition(0); idle()
        val editor = details.findViewById<EditText>(R.id.comment_editor)
        // A whitespace-only comment is not posted, so the count stays at 7.
        editor.setText("   "); details.click(R.id.comment_btn)
        assertEquals(7, query("stories/$id/comments").size)
        editor.setText("Lovely")
        details.findViewById<View>(R.id.comment_btn).performClick()
        assertTrue(idleUntil { recycler.adapter!!.itemCount == 2 + 8 })
        assertEquals("Lovely", recycler.row(2).text(R.id.comment_content))
        assertEquals(8, query("stories/$id/comments").size)
        // The seeded comments were written directly, so c_n counts only the comment posted here.
        assertEquals(1L, doc("stories/$id").getLong("c_n"))
    }

    @Test
    fun followAndUnfollowTheAuthor() {
        val owner = signUpWithProfile("followowner")
        seedStory(owner, 1, mapOf("content" to "Follow the wind"))
        val viewer = signUpWithProfile("followviewer")
        val details = openFromFeed("Follow the wind")
        val follow = details.findViewById<View>(R.id.story_details_follow_btn)
        // The first tap writes a follow document from the viewer to the owner, and the second tap
        // deletes it.
        follow.performClick(); idle()
        assertEquals(owner, query("follow", "from", viewer).single().getString("to"))
        follow.performClick(); idle()
        assertTrue(query("follow", "from", viewer).isEmpty())
    }

    @Test
    fun shareTheLinkAndCopyTheText() {
        val owner = signUpWithProfile("shareowner")
        val id = seedStory(owner, 1, mapOf("content" to "Stars on water"))
        signUpWithProfile("sharereader")
        val details = openFromFeed("Stars on water")
        details.click(R.id.share_story)
        val chooser = shadowOf(details).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the link built from the story's stored s_ln.
        assertEquals("https://storyhub.example/refer/" + doc("stories/$id").getString("s_ln"), send.getStringExtra(Intent.EXTRA_TEXT))
        // For a text story, the download button copies the content to the clipboard instead of
        // saving a file.
        details.click(R.id.download_story)
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("Stars on water", clip.getItemAt(0).text.toString())
        assertEquals(app.getString(R.string.story_copied), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadImageStoryBehindTheAdGate() {
        val owner = signUpWithProfile("downowner")
        val id = seedImageStory(owner, "Red cliffs")
        val viewer = signUpWithProfile("downviewer")
        val details = openFromFeed("Red cliffs")
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.download_available_badge).visibility)
        details.findViewById<View>(R.id.download_story).performClick()
        // The download writes a history entry whose s equals the image's byte size, raises d_n to
        // 1, and shows a toast naming the saved path.
        assertTrue(idleUntil { query("history", "vid", id).isNotEmpty() })
        val history = query("history", "vid", id).single()
        assertEquals(viewer, history.getString("_id"))
        assertEquals(imageFile("cliffs.jpg").length(), history.getLong("s"))
        assertEquals(1L, doc("stories/$id").getLong("d_n"))
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(app.getString(R.string.download_saved) + " Pictures/FlamesCloud/Stories/story_"))
    }

    @Test
    fun viewStoryImageFullScreen() {
        val owner = signUpWithProfile("viewowner")
        seedImageStory(owner, "Golden dunes")
        signUpWithProfile("viewreader")
        val details = openFromFeed("Golden dunes")
        details.click(R.id.img_container)
        val storyImage = follow<ImageViewerActivity>(details)
        assertEquals("Golden dunes", storyImage.text(R.id.main_title))
        // a story's image opens without a download (stories download through the ad gate); the viewer's download is
        // PeopleJobsTest's profile picture
        assertNull(shadowOf(storyImage).optionsMenu.findItem(R.id.image_viewer_download))
    }

    @Test
    fun reportStoryThroughReasonSubReasonAndDetails() {
        val owner = signUpWithProfile("reportowner")
        val id = seedStory(owner, 1, mapOf("content" to "Loud thunder"))
        val viewer = signUpWithProfile("reportviewer")
        val details = openFromFeed("Loud thunder")
        details.click(R.id.story_title_container)
        // The title opens the story info, which holds the report button.
        details.click(R.id.info_story_report_btn)
        val report = follow<ReportActivity>(details)
        // Next with no reason selected only shows a toast. Reason 0 is picked first and then
        // sub-reason 1.
        report.click(R.id.reasons_next_btn)
        assertEquals(app.getString(R.string.reason_selection_error_msg), ShadowToast.getTextOfLatestToast())
        checkReason(report, 0)
        report.click(R.id.reasons_next_btn)
        checkReason(report, 1)
        report.click(R.id.reasons_next_btn)
        report.findViewById<EditText>(R.id.reasons_additional_content).setText("  too loud  ")
        report.findViewById<View>(R.id.reasons_send_btn).performClick()
        assertTrue(idleUntil { report.isFinishing })
        val sent = query("reports", "sid", id).single()
        // The report stores the reason key, sub-reason 1 as inner, a time of −2.0, and the details
        // trimmed of surrounding spaces.
        assertEquals(listOf<Any?>(viewer, owner, "sexual", 1L, -2.0, "too loud"),
            listOf(sent.getString("_id"), sent.getString("uid"), sent.getString("reason"), sent.getLong("inner"), (sent.get("time") as Number).toDouble(), sent.getString("details")))
        // Reporting raises three counters: the story's reports, the owner's reports and the
        // reporter's reported.
        assertEquals(1L, doc("stories/$id").getLong("reports"))
        assertEquals(1L, doc("users/$owner").getLong("reports"))
        assertEquals(1L, doc("users/$viewer").getLong("reported"))
    }
}

/** What the story tests share: seeding the back end as it would hold the data, and reaching the screens as a user does. */
abstract class StoryTestSupport {
    /**
     * Stories are matched by their owner field _id.
     */
    protected fun stories(uid: String) = query("stories", "_id", uid)

    /**
     * The JPEG is written only when the file is missing, so repeated calls return the same bytes
     * that upload and comparison checks rely on.
     */
    protected fun imageFile(name: String): File = File(app.cacheDir, name).apply {
        if (!exists()) outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** The collections a story is posted into, as the back end holds them. */
    protected fun seedCollections() {
        // Each collection's code is its list index, from 0 to 2, and the en and ar fields share
        // one text. set overwrites, so repeated seeding is harmless.
        listOf("collA" to "Love", "collB" to "Wisdom", "pyAwgiJMJGdZrlEPw0y2" to "Romance").forEachIndexed { i, (id, en) ->
            await(db.collection("stories_collections").document(id).set(mapOf("code" to i, "en" to en, "ar" to en)))
        }
    }

    /** A story as the app posts it (its link made through the app's DynamicLinksManager), first in the home feed. */
    protected fun seedStory(owner: String, type: Int, fields: Map<String, Any?>): String {
        // Stories point at collB, so the collections are seeded first.
        seedCollections()
        // document() yields the id before anything is written, so the link can be created for it.
        val ref = db.collection("stories").document()
        var link: Uri? = null
        // The title is preferred over the content as the link text, so fields must hold one of
        // them or the cast fails. The callback fills link asynchronously, and check throws if it
        // never arrives.
        inject<DynamicLinksManager>().createLinkForStory(ref.id, type, (fields["title"] ?: fields["content"]) as String, coll = null) {
            link = it.result.shortLink
        }
        check(idleUntil { link != null })
        // fields come last in the map sum, so they override the defaults. s_ln keeps only the
        // link's last path segment.
        await(ref.set(mapOf("_id" to owner, "type" to type, "collection" to "collB", "coll" to 1, "date" to Date(),
            "s_ln" to link!!.lastPathSegment, "full" to 0L, "last_quarter" to 0L, "waning_crescent" to 0L,
            "rand_s" to System.currentTimeMillis(), "da_s" to 0L, "we_s" to 0L, "score" to 0L) + fields))
        return ref.id
    }

    protected fun upload(path: String, file: File): Uri {
        val ref = FirebaseStorage.getInstance().reference.child(path)
        await(ref.putFile(Uri.fromFile(file)))
        // Returns the download URL, which seedVideoStory stores on the story.
        return await(ref.downloadUrl)
    }

    protected fun seedImageStory(owner: String, title: String): String {
        val id = seedStory(owner, 2, mapOf("title" to title, "desc" to "A view", "ext" to "jpg"))
        // Every image story uploads the same cliffs.jpg, whose length
        // downloadImageStoryBehindTheAdGate compares.
        upload("images/stories/$id.jpg", imageFile("cliffs.jpg"))
        return id
    }

    protected fun seedVideoStory(owner: String, title: String, duration: Long): String {
        val id = seedStory(owner, 0, mapOf("title" to title, "desc" to "A clip", "ext" to "mp4", "duration" to duration))
        // The clip is 2,048 zero bytes. Its duration is registered for the download URL, the
        // source the player reads, before url is written to the story.
        val url = upload("videos/stories/$id.mp4", File(app.cacheDir, "falls.mp4").apply { writeBytes(ByteArray(2048)) })
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, url), MediaMetadataRetriever.METADATA_KEY_DURATION, "$duration")
        await(db.document("stories/$id").update("url", url.toString()))
        return id
    }

    protected fun grantMediaPermissions() = shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, CAMERA)

    /** The home screen's add button. */
    protected fun openStoryCreator(): StoryCreateActivity {
        // Collections are seeded before launch so the creator's collection menu has entries.
        seedCollections()
        grantMediaPermissions()
        val main = launchApp()
        main.findViewById<View>(R.id.create_new_story).performClick()
        return follow(main)
    }

    /** Launches the app and taps the story showing [text] in the home feed. */
    protected fun openFromFeed(text: String): StoryDetailsActivity {
        grantMediaPermissions()
        val main = launchApp()
        // Fails with a readable message instead of a null pointer when the story never shows up.
        val item = card(main, R.id.stories_recycler, text) ?: error("\"$text\" is not in the feed")
        item.findViewById<View>(R.id.story_thumbnail).performClick()
        return follow(main)
    }

    /** Scrolls through a list of [activity] to the story card (story_types_all_general) showing [text]. */
    protected fun card(activity: Activity, list: Int, text: String): View? {
        val recycler = activity.findViewById<RecyclerView>(list)
        var item: View? = null
        idleUntil {
            // Each position is scrolled into view and idled once so its holder binds. idleUntil
            // repeats the whole scan until a card with the text is found, and item stays null if
            // none ever is.
            for (position in 0 until (recycler.adapter?.itemCount ?: 0)) {
                recycler.scrollToPosition(position)
                idle(1)
                item = views(recycler) { it.id == R.id.search_story_root }.firstOrNull { text in texts(it) } ?: continue
                break
            }
            item != null
        }
        return item
    }

    protected fun fillStory(create: Activity, title: String, description: String) {
        create.findViewById<TextInputLayout>(R.id.story_create_title_layout).editText!!.setText(title)
        create.findViewById<EditText>(R.id.story_create_content_input).setText(description)
        // Position 0 of the collection menu selects collA.
        create.pick(R.id.profile_settings_country, 0)
    }

    protected fun checkReason(report: Activity, position: Int) {
        val group = report.findViewById<RadioGroup>(R.id.reasons_radio_group)
        (group.getChildAt(position) as android.widget.RadioButton).performClick()
        idle()
    }
}
