/*
 * Captures the StorageManager type for the privacy settings creator's lookup.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.cloud.StorageManager
import org.kodein.type.TypeReference

internal class PrivacySettingsStorageManagerTypeReference: TypeReference<StorageManager>()
