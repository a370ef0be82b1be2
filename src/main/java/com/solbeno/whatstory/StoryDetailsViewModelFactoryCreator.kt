/*
 * Constructs a StoryDetailsViewModelFactory from five dependencies resolved through the binding's
 * direct DI container. They are a FlamesCloudRepository, a StorageManager, a
 * FlamesCloudContentProvider, an AuthManager and a DynamicLinksManager, passed in that order. Each
 * is found by a token built from its own TypeRef class plus its raw class, so every one of them
 * needs an untagged binding in the container.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.firebase.DynamicLinksManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.ui.story.details.StoryDetailsViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Covers the five casts of typeToken results to JVMTypeToken in invoke.
 */
@Suppress("UNCHECKED_CAST")
object StoryDetailsViewModelFactoryCreator : (NoArgBindingDI<*>) -> StoryDetailsViewModelFactory {
    /**
     * Arguments are positional and follow this constructor's own order, which differs from the
     * order in StoryCreateViewModelFactoryCreator. Each Instance call passes a null tag to reach
     * the untagged binding for its type, and any lookup with no match fails the whole
     * construction.
     */
    override operator fun invoke(dkey: NoArgBindingDI<*>):  StoryDetailsViewModelFactory = StoryDetailsViewModelFactory(dkey.directDI.Instance<FlamesCloudRepository>(GenericJVMTypeTokenDelegate<FlamesCloudRepository>(typeToken(StoryDetailsRepositoryTypeRef().superType) as JVMTypeToken<FlamesCloudRepository>, FlamesCloudRepository::class.java), null), dkey.directDI.Instance<StorageManager>(GenericJVMTypeTokenDelegate<StorageManager>(typeToken(StoryDetailsStorageManagerTypeRef().superType) as JVMTypeToken<StorageManager>, StorageManager::class.java), null), dkey.directDI.Instance<FlamesCloudContentProvider>(GenericJVMTypeTokenDelegate<FlamesCloudContentProvider>(typeToken(StoryDetailsContentProviderTypeRef().superType) as JVMTypeToken<FlamesCloudContentProvider>, FlamesCloudContentProvider::class.java), null), dkey.directDI.Instance<AuthManager>(GenericJVMTypeTokenDelegate<AuthManager>(typeToken(StoryDetailsAuthManagerTypeRef().superType) as JVMTypeToken<AuthManager>, AuthManager::class.java), null), dkey.directDI.Instance<DynamicLinksManager>(GenericJVMTypeTokenDelegate<DynamicLinksManager>(typeToken(StoryDetailsDynamicLinksTypeRef().superType) as JVMTypeToken<DynamicLinksManager>, DynamicLinksManager::class.java), null))
}
