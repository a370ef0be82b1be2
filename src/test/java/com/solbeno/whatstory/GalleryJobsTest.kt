package com.solbeno.whatstory

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.whatstory.DeviceGallery.completeCrop
import com.solbeno.whatstory.DeviceGallery.crop
import com.solbeno.whatstory.DeviceGallery.returnResult
import com.solbeno.whatstory.DeviceGallery.tap
import com.solbeno.whatstory.DeviceGallery.text
import com.solbeno.whatstory.SettingsScreens.chooseImageSource
import com.solbeno.whatstory.SettingsScreens.clickRow
import com.solbeno.whatstory.SettingsScreens.firestore
import com.solbeno.whatstory.SettingsScreens.openGallery
import com.solbeno.whatstory.SettingsScreens.openProfileSettings
import com.solbeno.whatstory.SettingsScreens.openSettings
import com.solbeno.whatstory.internal.views.crop.CropImageView
import com.solbeno.whatstory.storage.provider.content.models.LocalImage
import com.solbeno.whatstory.storage.provider.content.models.LocalVideo
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryActivity
import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperActivity
import com.solbeno.whatstory.ui.main.container.MainActivity
import com.solbeno.whatstory.ui.settings.about.AboutSettingsActivity
import com.solbeno.whatstory.ui.story.create.StoryCreateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowImageDecoder
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import javax.imageio.ImageIO

