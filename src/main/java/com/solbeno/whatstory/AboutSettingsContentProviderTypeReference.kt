/*
 * Captures the FlamesCloudContentProvider type for the About settings creator's container lookup.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import org.kodein.type.TypeReference

internal class AboutSettingsContentProviderTypeReference: TypeReference<FlamesCloudContentProvider>()
