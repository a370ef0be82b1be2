/*
 * Captures the StorageManager type for the About settings creator's container lookup.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.cloud.StorageManager
import org.kodein.type.TypeReference

internal class AboutSettingsStorageManagerTypeReference: TypeReference<StorageManager>()