/** Gallery jobs from the app's start: pick an image or a video from the device's folders; crop and rotate. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [FileImageDecoderShadow::class])
class GalleryJobsTest {
    @get:Rule
    val appRule = AppRule()

    @Test
    fun pickAnImageFromAFolderCroppedSquare() {
        val store = DeviceGallery.mediaStore()
        store.add("images", "DCIM/Camera", "beach.png", DeviceGallery.png(80, 40))
        store.add("images", "DCIM/Camera", "hill.png", DeviceGallery.png(30, 30))
        store.add("images", "Pictures/Screenshots", "shot.png", DeviceGallery.png(10, 10))
        signUpWithProfile("gallerypicker")
        val profile = openProfileSettings()
        val gallery = openGallery(profile, profile.findViewById(R.id.profile_settings_change_img_btn))
        val folders = gallery.findViewById<RecyclerView>(R.id.folder_list_recycler)
        assertEquals(listOf("Camera" to "2", "Screenshots" to "1"), (0 until folders.adapter!!.itemCount).map {
            val item = folders.findViewHolderForAdapterPosition(it)!!.itemView
            item.text(R.id.image_folder_name) to item.text(R.id.image_folder_size).filter(Char::isDigit)
        })
        val title = gallery.findViewById<TextView>(R.id.gallery_title)
        tap(folders, 1)
        assertEquals("Screenshots", title.text.toString())
        gallery.onBackPressed(); idle()
        assertEquals(app.getString(R.string.media_gallery_photos_title), title.text.toString())
        tap(gallery.findViewById(R.id.folder_list_recycler), 0)
        assertEquals("Camera", title.text.toString())
        val media = gallery.findViewById<RecyclerView>(R.id.images_list_recycler)
        assertEquals(listOf("hill.png", "beach.png"), (0 until media.adapter!!.itemCount).map {
            media.findViewHolderForAdapterPosition(it)!!.itemView.text(R.id.media_item_name)
        })
        tap(media, 1)
        val cropper = crop(gallery)
        assertEquals(store.uriOf("beach.png"), cropper.intent.data)
        completeCrop(cropper)
        returnResult(cropper, gallery)
        assertTrue(gallery.isFinishing)
        val picked = shadowOf(gallery).resultIntent.getParcelableExtra<LocalImage>(MediaGalleryActivity.LOCAL_IMAGE)!!
        assertTrue(picked.name.startsWith("beach") && picked.name.endsWith(".png"))
        assertEquals(40 to 40, DeviceGallery.sizeOf(File(picked.uri.path!!)))
        returnResult(gallery, profile)
        val photo = profile.findViewById<ImageView>(R.id.profile_settings_user_img)
        assertEquals(40, photo.drawable.intrinsicWidth)
        chooseImageSource(profile, R.id.img_selector_remove_btn, profile.findViewById(R.id.profile_settings_change_img_btn))
        assertEquals(R.drawable.def_profile_pic, shadowOf(photo.drawable).createdFromResId)
    }

    @Test
    fun pickAVideoFromAFolder() {
        val store = DeviceGallery.mediaStore()
        store.add("images", "DCIM/Camera", "beach.png", DeviceGallery.png(8, 8))
        store.add("video", "DCIM/Camera", "waves.mp4", ByteArray(2048) { it.toByte() }, duration = 61_000)
        store.add("video", "Movies", "film.mp4", ByteArray(10), duration = 5_000)
        signUpWithProfile("videopicker")
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        firestore { it.collection("stories_collections").document("collLife").set(mapOf("code" to 5, "en" to "Life", "ar" to "Life")) }
        val main = launchApp() as MainActivity
        idle()
        main.findViewById<View>(R.id.create_new_story).performClick()
        val create = follow<StoryCreateActivity>(main)
        create.findViewById<View>(R.id.story_create_select_video).performClick(); idle()
        val gallery = follow<MediaGalleryActivity>(create)
        assertTrue(idleUntil { gallery.findViewById<RecyclerView>(R.id.folder_list_recycler)?.adapter != null })
        assertEquals(app.getString(R.string.media_gallery_videos_title), gallery.findViewById<TextView>(R.id.gallery_title).text.toString())
        val folders = gallery.findViewById<RecyclerView>(R.id.folder_list_recycler)
        assertEquals(listOf("Camera", "Movies"), (0 until folders.adapter!!.itemCount).map {
            folders.findViewHolderForAdapterPosition(it)!!.itemView.text(R.id.image_folder_name)
        })
        tap(folders, 0)
        val media = gallery.findViewById<RecyclerView>(R.id.images_list_recycler)
        assertEquals(1, media.adapter!!.itemCount)
        tap(media, 0)
        assertTrue(gallery.isFinishing)
        val video = shadowOf(gallery).resultIntent.getParcelableExtra<LocalVideo>(MediaGalleryActivity.LOCAL_VIDEO)!!
        assertEquals(listOf("waves.mp4", "mp4", "2048", "61000"), listOf(video.name, video.ext, "${video.size}", "${video.duration}"))
        assertEquals(store.uriOf("waves.mp4"), video.uri)
        returnResult(gallery, create)
        assertTrue(create.supportFragmentManager.findFragmentByTag("video_player_fragment") != null)
    }

    @Test
    fun cropRotatedOrCancelled() {
        DeviceGallery.mediaStore()
        signUpWithProfile("covercropper")
        val hub = openSettings()
        clickRow(hub, R.string.about_settings_title)
        val about = follow<AboutSettingsActivity>(hub)
        val cover = about.findViewById<ViewGroup>(R.id.about_settings_cover_con).getChildAt(0)
        assertTrue(idleUntil { about.findViewById<View>(R.id.about_settings_save_btn).isEnabled })
        val photo = Bitmap.createBitmap(80, 40, Bitmap.Config.ARGB_8888)
        val cancelled = cameraPicture(about, cover, photo)
        cancelled.findViewById<View>(R.id.cancel_cropping).performClick(); idle()
        assertTrue(cancelled.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).resultCode)
        assertNull(shadowOf(cancelled).resultIntent)
        returnResult(cancelled, about)
        val cropper = cameraPicture(about, cover, photo)
        cropper.findViewById<View>(R.id.rotate_image).performClick(); idle()
        completeCrop(cropper)
        val cropped = shadowOf(cropper).resultIntent.getParcelableExtra<LocalImage>(MediaGalleryActivity.LOCAL_IMAGE)!!
        assertEquals(40 to 80, DeviceGallery.sizeOf(File(cropped.uri.path!!)))
        returnResult(cropper, about)
        assertEquals(40, (cover as ImageView).drawable.intrinsicWidth)
    }

    /** Takes a picture with the camera for [screen]'s image and returns the cropper that opens for it. */
    private fun cameraPicture(screen: AboutSettingsActivity, opener: View, picture: Bitmap): ImageCropperActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        chooseImageSource(screen, R.id.img_selector_camera_btn, opener)
        val camera = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("data", picture))
        idle()
        return crop(screen)
    }
}

/** The device's gallery as the tests set it up, and the user's gestures on it. */
object DeviceGallery {
    /** Mounts the device's storage, lets the app read it and registers its media store ([DeviceMediaStore]). */
    fun mediaStore(): DeviceMediaStore {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        return Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
    }

    /** A PNG image of [width] x [height], as a device's gallery holds. */
    fun png(width: Int, height: Int): ByteArray =
        ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    /** The cropper [from] opened, once it shows its image. */
    fun crop(from: Activity): ImageCropperActivity {
        val cropper = follow<ImageCropperActivity>(from)
        check(idleUntil { cropper.findViewById<CropImageView>(R.id.image_cropper).getCroppedImage() != null })
        return cropper
    }

