/*
 * Captures ChatRoomViewModelFactory as a full generic type for Kodein type tokens.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.chat.details.container.ChatRoomViewModelFactory
import org.kodein.type.TypeReference

internal class ChatRoomViewModelFactoryTypeRef: TypeReference<ChatRoomViewModelFactory>()
