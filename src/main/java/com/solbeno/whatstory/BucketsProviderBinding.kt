/*
 * Supplies a Kodein binding that builds one BucketsProviderImpl on first retrieval and hands that
 * same object to every later request.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.provider.buckets.BucketsProvider
import com.solbeno.whatstory.data.provider.buckets.BucketsProviderImpl
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.instance
import org.kodein.di.singleton

internal class BucketsProviderBinding(
    private val builder: DI.MainBuilder
) : Function0<DIBinding<*, *, BucketsProvider>> {

    override operator fun invoke() = builder.run {
        singleton<Any, BucketsProvider> {
            // instance() resolves the single constructor argument by its parameter type.
            BucketsProviderImpl(instance())
        }
    }
}
