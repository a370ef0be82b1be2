/*
 * Captures StorageManager as a generic type whose superType can feed a type token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.cloud.StorageManager
import org.kodein.type.TypeReference

internal class StorageManagerTypeReference : TypeReference<StorageManager>()
