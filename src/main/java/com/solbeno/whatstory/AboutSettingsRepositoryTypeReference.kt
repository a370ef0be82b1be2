/*
 * Captures the FlamesCloudRepository type for the About settings creator's container lookup.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import org.kodein.type.TypeReference

internal class AboutSettingsRepositoryTypeReference: TypeReference<FlamesCloudRepository>()
