/*
 * Groups shared string key constants, read as IntentKeys.USER_ID without implementing the
 * interface.
 */
package com.solbeno.whatstory.activities

interface IntentKeys {
    companion object {
        const val USER_ID = "user_id"
        const val OTHER = "other"
        const val COLLECTION = "collection"
        const val COLOR_SCHEME = "color_scheme"
    }
}
