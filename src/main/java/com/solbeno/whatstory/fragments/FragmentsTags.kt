/*
 * Two string constants, reachable through the interface name without an implementation.
 */
package com.solbeno.whatstory.fragments

interface FragmentsTags {
    companion object {
        const val PROGRESS_DIALOG = "progress_dialog_fragment"
        const val PROFILE_DIALOG = "profile_dialog_fragment"
    }
}
