/*
 * Builds a ProfileSettingsViewModelFactory from four untagged container lookups: the repository,
 * the auth manager, the storage manager and the content provider. Each type is described by a
 * captured superType paired with its raw class. The About creator takes the same four types, but
 * here AuthManager is second and StorageManager third, so keep each list in step with its own
 * constructor. ProfileSettingsViewModelFactoryBinding passes this object to its Provider.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModelFactory
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Resolves the factory's dependencies from the container in constructor order.
internal object ProfileSettingsViewModelFactoryCreator: (NoArgBindingDI<*>) -> ProfileSettingsViewModelFactory {
    /**
     * The cast to DirectDIAware exposes directDI for the synchronous lookups below, and each
     * lookup passes a null tag, so only untagged bindings match.
     */
    override fun invoke(it: NoArgBindingDI<*>): ProfileSettingsViewModelFactory {
        // Arguments are evaluated left to right, so the lookups run in this order. If one type has
        // no binding, Kodein throws and the later lookups are never attempted.
        return ProfileSettingsViewModelFactory(
            (it as DirectDIAware).directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(ProfileSettingsRepositoryTypeReference().superType) as JVMTypeToken<FlamesCloudRepository>,
                    FlamesCloudRepository::class.java
                ), null
            ),
            (it as DirectDIAware).directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(ProfileSettingsAuthManagerTypeReference().superType) as JVMTypeToken<AuthManager>,
                    AuthManager::class.java
                ), null
            ),
            (it as DirectDIAware).directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(ProfileSettingsStorageManagerTypeReference().superType) as JVMTypeToken<StorageManager>,
                    StorageManager::class.java
                ), null
            ),
            (it as DirectDIAware).directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(ProfileSettingsContentProviderTypeReference().superType) as JVMTypeToken<FlamesCloudContentProvider>,
                    FlamesCloudContentProvider::class.java
                ), null
            )
        )
    }
}
