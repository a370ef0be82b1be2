/*
 * Callback contract for drawing a User's picture into a given ImageView.
 */
package com.solbeno.whatstory.ui.chat.details.container

import android.widget.ImageView

import com.solbeno.whatstory.data.cloud.models.User

interface ChatRoomListener {
    fun loadUserImage(view: ImageView, user: User)
}
