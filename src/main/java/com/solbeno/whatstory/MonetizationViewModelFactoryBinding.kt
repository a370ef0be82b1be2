/*
 * Hands the DI container a recipe for MonetizationViewModelFactory: invoke returns a Provider
 * whose creator pulls FlamesCloudRepository and AuthManager from the container and passes them to
 * the constructor. Each retrieval reruns that creator, so each caller gets a fresh factory, while
 * the dependencies keep whatever lifetime their own bindings give them.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.ui.settings.monetization.container.MonetizationViewModelFactory
import org.kodein.di.DI
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

// Creates a provider binding that builds a new MonetizationViewModelFactory on every request.
internal class MonetizationViewModelFactoryBinding(private val thisLazy: DI.MainBuilder) : Function0<DIBinding<*, *, MonetizationViewModelFactory>> {
    /**
     * Casting the builder to BindBuilder supplies the context type; a builder of another kind
     * makes this throw.
     */
    override fun invoke(): DIBinding<*, *, MonetizationViewModelFactory> = Provider<Any, MonetizationViewModelFactory>(
        (thisLazy as DI.BindBuilder<Any>).contextType,
        GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<MonetizationViewModelFactory>() {}).superType) as JVMTypeToken<MonetizationViewModelFactory>, MonetizationViewModelFactory::class.java),
        {
            // Arguments are positional, so the repository must stay first and AuthManager second
            // to match the constructor.
            MonetizationViewModelFactory(
                (this as DirectDIAware).directDI.Instance(GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<FlamesCloudRepository>() {}).superType) as JVMTypeToken<FlamesCloudRepository>, FlamesCloudRepository::class.java), tag = null),
                (this as DirectDIAware).directDI.Instance(GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<AuthManager>() {}).superType) as JVMTypeToken<AuthManager>, AuthManager::class.java), tag = null)
            )
        }
    )
}
