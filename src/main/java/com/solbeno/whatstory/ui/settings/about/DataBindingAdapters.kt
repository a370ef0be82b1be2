/*
 * Binding adapter that fills an ImageView from a chosen cover Uri. Without one, it draws the user
 * image through the listener based on the user's model state, falling back to a placeholder
 * resource.
 */
package com.solbeno.whatstory.ui.settings.about

import android.net.Uri
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsListener

interface DataBindingAdapters {
    companion object {
        @JvmStatic
        @BindingAdapter(
            "app:coverUri",
            "app:imgPlaceholder",
            "app:userState",
            "app:listener"
        )
        fun setImage(
            view: ImageView,
            uri: Uri?,
            placeholder: Int,
            userState: ModelState<User>,
            listener: ProfileSettingsListener
        ) {
            // A picked Uri wins over whatever state the user model is in.
            if (uri != null)
                view.setImageURI(uri)
            else {
                if (userState is ModelState.ModelLoadedState)
                    listener.loadUserImage(view, userState.item)
                else if (userState is ModelState.ModelUpdatingState) {
                    // While updating, the state being moved to decides: a loaded item is shown,
                    // anything else gets the placeholder.
                    if (userState.newState is ModelState.ModelLoadedState)
                        listener.loadUserImage(view, userState.newState.item)
                    else
                        view.setImageResource(placeholder)
                } else if (userState !is ModelState.ModelLoadingState)
                    view.setImageResource(placeholder)
            }
        }
    }
}
