/*
 * Captures the FlamesCloudRepository type as a reusable Kodein type reference.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import org.kodein.type.TypeReference

internal class FlamesCloudRepositoryBindingTypeReference: TypeReference<FlamesCloudRepository>()
