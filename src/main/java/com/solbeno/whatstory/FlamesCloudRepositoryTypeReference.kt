/*
 * Subclassing TypeReference gives Kodein a full generic token for FlamesCloudRepository.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import org.kodein.type.TypeReference

internal class FlamesCloudRepositoryTypeReference : TypeReference<FlamesCloudRepository>()
