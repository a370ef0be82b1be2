/*
 * Captures FlamesCloudContentProvider as a full generic type for Kodein type tokens.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import org.kodein.type.TypeReference

internal class FlamesCloudContentProviderTypeRef: TypeReference<FlamesCloudContentProvider>()
