package com.solbeno.whatstory

import android.Manifest
import android.app.Activity
import android.app.SearchManager
import android.app.SearchableInfo
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowImageDecoder
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowView
import org.robolectric.util.ReflectionHelpers
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileDescriptor
import java.io.FileInputStream
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/** The device around the app as the tests set it up (shared storage, media store, system services), and the user's hands on its screen. */

/** Mounts the device's shared storage (one root for all its folders), lets the app read it and registers its media store. */
fun mediaStore(): DeviceMediaStore {
    val root = RuntimeEnvironment.getTempDirectory().createIfNotExists("sdcard")
    ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    ShadowEnvironment.setExternalStorageDirectory(root)
    ShadowEnvironment.setExternalStoragePublicDirectory(root)
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
    return Robolectric.setupContentProvider(DeviceMediaStore::class.java, MediaStore.AUTHORITY)
}

/** A file on the device's shared storage. */
fun sdcard(path: String) = File(Environment.getExternalStorageDirectory(), path)

/** A PNG image of [width] x [height], as a device's gallery holds. */
fun png(width: Int, height: Int): ByteArray =
    ByteArrayOutputStream().also { ImageIO.write(BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

fun sizeOf(image: File): Pair<Int, Int> = ImageIO.read(image).let { it.width to it.height }

/**
 * Stands for the device's media store (authority "media"), which Robolectric leaves out: rows of images and videos,
 * each a file on the shared storage, in the folder (bucket) that holds it. It answers what the app asks of it: insert
 * (at a relative path, or at the file path Android 9 gives; a pending row stays hidden until updated), query by uri
 * or by "column = ?" terms joined by AND, update, opening the file, and delete.
 */
class DeviceMediaStore : ContentProvider() {
    private class Row(val id: Long, val kind: String, val file: File, var pending: Boolean, val duration: Long?) {
        fun value(column: String): Any? = when (column) {
            MediaStore.MediaColumns._ID -> id
            MediaStore.MediaColumns.DISPLAY_NAME -> file.name
            MediaStore.MediaColumns.SIZE -> file.length()
            MediaStore.MediaColumns.MIME_TYPE -> mime
            MediaStore.MediaColumns.DATE_MODIFIED -> file.lastModified() / 1000
            MediaStore.MediaColumns.BUCKET_ID -> file.parentFile!!.path.lowercase().hashCode().toLong()
            MediaStore.MediaColumns.BUCKET_DISPLAY_NAME -> file.parentFile!!.name
            MediaStore.MediaColumns.DURATION -> duration
            MediaStore.MediaColumns.DATA -> file.path
            else -> null
        }

        val mime get() = (if (kind == "images") "image/" else "video/") + file.extension.lowercase().let { if (it == "jpg") "jpeg" else it }
    }

    private val rows = mutableListOf<Row>()
    private var lastId = 0L

    override fun onCreate() = true

    /** Puts a file into the gallery, as a camera or a download would; [kind] is "images" or "video". */
    fun add(kind: String, folder: String, name: String, bytes: ByteArray, duration: Long = 0): Uri {
        val uri = insert(Uri.parse("content://media/external/$kind/media"), ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.RELATIVE_PATH, folder)
            put(MediaStore.MediaColumns.DURATION, duration)
        })
        rowsOf(uri).single().file.writeBytes(bytes)
        return uri
    }

    fun uriOf(name: String): Uri = rows.single { it.file.name == name }
        .let { ContentUris.withAppendedId(Uri.parse("content://media/external/${it.kind}/media"), it.id) }

    /** content://media/<volume>/<images|video>/media[/<id>] */
    private fun rowsOf(uri: Uri) = rows.filter {
        it.kind == uri.pathSegments[1] && (uri.pathSegments.size < 4 || it.id == ContentUris.parseId(uri))
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val file = values!!.getAsString(MediaStore.MediaColumns.DATA)?.let(::File) ?: File(Environment.getExternalStorageDirectory(),
            values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH).trimEnd('/') + "/" + values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        file.parentFile!!.mkdirs()
        val row = Row(++lastId, uri.pathSegments[1], file, values.getAsInteger(MediaStore.MediaColumns.IS_PENDING) == 1,
            values.getAsLong(MediaStore.MediaColumns.DURATION))
        rows += row
        return ContentUris.withAppendedId(uri, row.id)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID)
        val terms = selection?.split(" AND ")?.map { it.substringBefore("=").trim() } ?: emptyList()
        return MatrixCursor(columns).apply {
            rowsOf(uri).filter { row -> !row.pending && terms.indices.all { row.value(terms[it]).toString() == args!![it] } }
                .forEach { row -> addRow(columns.map(row::value)) }
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?): Int {
        val hit = rowsOf(uri)
        values?.getAsInteger(MediaStore.MediaColumns.IS_PENDING)?.let { pending -> hit.forEach { it.pending = pending == 1 } }
        return hit.size
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(rowsOf(uri).single().file, ParcelFileDescriptor.parseMode(mode))

    override fun delete(uri: Uri, selection: String?, args: Array<out String>?): Int {
        val hit = rowsOf(uri)
        hit.forEach { it.file.delete(); rows.remove(it) }
        return hit.size
    }

    override fun getType(uri: Uri) = rowsOf(uri).firstOrNull()?.mime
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

/** Answers the activity this one started last for a result (an account picker, the camera, the gallery) with [data]; returns what it started. */
fun Activity.answer(data: Intent?, code: Int = Activity.RESULT_OK): ShadowActivity.IntentForResult {
    val started = shadowOf(this).nextStartedActivityForResult
    shadowOf(this).nextStartedActivity
    shadowOf(this).receiveResult(started.intent, code, data?.let(::carried))
    idle()
    return started
}

/** Every activity started since the last look. */
fun startedActivities(): List<Intent> = generateSequence { shadowOf(app).nextStartedActivity }.toList()

/** Hands the result [child] finished with back to the activity that started it for a result. */
fun returnResult(child: Activity, parent: Activity) {
    val result = shadowOf(child)
    shadowOf(parent).receiveResult(child.intent, result.resultCode, result.resultIntent?.let(::carried))
    idle()
}

fun Activity.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

fun View.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** The error a field, or its input layout, shows. */
fun Activity.error(id: Int): String? = when (val view = findViewById<View>(id)) {
    is TextInputLayout -> view.error?.toString()
    else -> (view as TextView).error?.toString()
}

/** Picks the item at [position] of the drop-down menu [id]: opens it, scrolls its list to the item and taps it. */
fun Activity.pick(id: Int, position: Int) {
    val menu = findViewById<AutoCompleteTextView>(id)
    menu.showDropDown(); idle(2)
    val list = WindowManagerGlobal.getInstance().windowViews.firstNotNullOf { root ->
        views(root) { it is ListView && it.adapter === menu.adapter }.firstOrNull() } as ListView
    list.setSelection(position); idle(2)
    list.performItemClick(list.getChildAt(position - list.firstVisiblePosition)!!, position, list.adapter.getItemId(position))
    idle()
}

/** The texts the shown views under [view] show. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> view.children.flatMap { texts(it) }.toList()
    else -> emptyList()
}

/** The views under [root] (itself first) that [match], depth first. */
fun views(root: View, match: (View) -> Boolean): List<View> =
    listOfNotNull(root.takeIf(match)) + ((root as? ViewGroup)?.children?.flatMap { views(it, match) }?.toList() ?: emptyList())

/** The text of the snackbar last shown on [activity], if one is showing. */
fun snackbarText(activity: Activity): String? =
    (views(activity.window.decorView) { it.id == com.google.android.material.R.id.snackbar_text }.lastOrNull() as TextView?)?.text?.toString()

/** The row at [position], scrolled into view. */
fun RecyclerView.row(position: Int): View {
    scrollToPosition(position)
    idle()
    return findViewHolderForAdapterPosition(position)!!.itemView
}

/** The first row of [list] that [match]es, scrolled into view (waited for while the list loads). */
fun rowWhere(list: RecyclerView, match: (View) -> Boolean): View {
    var found: View? = null
    check(idleUntil {
        found = (0 until (list.adapter?.itemCount ?: 0)).asSequence()
            .mapNotNull { list.scrollToPosition(it); idle(2); list.findViewHolderForAdapterPosition(it)?.itemView }.firstOrNull(match)
        found != null
    }) { "no such row" }
    return found!!
}

fun rowShowing(list: RecyclerView, text: String) = rowWhere(list) { text in texts(it) }

fun scrollToEnd(list: RecyclerView) {
    list.scrollToPosition(list.adapter!!.itemCount - 1)
    idle()
}

fun touch(view: View, action: Int, x: Float, y: Float, time: Long = SystemClock.uptimeMillis()) {
    view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
}

/** Taps the item at [position] of a list whose items react to touches, scrolled into view; the finger then rests (no double tap). */
fun tap(list: RecyclerView, position: Int) {
    val item = list.row(position)
    touch(list, MotionEvent.ACTION_DOWN, item.left + item.width / 2f, item.top + item.height / 2f)
    touch(list, MotionEvent.ACTION_UP, item.left + item.width / 2f, item.top + item.height / 2f)
    ShadowLooper.idleMainLooper(ViewConfiguration.getDoubleTapTimeout() + 1L, TimeUnit.MILLISECONDS)
    idle()
}

/** A finger swipes [row] of [list] across to the right. */
fun swipe(list: RecyclerView, row: View) {
    val y = row.top + row.height / 2f
    var time = SystemClock.uptimeMillis()
    fun move(action: Int, x: Float) {
        touch(list, action, x, y, time)
        time += 16
        idle(1)
    }
    move(MotionEvent.ACTION_DOWN, 10f)
    for (step in 1..10) move(MotionEvent.ACTION_MOVE, 10f + step * list.width / 10f)
    move(MotionEvent.ACTION_UP, list.width.toFloat())
    ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
}

/** A finger scrolls [layout]'s list to its top and pulls it down, as to refresh it. */
fun pull(layout: SwipeRefreshLayout) {
    layout.children.filterIsInstance<RecyclerView>().forEach { it.scrollToPosition(0) }
    idle()
    var time = SystemClock.uptimeMillis()
    val x = layout.width / 2f
    fun move(action: Int, y: Float) {
        touch(layout, action, x, y, time)
        time += 16
        idle(1)
    }
    // The spinner's settle animation ends the pull as drawn frames run it; Robolectric draws none, so they are drawn here.
    ShadowView.setUseRealViewAnimations(true)
    try {
        move(MotionEvent.ACTION_DOWN, 10f)
        for (step in 1..10) move(MotionEvent.ACTION_MOVE, 10f + step * 60f)
        move(MotionEvent.ACTION_UP, 610f)
        val canvas = Canvas(Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888))
        repeat(40) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(layout, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis())
            layout.draw(canvas)
        }
    } finally {
        ShadowView.setUseRealViewAnimations(false)
    }
    idle()
}
