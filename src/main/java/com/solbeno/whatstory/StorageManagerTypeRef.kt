package com.solbeno.whatstory

import com.solbeno.whatstory.storage.cloud.StorageManager
import org.kodein.type.TypeReference

/**
 * Captures StorageManager as a full generic type for Kodein type tokens.
 */
internal class StorageManagerTypeRef: TypeReference<StorageManager>()
