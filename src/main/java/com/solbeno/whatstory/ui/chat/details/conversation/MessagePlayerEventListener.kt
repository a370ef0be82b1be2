/*
 * Forwards the player's switch into playing to the recycler listener as a voice-start event for
 * its one message; pausing or stopping reports nothing.
 */
package com.solbeno.whatstory.ui.chat.details.conversation

import com.google.android.exoplayer2.Player
import com.solbeno.whatstory.data.cloud.models.VoiceMessage

data class MessagePlayerEventListener(
    private val message: VoiceMessage,
    private val listener: MessagesRecyclerListener
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying) listener.onVoiceStartPlaying(message)
    }
}
