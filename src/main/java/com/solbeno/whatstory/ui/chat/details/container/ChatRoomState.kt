/*
 * A closed set of chat room states that ChatRoomActivity.render turns into opening a profile,
 * finishing or nothing. The objects carry no data, while the data classes carry a uid or an
 * exception.
 */
package com.solbeno.whatstory.ui.chat.details.container

import com.solbeno.whatstory.internal.exceptions.OtherMemberNotFoundException

sealed class ChatRoomState {
    object DoNothingState: ChatRoomState()

    data class OpenUserProfileState(
        val uid: String
    ): ChatRoomState()

    data class OpenUserProfileErrorState(val exception: OtherMemberNotFoundException): ChatRoomState()

    data class SyncSessionUserErrorState(val exception: Exception): ChatRoomState()

    object SyncSessionUserEmptyState: ChatRoomState()


}
