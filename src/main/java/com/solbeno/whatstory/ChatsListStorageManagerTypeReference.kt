/*
 * Captures the StorageManager type for the chats list creator's lookup.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.cloud.StorageManager
import org.kodein.type.TypeReference

internal class ChatsListStorageManagerTypeReference: TypeReference<StorageManager>()
