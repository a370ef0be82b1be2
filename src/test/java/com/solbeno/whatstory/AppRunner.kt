package com.solbeno.whatstory

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.provider.FirebaseInitProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.ui.register.models.LoginData
import com.solbeno.whatstory.ui.splash.SplashActivity
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.junit.rules.TestWatcher
import org.junit.runner.Description
import java.util.Date

/** Test helpers that drive the app as a user does: from the launcher, through the activities it starts. */

val app: FlamesCloudApplication get() = RuntimeEnvironment.getApplication() as FlamesCloudApplication

/**
 * What a phone does around each run of the app that Robolectric leaves out: it creates the manifest's content
 * providers (Firebase's and the Facebook SDK's init providers, which the libraries' merged manifests add), and it
 * starts the next run with nobody signed in (the sign-in stand-in keeps its users for the whole test JVM).
 */
class AppRule : TestWatcher() {
    override fun starting(description: Description) {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.solbeno.whatstory.firebaseinitprovider")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.solbeno.whatstory.FacebookInitProvider")
    }

    override fun finished(description: Description) {
        FirebaseAuth.getInstance().signOut()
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

/** Starts an activity from an intent, as the system does, and brings it to the front. */
fun <T : Activity> start(intent: Intent): T {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<T>
    val controller = Robolectric.buildActivity(type, intent).setup()
    controllers += controller
    idle()
    return controller.get()
}

/** The next activity [from] started, started in turn. */
fun <T : Activity> follow(from: Activity): T {
    val next = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
    return start(next)
}

/** Starts the launcher activity and follows it to the screen it opens. */
fun launchApp(): Activity = follow(start<SplashActivity>(Intent(app, SplashActivity::class.java)))

inline fun <reified T : Any> inject(): T = app.di.direct.instance()

/**
 * Signs a new email user up through the app's AuthManager and writes the profile through the repository, as the
 * sign-up screens do. [name] is letters only (the app's email rule); returns the uid.
 */
fun signUpWithProfile(name: String, password: String = "secret1"): String {
    FirebaseAuth.getInstance().signOut()
    val email = "$name@example.com"
    val auth = inject<AuthManager>()
    var done = false
    auth.signUpEmailAndPass(email, password) { done = it.isSuccessful }
    check(idleUntil { done }) { "sign-up of $email failed" }
    done = false
    inject<FlamesCloudRepository>().setUserLoginData(name.replaceFirstChar { it.uppercase() }, "Tester", Date(0), 0,
        null, null, "us", "en", LoginData.EmailPasswordLoginData(email, password)) { done = it.isSuccessful }
    check(idleUntil { done }) { "profile of $email not written" }
    return auth.getUid()!!
}
