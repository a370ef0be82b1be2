/*
 * Persists one boolean flag under the key utk-st in the private SharedPreferences file
 * user_history, and reads it back with false as the default. Both methods go through
 * FlamesCloudApplication.context. When that context is null, the write is silently skipped and the
 * read returns false.
 */
package com.solbeno.whatstory.controllers

import android.content.Context
import android.content.SharedPreferences
import com.solbeno.whatstory.FlamesCloudApplication

class PreferencesManager {

    companion object {

        private const val USER_TOKEN_STATE = "utk-st"
        private const val USER_HISTORY = "user_history"

        fun writeNotificationTkState(taken: Boolean = true) {

            FlamesCloudApplication.context?.getSharedPreferences(
                USER_HISTORY,
                Context.MODE_PRIVATE
            )?.apply {

                edit()?.apply {
                    putBoolean(USER_TOKEN_STATE, taken)
                    // apply() writes to disk asynchronously but updates the in-memory preferences
                    // at once, so an immediate getNotificationTkExists sees the new value.
                    apply()
                }

            }
        }

        fun getNotificationTkExists(): Boolean {

            FlamesCloudApplication.context?.getSharedPreferences(
                USER_HISTORY,
                Context.MODE_PRIVATE
            )?.apply {
                return getBoolean(USER_TOKEN_STATE, false)

            }

            return false
        }
    }
}
