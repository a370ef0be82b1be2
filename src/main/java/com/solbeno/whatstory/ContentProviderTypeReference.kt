/*
 * Captures FlamesCloudContentProvider as a generic type whose superType can feed a type token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import org.kodein.type.TypeReference

internal class ContentProviderTypeReference : TypeReference<FlamesCloudContentProvider>()
