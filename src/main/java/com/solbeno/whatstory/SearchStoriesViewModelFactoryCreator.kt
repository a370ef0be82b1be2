/*
 * Constructs a SearchStoriesViewModelFactory from a FlamesCloudRepository and a StorageManager,
 * resolved in that order through the binding's direct DI container.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.search.stories.SearchStoriesViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Covers the casts of each typeToken result to JVMTypeToken in invoke.
 */
@Suppress("UNCHECKED_CAST")
object SearchStoriesViewModelFactoryCreator : (NoArgBindingDI<*>) -> SearchStoriesViewModelFactory {
    /**
     * Each dependency is looked up untagged (null tag) by a token built from its own TypeRef's
     * superType and its raw class, at the moment the creator runs.
     */
    override operator fun invoke(dkey: NoArgBindingDI<*>): SearchStoriesViewModelFactory = SearchStoriesViewModelFactory(dkey.directDI.Instance<FlamesCloudRepository>(GenericJVMTypeTokenDelegate<FlamesCloudRepository>(typeToken(SearchStoriesRepositoryTypeRef().superType) as JVMTypeToken<FlamesCloudRepository>, FlamesCloudRepository::class.java), null), dkey.directDI.Instance<StorageManager>(GenericJVMTypeTokenDelegate<StorageManager>(typeToken(SearchStoriesStorageManagerTypeRef().superType) as JVMTypeToken<StorageManager>, StorageManager::class.java), null))
}
