/*
 * Captures FlamesCloudRepository as a type, read through superType by
 * SearchStoriesViewModelFactoryCreator.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import org.kodein.type.TypeReference

internal class SearchStoriesRepositoryTypeRef : TypeReference<FlamesCloudRepository>()
