/*
 * Captures SearchStoriesViewModelFactory as a type, read through superType for a type token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.search.stories.SearchStoriesViewModelFactory
import org.kodein.type.TypeReference

internal class SearchStoriesViewModelFactoryTypeRef : TypeReference<SearchStoriesViewModelFactory>()
