/*
 * Binding adapters for layouts that use these app: attributes, rendering the parts of a chat row:
 * a message type icon, the other member's online dot, an unread marker and the preview text. They
 * sit in a companion object marked @JvmStatic so data binding can call them as static methods.
 * Type codes match across functions: 0 is text, 1 voice, 2 image.
 */
package com.solbeno.whatstory.ui.chat.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.emoji.widget.EmojiTextView

import com.solbeno.whatstory.R
import com.solbeno.whatstory.controllers.DateFormatter
import com.solbeno.whatstory.data.cloud.models.Message
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.TextMessage
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.VoiceMessage

import kotlin.jvm.JvmStatic

interface DataBindingAdapters {

    companion object {
        @JvmStatic
        @BindingAdapter("app:messageType")
        fun setMessageIcon(view: ImageView, type: Int) {
            // Hidden by default, so type 0 and any unknown code leave the icon gone, and only 1
            // and 2 show it.
            var visibility = View.GONE
            when (type) {
                0 -> {
                }
                // 1 is a voice message, 2 an image message
                1, 2 -> {
                    visibility = View.VISIBLE
                    val icon = if (type == 1) {
                        R.drawable.ic_keyboard_voice_blue_24dp
                    } else R.drawable.ic_baseline_photo_24
                    view.setImageResource(icon)
                }
            }
            view.visibility = visibility
        }

        @JvmStatic
        @BindingAdapter("app:userState")
        fun setChatUserStatus(view: ImageView, state: ModelState<User>) {
            // Only a loaded user whose status state is exactly "online" shows the dot. Empty,
            // error and loading states hide it.
            when (state) {
                is ModelState.ModelEmptyState,
                is ModelState.ModelErrorState,
                is ModelState.ModelLoadingState -> {
                    view.visibility = View.GONE
                }
                is ModelState.ModelLoadedState -> {
                    view.visibility =
                        if (state.item.status?.state == "online") {
                            View.VISIBLE
                        } else View.GONE
                }
                is ModelState.ModelUpdatingState -> {}
            }
        }

        @JvmStatic
        @BindingAdapter(value = ["app:message", "app:here"])
        fun displayNewMessageInfo(view: TextView, message: Message, here: Boolean?) {
            // The marker shows only for a message not sent by the current user, as isCurUser
            // decides with here, whose seen is still null.
            view.visibility = if (
                !message.isCurUser(here) &&
                message.seen == null
            ) View.VISIBLE else View.GONE
        }

        @JvmStatic
        @BindingAdapter("app:message")
        fun setMessageContent(view: EmojiTextView, message: Message) {
            // Unknown type codes give an empty string.
            val content: CharSequence? = when (message.type) {
                // A null type counts as text. The cast throws if the message is not a TextMessage.
                0, null -> (message as TextMessage).content
                // A voice message shows its d value formatted by DateFormatter, and a null d is
                // formatted as 0.
                1 -> DateFormatter.formatMilliseconds((message as VoiceMessage).d ?: 0L)
                2 -> view.context.getText(
                    R.string.conversations_image_message_content
                )
                else -> ""
            }
            view.text = content
        }
    }
}
