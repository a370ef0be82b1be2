/*
 * Builds the provider binding for SearchProfilesViewModelFactory when invoked. It combines the
 * builder's context type, a type token from SearchProfilesViewModelFactoryTypeRef and
 * SearchProfilesViewModelFactoryCreator, which resolves the factory's dependencies.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.search.profiles.SearchProfilesViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// ========== SearchProfilesViewModelFactory ============
@Suppress("UNCHECKED_CAST")
class SearchProfilesViewModelFactoryBinding(val thisLazy: DI.MainBuilder) : () -> DIBinding<*, *, SearchProfilesViewModelFactory> {
    /**
     * A Provider binding runs the creator on every retrieval, so each lookup gets a new factory,
     * while the creator object itself is shared.
     */
    override fun invoke(): DIBinding<*, *, SearchProfilesViewModelFactory> = Provider<Any, SearchProfilesViewModelFactory>(thisLazy.contextType, GenericJVMTypeTokenDelegate<SearchProfilesViewModelFactory>(
            typeToken(SearchProfilesViewModelFactoryTypeRef().superType) as JVMTypeToken<SearchProfilesViewModelFactory>, SearchProfilesViewModelFactory::class.java), SearchProfilesViewModelFactoryCreator)
}
