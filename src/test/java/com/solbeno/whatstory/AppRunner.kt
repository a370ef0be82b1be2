package com.solbeno.whatstory

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.Parcel
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.facebook.internal.FacebookInitProvider
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.provider.FirebaseInitProvider
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.internal.views.crop.CropImageView
import com.solbeno.whatstory.ui.gallery.media.container.MediaGalleryActivity
import com.solbeno.whatstory.ui.gallery.media.cropper.ImageCropperActivity
import com.solbeno.whatstory.ui.main.container.MainActivity
import com.solbeno.whatstory.ui.register.models.LoginData
import com.solbeno.whatstory.ui.settings.navigation.SettingsNavActivity
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsActivity
import com.solbeno.whatstory.ui.splash.SplashActivity
import com.solbeno.whatstory.ui.user.UserProfileActivity
import org.junit.Assert.assertEquals
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Date

/** Test helpers that drive the app as a user does: from the launcher, through the activities it starts (the host's side is in Device.kt). */

val app: FlamesCloudApplication get() = RuntimeEnvironment.getApplication() as FlamesCloudApplication

/**
 * What a phone does around each run of the app that Robolectric leaves out: it grants the install-time permission
 * INTERNET, creates the manifest's content providers (Firebase's and the Facebook SDK's init providers, which the
 * libraries' merged manifests add), and starts the next run with nobody signed in (the sign-in stand-in keeps its
 * users for the whole test JVM).
 */
class AppRule : TestWatcher() {
    override fun starting(description: Description) {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.solbeno.whatstory.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.solbeno.whatstory.FacebookInitProvider")
    }

    override fun finished(description: Description) {
        FirebaseAuth.getInstance().signOut()
        controllers.clear()
    }
}

/** Runs the main looper and lets background work (storage copies, Glide, coroutines) finish. */
fun idle(rounds: Int = 20) {
    repeat(rounds) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(5)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** Idles until [done] holds or the time runs out. */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        idle(1)
        if (done()) return true
        Thread.sleep(10)
    }
    return done()
}

private val controllers = mutableListOf<ActivityController<*>>()

/** [intent] as the system carries it between activities: through a Parcel. */
fun carried(intent: Intent): Intent {
    val parcel = Parcel.obtain()
    intent.writeToParcel(parcel, 0)
    parcel.setDataPosition(0)
    return Intent.CREATOR.createFromParcel(parcel).apply { setExtrasClassLoader(app.classLoader); parcel.recycle() }
}

/** Starts an activity from an intent, as the system does, and brings it to the front. */
fun <T : Activity> start(intent: Intent): T {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<T>
    val controller = Robolectric.buildActivity(type, carried(intent)).setup()
    controllers += controller
    idle()
    return controller.get()
}

