/*
 * Captures SearchProfilesViewModelFactory as a type for the binding's type token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.search.profiles.SearchProfilesViewModelFactory
import org.kodein.type.TypeReference

internal class SearchProfilesViewModelFactoryTypeRef : TypeReference<SearchProfilesViewModelFactory>()
