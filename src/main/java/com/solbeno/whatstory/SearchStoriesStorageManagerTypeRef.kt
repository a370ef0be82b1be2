/*
 * Captures StorageManager as a type, read through superType by
 * SearchStoriesViewModelFactoryCreator.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.cloud.StorageManager
import org.kodein.type.TypeReference

internal class SearchStoriesStorageManagerTypeRef : TypeReference<StorageManager>()
