package com.solbeno.whatstory.internal.keyboard

import android.app.Activity
import android.view.ViewTreeObserver

/**
 * Tells the callback whenever the soft keyboard of the activity opens or closes, judged from the
 * layout as isKeyboardOpen does. The first report comes with the first layout pass.
 */
class KeyboardVisibilityEventListener(activity: Activity, callback: Callback) {

    interface Callback {
        fun onKeyboardVisibilityChanged(isOpen: Boolean)
    }

    private var isOpen: Boolean? = null

    init {
        activity.rootView.viewTreeObserver.addOnGlobalLayoutListener(
            ViewTreeObserver.OnGlobalLayoutListener {
                val open = activity.isKeyboardOpen()
                if (open != isOpen) {
                    isOpen = open
                    callback.onKeyboardVisibilityChanged(open)
                }
            }
        )
    }
}
