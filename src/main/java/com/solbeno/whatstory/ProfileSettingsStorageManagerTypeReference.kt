/*
 * Captures the StorageManager type for the profile settings creator's container lookup.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.cloud.StorageManager
import org.kodein.type.TypeReference

internal class ProfileSettingsStorageManagerTypeReference: TypeReference<StorageManager>()
