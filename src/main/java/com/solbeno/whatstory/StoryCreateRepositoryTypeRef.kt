/*
 * Captures FlamesCloudRepository as a type, read through superType by
 * StoryCreateViewModelFactoryCreator.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import org.kodein.type.TypeReference

internal class StoryCreateRepositoryTypeRef : TypeReference<FlamesCloudRepository>()
