/*
 * Captures the full StoreManager generic type so Kodein can build its type token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.cloud.StoreManager
import org.kodein.type.TypeReference

internal class StoreManagerTypeReference : TypeReference<StoreManager>()
