package com.solbeno.whatstory

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a phone does (the launcher activity under the real Application) on Robolectric, prints the
 * screen that opens and writes a picture of it to target/launcher.png. Run by the README's start command; not part
 * of the test suite. `-Dlauncher.user=signed-in` starts with a signed-in user whose profile exists.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {
    @get:Rule
    val appRule = AppRule()

    @Test
    fun launch() {
        if (System.getProperty("launcher.user") == "signed-in") signUpWithProfile("launcher")
        val screen = launchApp()
        println("Screen: ${screen.javaClass.name} (${screen.title})")
        val file = File("target/launcher.png")
        file.outputStream().use { screenshot(screen).compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: ${file.absolutePath}")
    }

    private fun screenshot(activity: Activity): Bitmap {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        return Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888).also { root.draw(Canvas(it)) }
    }
}
