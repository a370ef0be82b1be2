package com.solbeno.whatstory.ui.settings.profile

import android.net.Uri
import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.User

interface DataBindingAdapters {
    companion object {
        /**
         * All four attributes must be set for this adapter to apply. A newly picked uri wins.
         * Otherwise a loaded user, or an update whose new state is loaded, loads the stored
         * picture; while loading the view keeps what it shows, and every other state shows the
         * placeholder.
         */
        @JvmStatic
        @BindingAdapter(
            "app:imgUri",
            "app:imgPlaceholder",
            "app:userState",
            "app:listener"
        )
        fun setImage(
            view: ImageView,
            uri: Uri?,
            placeholder: Int,
            userState: ModelState<User>?,
            listener: ProfileSettingsListener?
        ) {
            when {
                uri != null -> view.setImageURI(uri)
                userState is ModelState.ModelLoadedState ->
                    listener?.loadUserImage(view, userState.item)
                userState is ModelState.ModelUpdatingState && userState.newState is ModelState.ModelLoadedState ->
                    listener?.loadUserImage(view, userState.newState.item)
                userState is ModelState.ModelLoadingState -> Unit
                placeholder != 0 -> view.setImageResource(placeholder)
            }
        }
    }
}
