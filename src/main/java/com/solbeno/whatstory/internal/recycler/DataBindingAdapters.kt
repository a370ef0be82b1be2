/*
 * Registers data binding adapters for custom layout attributes: listeners, error messages, image
 * loading, margins, refresh state and user fields. Several adapters pass the work to listener
 * interfaces, so image loading and player setup come from whatever screen supplies the listener.
 * The user adapters choose what to show from a ModelState. When no loaded user is available, they
 * fall back to a silver placeholder or null text.
 */
package com.solbeno.whatstory.internal.recycler

import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.ImageMessage
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.VoiceMessage
import com.solbeno.whatstory.ui.chat.details.browser.MediaBrowserListener
import com.solbeno.whatstory.ui.chat.details.conversation.MessagesRecyclerListener

import kotlin.jvm.JvmStatic

interface DataBindingAdapters {

    companion object {

        @BindingAdapter("app:onLongClick")
        @JvmStatic
        fun setLongClickListener(view: View, listener: View.OnLongClickListener) {
            view.setOnLongClickListener(listener)
        }

        @BindingAdapter("app:actionListener")
        @JvmStatic
        fun setEditorActionListener(
            view: TextInputEditText, actionListener: TextView.OnEditorActionListener?
        ) {
            // A null listener removes any editor action handling.
            view.setOnEditorActionListener(actionListener)
        }

        @BindingAdapter("app:errorMsg")
        @JvmStatic
        fun setErrorMessage(view: TextInputLayout, msg: Int?) {
            // msg is a string resource id, and null clears the error shown on the layout.
            view.error = msg?.let { view.resources.getString(msg) }
        }

        @BindingAdapter("app:errorMsg")
        @JvmStatic
        fun setEditTextErrorMessage(view: EditText, msg: Int?) {
            // Same as the layout version, but the error shows on a plain EditText.
            view.error = msg?.let { view.resources.getString(msg) }
        }

        @BindingAdapter("app:menuSelection")
        @JvmStatic
        fun setMenuSelection(view: AutoCompleteTextView, selection: String) {
            // false keeps the dropdown from filtering its list when the text is set.
            view.setText(selection, false)
        }

        @BindingAdapter("app:imageUri")
        @JvmStatic
        fun loadImage(view: ImageView, uri: Uri) {
            // Shows the silver color while loading, and a thumbnail at a tenth of the size before
            // the full image.
            Glide.with(view.context).load(uri).placeholder(R.color.colorSilver).thumbnail(0.1f).into(view)
        }

        /**
         * This adapter, like the other multi-attribute ones, runs only when all of its listed
         * attributes are bound, because requireAll defaults to true.
         */
        @BindingAdapter("app:listener", "app:imgMessage")
        @JvmStatic
        fun loadMessageImage(view: ImageView, listener: MessagesRecyclerListener, message: ImageMessage) {
            listener.loadImageMessage(view, message)
        }

        @BindingAdapter("app:listener", "app:voiceMsg")
        @JvmStatic
        fun initVoiceMsgPlayer(view: PlayerView, listener: MessagesRecyclerListener, message: VoiceMessage) {
            listener.initPlayer(view, message)
        }

        @BindingAdapter("app:indicatorListener", "app:imgMessage")
        @JvmStatic
        fun loadIndicatorImage(view: ImageView, listener: MediaBrowserListener, message: ImageMessage) {
            listener.loadMediaImage(view, message)
        }

        @BindingAdapter("app:searchListener", "app:user")
        @JvmStatic
        fun loadProfileImage(view: ImageView, listener: LoadUserDataListener, user: User) {
            listener.loadUserImage(view, user)
        }

        @BindingAdapter("app:postsCount")
        @JvmStatic
        fun setUserPostsCount(view: TextView, user: User) {
            val context = view.context
            // Builds text such as 3 <media title> | 5 <texts title> from the two counts and string
            // resources.
            view.text =
                "${user.mediaNumber} ${context.getString(R.string.user_media_title)} | ${user.textsNumber} ${context.getString(
                    R.string.user_texts_title
                )}"
        }

        /**
         * Overloads android:text for an Int resource id, so a null id leaves the current text
         * unchanged.
         */
        @BindingAdapter("android:text")
        @JvmStatic
        fun setText(view: TextView, content: Int?) {
            content?.let { view.setText(content) }
        }

        @BindingAdapter("android:src")
        @JvmStatic
        fun setImage(view: ImageView, src: Int) {
            // -1 stands for "no image resource"
            if (src != -1) view.setImageResource(src)
        }

        /**
         * Each margin adapter casts the params to RecyclerView.LayoutParams, so the view must be a
         * direct RecyclerView child. The float is truncated to whole pixels, so 8.7 becomes 8.
         */
        @BindingAdapter("android:layout_marginTop")
        @JvmStatic
        fun setLayoutMarginTop(view: ConstraintLayout, f: Float) {
            (view.layoutParams as RecyclerView.LayoutParams).topMargin = f.toInt()
        }

        @BindingAdapter("android:layout_marginStart")
        @JvmStatic
        fun setLayoutMarginStart(view: ConstraintLayout, f: Float) {
            (view.layoutParams as RecyclerView.LayoutParams).marginStart = f.toInt()
        }

        @BindingAdapter("android:layout_marginBottom")
        @JvmStatic
        fun setLayoutMarginBottom(view: ConstraintLayout, f: Float) {
            (view.layoutParams as RecyclerView.LayoutParams).bottomMargin = f.toInt()
        }

        @BindingAdapter("app:userState", "app:listener")
        @JvmStatic
        fun setUserImg(view: ImageView, userState: ModelState<User>, listener: LoadUserDataListener) {
            // A loaded state loads the user image. An updating state uses its new state only if
            // that has loaded. Otherwise it does what empty, error and loading do: it clears any
            // image load and shows the silver placeholder.
            when (userState) {
                is ModelState.ModelLoadedState -> listener.loadUserImage(view, userState.item)
                is ModelState.ModelUpdatingState -> {
                    // The cast assumes hasLoaded is true only for ModelLoadedState.
                    if (userState.newState.hasLoaded) listener.loadUserImage(
                        view, (userState.newState as ModelState.ModelLoadedState).item
                    )
                    else {
                        listener.clearImageLoad(view)
                        view.setImageResource(R.color.colorSilver)
                    }
                }
                is ModelState.ModelEmptyState, is ModelState.ModelErrorState, is ModelState.ModelLoadingState -> {
                    listener.clearImageLoad(view)
                    view.setImageResource(R.color.colorSilver)
                }
            }
        }

        @BindingAdapter("app:userState")
        @JvmStatic
        fun setUserName(view: TextView, state: ModelState<User>) {
            // Null text empties the view whenever no loaded user is known, including while
            // updating to a state that has not loaded.
            view.text = when (state) {
                is ModelState.ModelLoadedState -> state.item.fullName
                is ModelState.ModelUpdatingState -> if (state.newState is ModelState.ModelLoadedState) state.newState.item.fullName else null
                is ModelState.ModelEmptyState, is ModelState.ModelLoadingState, is ModelState.ModelErrorState -> null
            }
        }

        @BindingAdapter("app:isRefreshing")
        @JvmStatic
        fun isRefreshing(view: SwipeRefreshLayout, isRefreshing: Boolean) {
            // Shows or hides the refresh spinner from the bound value.
            view.isRefreshing = isRefreshing
        }
    }
}
