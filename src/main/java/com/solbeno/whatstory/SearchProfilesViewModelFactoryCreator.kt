/*
 * Constructs a SearchProfilesViewModelFactory by pulling a FlamesCloudRepository and then a
 * StorageManager out of the binding's direct DI container.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.search.profiles.SearchProfilesViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Covers the casts of each typeToken result to JVMTypeToken in invoke.
 */
@Suppress("UNCHECKED_CAST")
object SearchProfilesViewModelFactoryCreator : (NoArgBindingDI<*>) -> SearchProfilesViewModelFactory {
    /**
     * Arguments are positional, so their order must match the factory's constructor. A null tag
     * asks for the untagged binding of each type, and both lookups happen each time the creator
     * runs.
     */
    override operator fun invoke(dkey: NoArgBindingDI<*>): SearchProfilesViewModelFactory = SearchProfilesViewModelFactory(dkey.directDI.Instance<FlamesCloudRepository>(GenericJVMTypeTokenDelegate<FlamesCloudRepository>(typeToken(SearchProfilesRepositoryTypeRef().superType) as JVMTypeToken<FlamesCloudRepository>, FlamesCloudRepository::class.java), null), dkey.directDI.Instance<StorageManager>(GenericJVMTypeTokenDelegate<StorageManager>(typeToken(SearchProfilesStorageManagerTypeRef().superType) as JVMTypeToken<StorageManager>, StorageManager::class.java), null))
}
