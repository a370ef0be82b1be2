/*
 * Integer codes matched against the type field of story documents.
 */
package com.solbeno.whatstory.adapters

interface StoriesTypes {
    companion object {
        const val VIDEO_STORY = 0
        const val TEXT_STORY = 1
        const val IMAGE_STORY = 2
        const val AD = 7
    }
}
