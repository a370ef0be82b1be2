package com.solbeno.whatstory

import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import org.kodein.type.TypeReference

/**
 * Captures StoriesCollection as a full generic type for Kodein type tokens.
 */
internal class StoriesCollectionTypeRef: TypeReference<StoriesCollection>()
