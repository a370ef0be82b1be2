package com.solbeno.whatstory

import com.solbeno.whatstory.ui.collection.CollectionViewModelFactory
import org.kodein.type.TypeReference

/**
 * Captures CollectionViewModelFactory as a full generic type for Kodein type tokens.
 */
internal class CollectionViewModelFactoryTypeRef: TypeReference<CollectionViewModelFactory>()
