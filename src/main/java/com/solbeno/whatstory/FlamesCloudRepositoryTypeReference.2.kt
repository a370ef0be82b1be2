package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import org.kodein.type.TypeReference

/**
 * Subclassing keeps FlamesCloudRepository in superType, giving the token used for the repository
 * lookup.
 */
class FlamesCloudRepositoryTypeReference : TypeReference<FlamesCloudRepository>()
