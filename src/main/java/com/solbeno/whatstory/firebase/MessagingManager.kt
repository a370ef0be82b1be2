/*
 * Subscribes the device to Firebase Cloud Messaging topics built from an id plus a suffix chosen
 * by topic type.
 */
package com.solbeno.whatstory.firebase

import com.google.firebase.messaging.FirebaseMessaging

class MessagingManager {
    private val mMessaging = FirebaseMessaging.getInstance()
    companion object{
        const val COMMENTS_TOPIC = 0
        private const val COMMENTS_TOPIC_EXT = "_comments"
    }

    fun subscribeToTopic(tid: String, type: Int) {
        // Only COMMENTS_TOPIC is handled, giving a topic such as "abc_comments" for tid "abc"; any
        // other type does nothing.
        when(type) {
            COMMENTS_TOPIC -> {mMessaging.subscribeToTopic(tid + COMMENTS_TOPIC_EXT)}
        }
    }
}
