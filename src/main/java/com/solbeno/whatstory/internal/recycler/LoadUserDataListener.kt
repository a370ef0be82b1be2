/*
 * Lets screens load a user's image into an ImageView or clear it.
 */
package com.solbeno.whatstory.internal.recycler

import android.widget.ImageView

import com.solbeno.whatstory.data.cloud.models.User

interface LoadUserDataListener {

    fun loadUserImage(view: ImageView, user: User)
    fun clearImageLoad(imageView: ImageView)
}
