/*
 * Captures the FlamesCloudRepository type for the chats list creator's lookup.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import org.kodein.type.TypeReference

internal class ChatsListRepositoryTypeReference: TypeReference<FlamesCloudRepository>()
