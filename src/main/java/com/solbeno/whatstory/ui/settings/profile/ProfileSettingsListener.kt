package com.solbeno.whatstory.ui.settings.profile

import android.widget.ImageView
import com.solbeno.whatstory.data.cloud.models.User

/**
 * Lets a binding adapter ask the view model to fill an image view with the user's stored picture.
 */
interface ProfileSettingsListener {
    /**
     * user is null when no user has loaded; the view then gets the listener's placeholder.
     */
    fun loadUserImage(view: ImageView, user: User?)
}
