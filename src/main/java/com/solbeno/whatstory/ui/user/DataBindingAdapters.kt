/*
 * Binding adapters that turn ModelState values into view state for a user profile screen: the
 * cover image, the follow button's enabled and selected flags, and setup of a RecyclerView.
 * Loading the cover image and setting up the recycler are handed to a UserProfileRecyclerListener,
 * while the adapters only choose a branch for each state subclass. Empty and error states, and
 * updates whose new state has not loaded, show the silver colour as a placeholder.
 */
package com.solbeno.whatstory.ui.user

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.User
import kotlin.jvm.JvmStatic

interface DataBindingAdapters {

    companion object {

        @JvmStatic
        @BindingAdapter("app:userState", "app:coverListener")
        fun setUserCoverImg(view: ImageView, userState: ModelState<User>, listener: UserProfileRecyclerListener) {
            // The loading state leaves the view untouched, so any image already shown stays in
            // place.
            when (userState) {
                is ModelState.ModelLoadedState -> listener.loadCoverImage(view, userState.item)
                is ModelState.ModelUpdatingState -> {
                    // The cast assumes that hasLoaded being true means newState is a
                    // ModelLoadedState.
                    if (userState.newState.hasLoaded)
                        listener.loadCoverImage(
                            view,
                            (userState.newState as ModelState.ModelLoadedState).item
                        )
                    else
                        view.setImageResource(R.color.colorSilver)
                }
                is ModelState.ModelEmptyState -> view.setImageResource(R.color.colorSilver)
                is ModelState.ModelErrorState -> view.setImageResource(R.color.colorSilver)
                is ModelState.ModelLoadingState -> {
                }
            }
        }

        @JvmStatic
        @BindingAdapter("app:listener")
        fun setRecyclerAdapter(recycler: RecyclerView, listener: UserProfileRecyclerListener) {
            // This runs each time binding sets the listener attribute.
            listener.initFeaturedRecycler(recycler)
        }

        @JvmStatic
        @BindingAdapter("app:followBtnState")
        fun setUserFollowState(view: MaterialButton, state: ModelState<Follow>) {
            // The button is selected only for a loaded Follow. The empty state keeps it enabled
            // but unselected, and the other states disable it.
            if (state is ModelState.ModelLoadedState) {
                view.isEnabled = true
                view.isSelected = true
            } else if (state is ModelState.ModelUpdatingState) {
                view.isEnabled = false
                view.isSelected = false
            } else if (state is ModelState.ModelEmptyState) {
                view.isEnabled = true
                view.isSelected = false
            } else if (state is ModelState.ModelErrorState || state is ModelState.ModelLoadingState) {
                view.isEnabled = false
                view.isSelected = false
            }
        }
    }
}
