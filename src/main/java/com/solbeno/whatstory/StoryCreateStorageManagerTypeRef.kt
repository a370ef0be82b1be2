/*
 * Captures StorageManager as a type, read through superType by StoryCreateViewModelFactoryCreator.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.cloud.StorageManager
import org.kodein.type.TypeReference

internal class StoryCreateStorageManagerTypeRef : TypeReference<StorageManager>()
