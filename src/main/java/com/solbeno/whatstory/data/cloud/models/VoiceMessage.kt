/*
 * Holds a voice message's audio link, extension, d and size on top of the Message fields, plus an
 * optional player that releasePlayer frees and clears.
 */
package com.solbeno.whatstory.data.cloud.models

import com.google.android.exoplayer2.SimpleExoPlayer
import java.util.Date

class VoiceMessage constructor(

    val url: String? = null,
    val ext: String? = null,
    val d: Long? = null,
    val size: Long? = null,
    from: Boolean? = null,
    type: Int? = null,
    sent: Date? = null,
    delivered: Date? = null,
    seen: Date? = null

) : Message(
    from,
    type,
    sent,
    delivered,
    seen
) {

    var player: SimpleExoPlayer? = null

    override fun isEquals(msg: Message): Boolean {
        // Returns true only when the base check passes, the other message is a VoiceMessage and
        // all four audio fields match; player is ignored.
        return if (super.isEquals(msg) && msg is VoiceMessage){
            url == msg.url && ext == msg.ext &&
                    d == msg.d && size == msg.size
        } else {
            false
        }
    }

    /**
     * Releases the player and clears the reference to it.
     */
    fun releasePlayer() {
        player?.release()
        player = null

    }

}
