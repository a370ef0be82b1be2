/*
 * Captures FlamesCloudRepository as a full generic type for Kodein type tokens.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import org.kodein.type.TypeReference

internal class FlamesCloudRepositoryTypeRef: TypeReference<FlamesCloudRepository>()
