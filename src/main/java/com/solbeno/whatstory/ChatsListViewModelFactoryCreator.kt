/*
 * Builds a ChatsListViewModelFactory by resolving two untagged instances from the direct
 * container, FlamesCloudRepository first and StorageManager second. Each type is described by a
 * captured superType paired with its raw class. ChatsListViewModelFactoryBinding passes this
 * object to its Provider.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.chat.list.ChatsListViewModelFactory
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Resolves the repository and storage manager from the container to build the factory.
internal object ChatsListViewModelFactoryCreator: (NoArgBindingDI<*>) -> ChatsListViewModelFactory {
    /**
     * The null tags below mean only untagged bindings can satisfy each lookup.
     */
    override fun invoke(it: NoArgBindingDI<*>): ChatsListViewModelFactory {
        // Arguments resolve left to right. A missing binding makes Kodein throw before the factory
        // is constructed.
        return ChatsListViewModelFactory(
            (it as DirectDIAware).directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(ChatsListRepositoryTypeReference().superType) as JVMTypeToken<FlamesCloudRepository>,
                    FlamesCloudRepository::class.java
                ), null
            ),
            (it as DirectDIAware).directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(ChatsListStorageManagerTypeReference().superType) as JVMTypeToken<StorageManager>,
                    StorageManager::class.java
                ), null
            )
        )
    }
}
