/*
 * Constructs a StoryCreateViewModelFactory from five dependencies resolved through the binding's
 * direct DI container. They are a FlamesCloudRepository, a StorageManager, a DynamicLinksManager,
 * a FlamesCloudContentProvider and Permissions, passed in that order. Each is found by a token
 * built from its own TypeRef class plus its raw class, so every one of them needs an untagged
 * binding in the container.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.controllers.Permissions
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.DynamicLinksManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.ui.story.create.StoryCreateViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Covers the five casts of typeToken results to JVMTypeToken in invoke.
 */
@Suppress("UNCHECKED_CAST")
object StoryCreateViewModelFactoryCreator : (NoArgBindingDI<*>) -> StoryCreateViewModelFactory {
    /**
     * Arguments are positional and must follow the constructor's parameter order. Each Instance
     * call uses a null tag, so it resolves the untagged binding for that type. If any single
     * lookup finds no matching binding, the whole construction fails.
     */
    override operator fun invoke(dkey: NoArgBindingDI<*>): StoryCreateViewModelFactory = StoryCreateViewModelFactory(dkey.directDI.Instance<FlamesCloudRepository>(GenericJVMTypeTokenDelegate<FlamesCloudRepository>(typeToken(StoryCreateRepositoryTypeRef().superType) as JVMTypeToken<FlamesCloudRepository>, FlamesCloudRepository::class.java), null), dkey.directDI.Instance<StorageManager>(GenericJVMTypeTokenDelegate<StorageManager>(typeToken(StoryCreateStorageManagerTypeRef().superType) as JVMTypeToken<StorageManager>, StorageManager::class.java), null), dkey.directDI.Instance<DynamicLinksManager>(GenericJVMTypeTokenDelegate<DynamicLinksManager>(typeToken(StoryCreateDynamicLinksTypeRef().superType) as JVMTypeToken<DynamicLinksManager>, DynamicLinksManager::class.java), null), dkey.directDI.Instance<FlamesCloudContentProvider>(GenericJVMTypeTokenDelegate<FlamesCloudContentProvider>(typeToken(StoryCreateContentProviderTypeRef().superType) as JVMTypeToken<FlamesCloudContentProvider>, FlamesCloudContentProvider::class.java), null), dkey.directDI.Instance<Permissions>(GenericJVMTypeTokenDelegate<Permissions>(typeToken(StoryCreatePermissionsTypeRef().superType) as JVMTypeToken<Permissions>, Permissions::class.java), null))
}