    fun completeCrop(cropper: ImageCropperActivity) {
        cropper.findViewById<View>(R.id.complete_cropping).performClick()
        check(idleUntil { cropper.isFinishing })
    }

    fun sizeOf(image: File): Pair<Int, Int> = ImageIO.read(image).let { it.width to it.height }

    fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Taps the item at [position] of a list whose items react to touches. */
    fun tap(list: RecyclerView, position: Int) {
        val item = list.findViewHolderForAdapterPosition(position)!!.itemView
        val x = item.left + item.width / 2f
        val y = item.top + item.height / 2f
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /** Hands the result [child] finished with back to the activity that started it for a result. */
    fun returnResult(child: Activity, parent: Activity) {
        val result = shadowOf(child)
        shadowOf(parent).receiveResult(child.intent, result.resultCode, result.resultIntent)
        idle()
    }
}

/**
 * Stands for the device's media store (authority "media"), which Robolectric does not provide: rows of images and
 * videos, each in a folder (bucket) named after its relative path, with its file on the device's external storage.
 * It answers what the app asks of it: query by uri or by `bucket_id = ?`, insert (the type from the name, as the
 * media store sets it), update, and opening the file.
 */
class DeviceMediaStore : ContentProvider() {
    private val rows = mutableListOf<ContentValues>()

    override fun onCreate() = true

    /** Puts a file into the gallery, as a camera or a download would; [kind] is "images" or "video". */
    fun add(kind: String, folder: String, name: String, bytes: ByteArray, duration: Long = 0): Uri {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
            put(MediaStore.MediaColumns.DURATION, duration)
        }
        val uri = insert(Uri.parse("content://media/external/$kind/media"), values)
        File(rowsOf(uri).single().getAsString(MediaStore.MediaColumns.DATA)).writeBytes(bytes)
        return uri
    }

    fun uriOf(name: String): Uri = rows.single { it.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) == name }.let {
        ContentUris.withAppendedId(Uri.parse("content://media/external/${it.getAsString(KIND)}/media"), it.getAsLong(ID))
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues(values)
        val folder = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).trimEnd('/')
        val name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)
        val file = File(Environment.getExternalStorageDirectory(), "$folder/$name")
        file.parentFile!!.mkdirs()
        row.put(ID, rows.size + 1L)
        row.put(KIND, uri.pathSegments[1])
        row.put(MediaStore.MediaColumns.MIME_TYPE, (if (uri.pathSegments[1] == "images") "image/" else "video/") + name.substringAfterLast('.'))
        row.put(MediaStore.MediaColumns.BUCKET_ID, folder.lowercase().hashCode().toLong())
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, folder.substringAfterLast('/'))
        row.put(MediaStore.MediaColumns.DATA, file.path)
        rows += row
        return ContentUris.withAppendedId(uri, row.getAsLong(ID))
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf(ID)
        val found = rowsOf(uri).filter { row -> selection == null || row.getAsString(selection.substringBefore(" =")) == args!![0] }
        return MatrixCursor(columns).apply {
            found.forEach { row ->
                addRow(columns.map { if (it == MediaStore.MediaColumns.SIZE) File(row.getAsString(MediaStore.MediaColumns.DATA)).length() else row.get(it) })
            }
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int =
        rowsOf(uri).onEach { it.putAll(values) }.size

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File(rowsOf(uri).single().getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode))

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0

    override fun getType(uri: Uri): String? = null

    private fun rowsOf(uri: Uri) = rows.filter {
        it.getAsString(KIND) == uri.pathSegments[1] && (uri.pathSegments.size < 4 || it.getAsLong(ID) == uri.lastPathSegment!!.toLong())
    }

    private companion object {
        const val ID = MediaStore.MediaColumns._ID
        const val KIND = "kind"
    }
}

/**
 * Robolectric's image decoder (legacy graphics) reads images from streams, byte arrays and file descriptors, but
 * lacks the descriptor entry Android 12+ takes in ImageView.setImageURI, so there the view gets no decoder and
 * throws. This entry reads the file as a stream, through the shadow's own stream entry.
 */
@Implements(value = ImageDecoder::class, isInAndroidSdk = false)
class FileImageDecoderShadow : ShadowImageDecoder() {
    companion object {
        @JvmStatic
        @Implementation(minSdk = Build.VERSION_CODES.S)
        fun nCreate(fd: FileDescriptor, length: Long, preferAnimation: Boolean, source: ImageDecoder.Source): ImageDecoder =
            ImageDecoder_nCreateInputStream(FileInputStream(fd), ByteArray(8192), source)
    }
}
