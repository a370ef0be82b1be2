package com.solbeno.whatstory.ui.register.phone.verify_number

import androidx.databinding.BindingAdapter
import com.google.android.material.button.MaterialButton
import kotlin.jvm.JvmStatic

interface DataBindingAdapters {

    companion object {
        /* Sets the icon from a resource id, or clears it when no id is given. */
        @BindingAdapter("app:icon")
        @JvmStatic
        fun setButtonIcon(view: MaterialButton, icon: Int?) {
            if (icon != null) view.setIconResource(icon)
            else view.icon = null
        }
    }
}
