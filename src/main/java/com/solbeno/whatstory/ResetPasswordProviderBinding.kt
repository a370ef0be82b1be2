/*
 * Provides the Kodein binding for ResetPasswordProvider: the first retrieval builds a
 * ResetPasswordProviderImpl, and later retrievals return that same instance.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.provider.reset_password.ResetPasswordProvider
import com.solbeno.whatstory.data.provider.reset_password.ResetPasswordProviderImpl
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.instance
import org.kodein.di.singleton

internal class ResetPasswordProviderBinding(
    private val builder: DI.MainBuilder
) : Function0<DIBinding<*, *, ResetPasswordProvider>> {

    override operator fun invoke() = builder.run {
        singleton<Any, ResetPasswordProvider> {
            // Its one dependency is resolved by parameter type from the same container.
            ResetPasswordProviderImpl(instance())
        }
    }
}
