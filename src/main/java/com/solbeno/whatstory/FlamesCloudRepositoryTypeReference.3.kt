package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import org.kodein.type.TypeReference

/**
 * Subclassing captures the full FlamesCloudRepository type for Kodein's typeToken lookups.
 */
class FlamesCloudRepositoryTypeReference : TypeReference<FlamesCloudRepository>()
