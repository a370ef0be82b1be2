/*
 * Callbacks the conversation rows bind to: preparing a player view for a voice message, reporting
 * playback start, loading an image message into a view and exposing the other user's loaded state.
 */
package com.solbeno.whatstory.ui.chat.details.conversation

import android.widget.ImageView
import com.google.android.exoplayer2.ui.PlayerView
import com.solbeno.whatstory.data.cloud.models.ImageMessage
import com.solbeno.whatstory.data.cloud.models.ModelState
import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.cloud.models.VoiceMessage
import com.solbeno.whatstory.internal.recycler.LoadUserDataListener

interface MessagesRecyclerListener : LoadUserDataListener {
    fun initPlayer(playerView: PlayerView, msg: VoiceMessage)
    fun onVoiceStartPlaying(message: VoiceMessage)
    fun loadImageMessage(view: ImageView, message: ImageMessage)
    val otherState: ModelState.ModelLoadedState<User>?
}
