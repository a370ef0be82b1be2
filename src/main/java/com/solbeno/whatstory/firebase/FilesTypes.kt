/*
 * Integer codes from 0 to 8 for kinds of files and images, kept in the interface's companion so
 * callers write FilesTypes.NAME.
 */
package com.solbeno.whatstory.firebase

interface FilesTypes {
    companion object {
        const val PROFILE_IMAGE = 0
        const val THUMBNAIL_IMAGE = 1
        const val STORY_VIDEO = 2
        const val COLLECTION_IMAGE = 3
        const val STORY_IMAGE_THUMBNAIL = 4
        const val STORY_IMAGE = 5
        const val MESSAGE_IMAGE = 6
        const val COVER_IMAGE = 7
        const val STORY_VIDEO_WMK = 8
    }
}
