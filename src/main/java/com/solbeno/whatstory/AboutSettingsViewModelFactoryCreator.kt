/*
 * Builds an AboutSettingsViewModelFactory inside a binding by asking the direct container for four
 * untagged instances: the repository, the storage manager, the auth manager and the content
 * provider. Each lookup wraps a type reference's captured superType in a generic token paired with
 * the raw class. AboutSettingsViewModelFactoryBinding hands this object to its Provider, so it
 * runs on every request for the factory.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModelFactory
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Resolves the factory's dependencies from the container in constructor order.
internal object AboutSettingsViewModelFactoryCreator: (NoArgBindingDI<*>) -> AboutSettingsViewModelFactory {
    /**
     * The cast to DirectDIAware exposes directDI for the synchronous lookups below, and each
     * lookup passes a null tag, so only untagged bindings match.
     */
    override fun invoke(it: NoArgBindingDI<*>): AboutSettingsViewModelFactory {
        // Arguments are evaluated left to right, so the lookups run in this order. If one type has
        // no binding, Kodein throws and the later lookups are never attempted.
        return AboutSettingsViewModelFactory(
            (it as DirectDIAware).directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(AboutSettingsRepositoryTypeReference().superType) as JVMTypeToken<FlamesCloudRepository>,
                    FlamesCloudRepository::class.java
                ), null
            ),
            (it as DirectDIAware).directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(AboutSettingsStorageManagerTypeReference().superType) as JVMTypeToken<StorageManager>,
                    StorageManager::class.java
                ), null
            ),
            (it as DirectDIAware).directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(AboutSettingsAuthManagerTypeReference().superType) as JVMTypeToken<AuthManager>,
                    AuthManager::class.java
                ), null
            ),
            (it as DirectDIAware).directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(AboutSettingsContentProviderTypeReference().superType) as JVMTypeToken<FlamesCloudContentProvider>,
                    FlamesCloudContentProvider::class.java
                ), null
            )
        )
    }
}
