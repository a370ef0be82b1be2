/*
 * These tests drive the media gallery on Robolectric through three journeys: a square-cropped
 * image for the profile photo, a video for a new story, and a camera picture for the about-screen
 * cover that is either cancelled or rotated. Each test seeds its own media store, signs up a user
 * and walks the screens by following each started activity. Results go back to the caller with
 * returnResult. The caller's views change only after that call, so every result is returned before
 * the caller is checked. The checks read list rows, the extras of the result intents and the pixel
 * sizes of the cropped files.
 */
package com.solbeno.whatstory

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.whatstory.storage.provider.content.models.LocalImage
import com.solbeno.whatstory.storage.provider.content.models.LocalVideo
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryActivity
import com.solbeno.whatstory.ui.main.container.MainActivity
import com.solbeno.whatstory.ui.settings.about.AboutSettingsActivity
import com.solbeno.whatstory.ui.story.create.StoryCreateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/** Gallery jobs from the app's start: pick an image or a video from the device's folders; crop and rotate. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class GalleryJobsTest {
    @get:Rule
    val appRule = AppRule()

    @Test
    fun pickAnImageFromAFolderCroppedSquare() {
        val store = mediaStore()
        // Three images in two folders. A folder is listed by the last segment of its path, so
        // Camera counts 2 images and Screenshots counts 1.
        store.add("images", "DCIM/Camera", "beach.png", png(80, 40))
        store.add("images", "DCIM/Camera", "hill.png", png(30, 30))
        store.add("images", "Pictures/Screenshots", "shot.png", png(10, 10))
        signUpWithProfile("gallerypicker")
        val profile = openProfileSettings()
        val gallery = openGallery(profile, profile.findViewById(R.id.profile_settings_change_img_btn))
        val folders = gallery.findViewById<RecyclerView>(R.id.folder_list_recycler)
        // Only the digits of the size label are compared, so any wording around the count does not
        // matter. Camera is expected before Screenshots.
        assertEquals(listOf("Camera" to "2", "Screenshots" to "1"), (0 until folders.adapter!!.itemCount).map {
            val item = folders.row(it)
            item.text(R.id.image_folder_name) to item.text(R.id.image_folder_size).filter(Char::isDigit)
        })
        val title = gallery.findViewById<TextView>(R.id.gallery_title)
        tap(folders, 1)
        assertEquals("Screenshots", title.text.toString())
        // Going back from an open folder returns to the folder list and restores the gallery's
        // general title; it does not close the gallery.
        gallery.onBackPressed(); idle()
        assertEquals(app.getString(R.string.media_gallery_photos_title), title.text.toString())
        tap(gallery.findViewById(R.id.folder_list_recycler), 0)
        assertEquals("Camera", title.text.toString())
        val media = gallery.findViewById<RecyclerView>(R.id.images_list_recycler)
        // hill.png was added after beach.png but is listed first, so the test expects the most
        // recently added media at the top of a folder.
        assertEquals(listOf("hill.png", "beach.png"), (0 until media.adapter!!.itemCount).map {
            media.row(it).text(R.id.media_item_name)
        })
        // Row 1 is beach.png (80x40). The cropper it opens receives that image's media-store URI
        // as its intent data.
        tap(media, 1)
        val cropper = crop(gallery)
        assertEquals(store.uriOf("beach.png"), cropper.intent.data)
        completeCrop(cropper)
        returnResult(cropper, gallery)
        // Once the cropper's result comes back, the gallery finishes itself and passes the cropped
        // LocalImage on as its own result.
        assertTrue(gallery.isFinishing)
        val picked = shadowOf(gallery).resultIntent.getParcelableExtra<LocalImage>(MediaGalleryActivity.LOCAL_IMAGE)!!
        assertTrue(picked.name.startsWith("beach") && picked.name.endsWith(".png"))
        // A square crop of the 80x40 picture keeps the shorter side, so the file comes out 40x40.
        assertEquals(40 to 40, sizeOf(File(picked.uri.path!!)))
        // The profile screen shows the picture only after the gallery's result is handed back to
        // it.
        returnResult(gallery, profile)
        val photo = profile.findViewById<ImageView>(R.id.profile_settings_user_img)
        assertEquals(40, photo.drawable.intrinsicWidth)
        // Choosing "remove" in the image-source chooser puts back the default profile drawable.
        chooseImageSource(profile.findViewById(R.id.profile_settings_change_img_btn), R.id.img_selector_remove_btn)
        assertEquals(R.drawable.def_profile_pic, shadowOf(photo.drawable).createdFromResId)
    }

    @Test
    fun pickAVideoFromAFolder() {
        val store = mediaStore()
        store.add("images", "DCIM/Camera", "beach.png", png(8, 8))
        // The video's byte count (2048) and duration (61000 ms) come back later, unchanged, in the
        // LocalVideo extras.
        store.add("video", "DCIM/Camera", "waves.mp4", ByteArray(2048) { it.toByte() }, duration = 61_000)
        store.add("video", "Movies", "film.mp4", ByteArray(10), duration = 5_000)
        signUpWithProfile("videopicker")
        // Storage write permission is granted before the app is launched.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        await(db.collection("stories_collections").document("collLife").set(mapOf("code" to 5, "en" to "Life", "ar" to "Life")))
        val main = launchApp() as MainActivity
        idle()
        main.click(R.id.create_new_story)
        val create = follow<StoryCreateActivity>(main)
        create.click(R.id.story_create_select_video)
        val gallery = follow<MediaGalleryActivity>(create)
        // The folder list fills in asynchronously, so the test waits for its adapter before
        // reading any rows.
        assertTrue(idleUntil { gallery.findViewById<RecyclerView>(R.id.folder_list_recycler)?.adapter != null })
        // When the gallery is opened for a video, its title is the videos title instead of the
        // photos title.
        assertEquals(app.getString(R.string.media_gallery_videos_title), gallery.text(R.id.gallery_title))
        val folders = gallery.findViewById<RecyclerView>(R.id.folder_list_recycler)
        assertEquals(listOf("Camera", "Movies"), (0 until folders.adapter!!.itemCount).map {
            folders.row(it).text(R.id.image_folder_name)
        })
        tap(folders, 0)
        val media = gallery.findViewById<RecyclerView>(R.id.images_list_recycler)
        // Camera also holds beach.png, but only the video is listed, so a video gallery filters
        // out images.
        assertEquals(1, media.adapter!!.itemCount)
        tap(media, 0)
        // A tapped video is returned at once: there is no cropping step, unlike an image.
        assertTrue(gallery.isFinishing)
        val video = shadowOf(gallery).resultIntent.getParcelableExtra<LocalVideo>(MediaGalleryActivity.LOCAL_VIDEO)!!
        // The extension is taken from the file name. The size is in bytes and the duration is in
        // milliseconds, as they were seeded.
        assertEquals(listOf("waves.mp4", "mp4", "2048", "61000"), listOf(video.name, video.ext, "${video.size}", "${video.duration}"))
        assertEquals(store.uriOf("waves.mp4"), video.uri)
        returnResult(gallery, create)
        // The create screen shows the picked video by adding a fragment tagged
        // video_player_fragment.
        assertTrue(create.supportFragmentManager.findFragmentByTag("video_player_fragment") != null)
    }

    @Test
    fun cropRotatedOrCancelled() {
        // The media store is empty: the pictures in this test come from the camera instead of a
        // folder.
        mediaStore()
        signUpWithProfile("covercropper")
        val hub = openSettings()
        clickRow(hub, R.string.about_settings_title)
        val about = follow<AboutSettingsActivity>(hub)
        // The cover is the first child of its container and is cast to ImageView at the end of the
        // test.
        val cover = about.findViewById<ViewGroup>(R.id.about_settings_cover_con).getChildAt(0)
        // The save button is enabled once the about screen has loaded, so picking waits for that.
        assertTrue(idleUntil { about.findViewById<View>(R.id.about_settings_save_btn).isEnabled })
        val photo = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888)
        // The same 80x40 picture is taken twice: the first time the crop is cancelled, the second
        // time it is rotated and kept.
        val cancelled = takePicture(about, cover, photo)
        cancelled.click(R.id.cancel_cropping)
        assertTrue(cancelled.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)
        // A cancelled crop finishes with RESULT_CANCELED and no result intent, so no image reaches
        // the caller.
        assertNull(shadowOf(cancelled).resultIntent)
        returnResult(cancelled, about)
        val cropper = takePicture(about, cover, photo)
        cropper.click(R.id.rotate_image)
        completeCrop(cropper)
        val cropped = shadowOf(cropper).resultIntent.getParcelableExtra<LocalImage>(MediaGalleryActivity.LOCAL_IMAGE)!!
        // Rotating turns the 80x40 picture into 40x80, and the result keeps that whole frame. This
        // cropper does not force a square the way the profile picker does.
        assertEquals(40 to 80, sizeOf(File(cropped.uri.path!!)))
        returnResult(cropper, about)
        // The cover now shows the 40-wide crop that was returned.
        assertEquals(40, (cover as ImageView).drawable.intrinsicWidth)
    }
}
