/*
 * Builds a PrivacySettingsViewModelFactory by resolving FlamesCloudRepository and then
 * StorageManager from the direct container. These are the same two types the chats list creator
 * asks for, so both creators resolve the same bindings. PrivacySettingsViewModelFactoryBinding
 * passes this object to its Provider.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModelFactory
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Resolves the repository and storage manager from the container to build the factory.
internal object PrivacySettingsViewModelFactoryCreator: (NoArgBindingDI<*>) -> PrivacySettingsViewModelFactory {
    /**
     * The null tags below mean only untagged bindings can satisfy each lookup.
     */
    override fun invoke(it: NoArgBindingDI<*>): PrivacySettingsViewModelFactory {
        // Arguments resolve left to right. A missing binding makes Kodein throw before the factory
        // is constructed.
        return PrivacySettingsViewModelFactory(
            (it as DirectDIAware).directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(PrivacySettingsRepositoryTypeReference().superType) as JVMTypeToken<FlamesCloudRepository>,
                    FlamesCloudRepository::class.java
                ), null
            ),
            (it as DirectDIAware).directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(PrivacySettingsStorageManagerTypeReference().superType) as JVMTypeToken<StorageManager>,
                    StorageManager::class.java
                ), null
            )
        )
    }
}
