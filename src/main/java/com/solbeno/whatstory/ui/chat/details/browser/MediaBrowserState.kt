/*
 * Models a media browser over chat image messages as a sealed set of states: a loaded state
 * holding a growing list of image messages, plus position events, an empty state and an error
 * state. The loaded state merges messages added at either end and keeps Firestore snapshots for
 * the next and previous direction.
 */
package com.solbeno.whatstory.ui.chat.details.browser

import com.google.firebase.firestore.DocumentSnapshot
import com.solbeno.whatstory.data.cloud.models.ImageMessage

sealed class MediaBrowserState {

    data class PartialState(
        val loadedState: MediaLoadedState,
        var currentState: MediaBrowserState = loadedState
    ): MediaBrowserState()

    data class MediaLoadedState(private var _mediaMsg: ImageMessage): MediaBrowserState() {

        init {
            // Runs only for the constructor's message; setCurrentMediaMsg does not call select.
            mediaMsg.select()
        }

        val mediaMsg
            get() = _mediaMsg

        private val _mediaMessages = mutableListOf(mediaMsg)
        /**
         * A read-only view of the same list, so later additions show up here.
         */
        val mediaMessages: List<ImageMessage> = _mediaMessages

        private var isPreviousAdded = false
        private var previousAddedSize = 0

        lateinit var nextMediaMsgDoc: DocumentSnapshot
            private set

        lateinit var previousMediaMsgDoc: DocumentSnapshot
            private set

        /**
         * Check before reading the snapshot, since reading an unset lateinit property throws.
         */
        fun isNextMediaDocInit() = ::nextMediaMsgDoc.isInitialized

        fun isPreviousMediaDocInit() = ::previousMediaMsgDoc.isInitialized

        fun setCurrentMediaMsg(mediaMsg: ImageMessage): MediaLoadedState {
            this._mediaMsg = mediaMsg
            return this
        }

        fun addNextMessages(mediaMessages: List<ImageMessage>) {
            _mediaMessages.addAll(mediaMessages)
        }

        fun addPreviousMessages(mediaMessages: List<ImageMessage>) {
            // The batch is reversed, then inserted at the front: list [A] plus [B, C] becomes [C,
            // B, A], and earlier items shift right by the batch size.
            _mediaMessages.addAll(0, mediaMessages.reversed())
            isPreviousAdded = true
            // Overwritten on each call, not summed, and kept after usePreviousAdded clears the
            // flag.
            previousAddedSize = mediaMessages.size
        }

        fun getPreviousAddedSize(): Int {
            return previousAddedSize
        }

        fun isPreviousAdded(): Boolean {
            return isPreviousAdded
        }

        fun usePreviousAdded() {
            isPreviousAdded = false
        }

        fun setNextDoc(doc: DocumentSnapshot) {
            nextMediaMsgDoc = doc
        }

        fun setPreviousDoc(doc: DocumentSnapshot) {
            previousMediaMsgDoc = doc
        }
    }

    data class MediaPagerPageChanged(val position: Int): MediaBrowserState()

    data class MediaIndicatorSelectionChanged(val position: Int): MediaBrowserState()

    object MediaEmptyState: MediaBrowserState()

    data class MediaErrorState(val ex: Exception?): MediaBrowserState()
}
