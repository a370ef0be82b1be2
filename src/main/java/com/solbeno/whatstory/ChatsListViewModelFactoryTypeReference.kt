/*
 * Captures the ChatsListViewModelFactory type used as the chats list binding's token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.chat.list.ChatsListViewModelFactory
import org.kodein.type.TypeReference

internal class ChatsListViewModelFactoryTypeReference: TypeReference<ChatsListViewModelFactory>()
