/*
 * Hands the DI container a recipe for ResetPasswordViewModelFactory: invoke returns a Provider
 * whose creator resolves four dependencies, AuthManager, FlamesCloudRepository, StorageManager and
 * ResetPasswordProvider, and passes them to the constructor. The creator reruns on each retrieval,
 * so no factory is shared between callers, and any dependency without an untagged binding makes
 * that retrieval fail.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.provider.reset_password.ResetPasswordProvider
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.register.reset_password.ResetPasswordViewModelFactory
import org.kodein.di.DI
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

// Creates a provider binding that builds a new ResetPasswordViewModelFactory on every request.
internal class ResetPasswordViewModelFactoryBinding(private val thisLazy: DI.MainBuilder) : Function0<DIBinding<*, *, ResetPasswordViewModelFactory>> {
    /**
     * The type token built from an anonymous TypeReference plus the raw class is the key under
     * which this binding is registered and looked up.
     */
    override fun invoke(): DIBinding<*, *, ResetPasswordViewModelFactory> = Provider<Any, ResetPasswordViewModelFactory>(
        (thisLazy as DI.BindBuilder<Any>).contextType,
        GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<ResetPasswordViewModelFactory>() {}).superType) as JVMTypeToken<ResetPasswordViewModelFactory>, ResetPasswordViewModelFactory::class.java),
        {
            // Each lookup goes through the receiver cast to DirectDIAware, and the order of the
            // four arguments must match the constructor's parameter order.
            ResetPasswordViewModelFactory(
                (this as DirectDIAware).directDI.Instance(GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<AuthManager>() {}).superType) as JVMTypeToken<AuthManager>, AuthManager::class.java), tag = null),
                (this as DirectDIAware).directDI.Instance(GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<FlamesCloudRepository>() {}).superType) as JVMTypeToken<FlamesCloudRepository>, FlamesCloudRepository::class.java), tag = null),
                (this as DirectDIAware).directDI.Instance(GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<StorageManager>() {}).superType) as JVMTypeToken<StorageManager>, StorageManager::class.java), tag = null),
                (this as DirectDIAware).directDI.Instance(GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<ResetPasswordProvider>() {}).superType) as JVMTypeToken<ResetPasswordProvider>, ResetPasswordProvider::class.java), tag = null)
            )
        }
    )
}
