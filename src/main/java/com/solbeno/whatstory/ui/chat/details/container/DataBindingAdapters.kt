/*
 * Provides two static data-binding adapters for the chat room header: one turns a nullable user
 * status response into label text, the other hands avatar loading to the listener bound next to
 * the user. They live in an interface's companion with @JvmStatic so generated binding code can
 * call them as plain static methods, and the image adapter runs only when both "app:user" and
 * "app:listener" are set.
 */
package com.solbeno.whatstory.ui.chat.details.container

import android.text.format.DateUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.solbeno.whatstory.R
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.UserStatus
import java.util.Date

/** Предусмотренный дополнительный КОД привязки данных для ChatRoomFragment. */
interface DataBindingAdapters {

    companion object {
        /**
         * Обрабатывает отображение статуса пользователя onscreen на основе [UserStatus.Response].
         */
        @BindingAdapter("app:userStatus")
        @JvmStatic fun setCurrentUserStatus(view: TextView, status: UserStatus.Response?) {
            val text = view.resources.let {
                // A null status skips this block and falls back to the offline text.
                status?.let { body ->
                    if (body.state == "online") {
                        it.getText(R.string.chat_room_user_online)
                    } else {
                        // With no last-change time the current time is used, so the relative span
                        // reads as just now.
                        val lastSeen = body.last_changed?.time ?: Date().time
                        "${it.getText(R.string.chat_room_user_last_seen)} " +
                                DateUtils.getRelativeTimeSpanString(lastSeen)
                    }
                } ?: it.getText(R.string.chat_room_user_offline)
            }
            view.text = text
        }

        /**
         * Обрабатывает загрузку изображения аватара для представления пользователя.
         *
         * @param listener кому [ChatRoomViewModel] назначается как [ChatRoomListener].
         */
        @BindingAdapter("app:user", "app:listener")
        @JvmStatic fun setCurrentUserImg(view: ImageView, user: User, listener: ChatRoomListener) {
            listener.loadUserImage(view, user)
        }
    }
}