/** The next activity [from] started (waited for a while: some start after a slow answer), started in turn. */
fun <T : Activity> follow(from: Activity): T {
    if (shadowOf(from).peekNextStartedActivity() == null) idleUntil(20_000) { shadowOf(from).peekNextStartedActivity() != null }
    return start(shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing"))
}

/** The user leaves [activity] (one [start] started): it is paused, stopped and destroyed. */
fun leave(activity: Activity) {
    controllers.single { it.get() === activity }.pause().stop().destroy()
    idle()
}

/** [activity] (one [start] started) is recreated with its saved state, as on a configuration change; the new one is returned. */
fun <T : Activity> recreate(activity: T): T {
    val controller = controllers.single { it.get() === activity }
    controller.recreate()
    idle()
    @Suppress("UNCHECKED_CAST")
    return controller.get() as T
}

/** Starts the launcher activity and follows it to the screen it opens. */
fun launchApp(): Activity = follow(start<SplashActivity>(Intent(app, SplashActivity::class.java)))

inline fun <reified T : Any> inject(): T = app.di.direct.instance()

val repo: FlamesCloudRepository get() = inject()

val db: FirebaseFirestore get() = FirebaseFirestore.getInstance()

/** [task], once it has completed on the main looper. */
fun <T> settled(task: Task<T>): Task<T> = task.also { check(idleUntil { it.isComplete }) { "task never completed" } }

/** The result of [task], once it has completed. */
fun <T> await(task: Task<T>): T = settled(task).result

/** Runs a call that reports through a task listener; returns the task it reported. */
fun <T> reported(call: ((Task<T>) -> Unit) -> Unit): Task<T> {
    var done: Task<T>? = null
    call { done = it }
    check(idleUntil { done != null }) { "no answer" }
    return done!!
}

/** Runs a call that reports through a task listener, until it has succeeded. */
fun complete(call: ((Task<*>) -> Unit) -> Unit) {
    var done = false
    call { done = it.isSuccessful }
    check(idleUntil { done }) { "not done" }
}

fun doc(path: String): DocumentSnapshot = await(db.document(path).get())

fun userDoc(uid: String): DocumentSnapshot = doc("users/$uid")

/** The documents of [collection], or those whose [field] holds [value]. */
fun query(collection: String, field: String? = null, value: Any? = null): List<DocumentSnapshot> =
    await((field?.let { db.collection(collection).whereEqualTo(it, value) } ?: db.collection(collection)).get()).documents

/** Writes fields of the user's document, as the back end does with counters, flags and dates. */
fun setUserFields(uid: String, fields: Map<String, Any>) {
    await(db.collection("users").document(uid).update(fields))
}

/** A file the Storage stand-in keeps. */
fun storedFile(path: String) = File(app.filesDir, "storage/$path")

/** The user's presence in the Realtime Database. */
fun presence(uid: String): Any? {
    var state: Any? = null
    val ref = FirebaseDatabase.getInstance().getReference("users/$uid/status")
    val listener = ref.addValueEventListener(object : ValueEventListener {
        override fun onDataChange(snapshot: DataSnapshot) {
            state = snapshot.getValue(Map::class.java)?.get("state")
        }

        override fun onCancelled(error: DatabaseError) {}
    })
    idle(2)
    ref.removeEventListener(listener)
    return state
}

/** Signs a new email user up through the app's AuthManager, with no profile yet; [name] is letters only (the app's email rule). Returns the uid. */
fun signUp(name: String, password: String = "secret1"): String {
    FirebaseAuth.getInstance().signOut()
    var done = false
    inject<AuthManager>().signUpEmailAndPass("$name@example.com", password) { done = it.isSuccessful }
    check(idleUntil { done }) { "sign-up of $name failed" }
    return inject<AuthManager>().getUid()!!
}

/**
 * Signs a new email user up and writes the profile through the repository, as the sign-up screens do. [name] is
 * letters only, unique per test (the stand-ins keep their data for the whole JVM); returns the uid.
 */
fun signUpWithProfile(name: String, password: String = "secret1"): String {
    val uid = signUp(name, password)
    complete { repo.setUserLoginData(name.replaceFirstChar { it.uppercase() }, "Tester", Date(0), 0, null, null, "us", "en",
        LoginData.EmailPasswordLoginData("$name@example.com", password), listener = it) }
    return uid
}

/** Signs a user signed up earlier by [signUpWithProfile] in again. */
fun signIn(name: String) {
    FirebaseAuth.getInstance().signOut()
    var done = false
    inject<AuthManager>().signInEmailAndPass("$name@example.com", "secret1") { done = it.isSuccessful }
    check(idleUntil { done }) { "sign-in of $name failed" }
}

/** Posts a text story as the signed-in user, as the story-creation screen does; returns its id. */
fun postText(content: String, collection: String = "misc"): String {
    val story = repo.getStoryDocument()
    complete { repo.postTextStory(story, content, 2, collection, "link", content.length, it) }
    return story.id
}

/** The signed-in user follows [uid], as a profile's follow button does. */
fun followUser(uid: String) = complete { repo.followUser(uid, Follow(), it) }

/** Opens the signed-in user's profile from the drawer's avatar on the main screen. */
fun openOwnProfile(main: Activity): UserProfileActivity {
    main.click(R.id.avatar_img)
    return follow(main)
}

/** Opens the settings hub from the main screen's drawer. */
fun openSettings(): SettingsNavActivity {
    val main = launchApp() as MainActivity
    main.click(R.id.main_nav_settings_btn)
    return follow(main)
}

/** Clicks the settings hub's row titled [title]. */
fun clickRow(hub: Activity, title: Int) {
    rowWhere(hub.findViewById(R.id.settings_recycler)) { it.findViewById<TextView>(R.id.setting_title)?.text == app.getString(title) }.performClick()
    idle()
}

fun openProfileSettings(): ProfileSettingsActivity {
    val hub = openSettings()
    clickRow(hub, R.string.settings_edit_profile_title)
    val profile = follow<ProfileSettingsActivity>(hub)
    check(idleUntil { profile.findViewById<View>(R.id.profile_settings_save_btn).isEnabled })
    return profile
}

fun dialog(screen: FragmentActivity, tag: String): DialogFragment = screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment

/** Opens the image selector with [opener] and picks [button] (camera, gallery or remove). */
fun chooseImageSource(opener: View, button: Int) {
    opener.performClick(); idle()
    ShadowDialog.getLatestDialog().findViewById<View>(button).performClick(); idle()
}

/** The device gallery [from] opened, once it lists its folders. */
fun openedGallery(from: Activity): MediaGalleryActivity {
    val gallery = follow<MediaGalleryActivity>(from)
    check(idleUntil { gallery.findViewById<RecyclerView>(R.id.folder_list_recycler)?.adapter != null })
    return gallery
}

/** Opens the device gallery through [screen]'s image selector. */
fun openGallery(screen: Activity, opener: View): MediaGalleryActivity {
    chooseImageSource(opener, R.id.img_selector_gallery_btn)
    return openedGallery(screen)
}

/** Takes [picture] with the camera through [opener]'s image selector; returns the cropper that opens for it. */
fun takePicture(screen: Activity, opener: View, picture: Bitmap): ImageCropperActivity {
    shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    chooseImageSource(opener, R.id.img_selector_camera_btn)
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, screen.answer(Intent().putExtra("data", picture)).intent.action)
    return crop(screen)
}

/** The cropper [from] opened, once it shows its image. */
fun crop(from: Activity): ImageCropperActivity {
    val cropper = follow<ImageCropperActivity>(from)
    check(idleUntil { cropper.findViewById<CropImageView>(R.id.image_cropper).getCroppedImage() != null })
    return cropper
}

fun completeCrop(cropper: ImageCropperActivity) {
    cropper.click(R.id.complete_cropping)
    check(idleUntil { cropper.isFinishing })
}
