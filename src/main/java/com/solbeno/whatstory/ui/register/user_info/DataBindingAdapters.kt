/*
 * Sets an ImageView's picture from layout attributes, showing the given Uri when present and the
 * placeholder drawable otherwise.
 */
package com.solbeno.whatstory.ui.register.user_info

import android.net.Uri
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

interface DataBindingAdapters {
    companion object {
        /**
         * Data binding uses this adapter only when both attributes are set on the view, because
         * requireAll defaults to true.
         */
        @JvmStatic
        @BindingAdapter("app:imageUri", "app:imagePlaceholder")
        fun setImage(view: ImageView, uri: Uri?, placeholder: Int) =
            if (uri != null) {
                view.setImageURI(uri)
            } else {
                view.setImageResource(placeholder)
            }
    }
}
