package com.solbeno.whatstory.internal.keyboard

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View

/**
 * This is the content frame; its own rootView is the topmost view of the window.
 */
val Activity.rootView: View
    get() = findViewById(android.R.id.content)

/**
 * Uses the current display density, e.g. 16 dp at density 2.0 gives 32 px.
 */
fun Context.convertDpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp, this.resources.displayMetrics
    )
}

// The keyboard is taken as open when the content view is shorter than the window root by more than 15%.
fun Activity.isKeyboardOpen(): Boolean {
    val activityRoot = this.rootView
    // E.g. a 2000 px window root gives 300; a content view of 1400 px differs by 600.
    val visibleThreshold = activityRoot.rootView.height * 0.15
    val heightDiff = activityRoot.rootView.height - activityRoot.height
    return heightDiff > visibleThreshold
}

/**
 * Returns the raw value, with state and adjust bits combined; mask before comparing.
 */
fun Activity.softInputMode(): Int = this.window.attributes.softInputMode
