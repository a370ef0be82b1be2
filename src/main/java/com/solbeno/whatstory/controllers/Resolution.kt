/*
 * Reports whether the given Resources' current configuration is portrait; landscape or an
 * undefined orientation gives false.
 */
package com.solbeno.whatstory.controllers

import android.content.res.Configuration
import android.content.res.Resources

class Resolution {
    companion object {
        fun isPortrait(resources: Resources) : Boolean {
            return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        }
    }
}
