/*
 * Produces a Kodein binding that lazily creates one FlamesCloudContentProviderImpl and returns
 * that object to every later request.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProviderImpl
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.instance
import org.kodein.di.singleton

internal class FlamesCloudContentProviderBinding(
    private val builder: DI.MainBuilder
) : Function0<DIBinding<*, *, FlamesCloudContentProvider>> {

    override operator fun invoke() = builder.run {
        singleton<Any, FlamesCloudContentProvider> {
            // Both constructor arguments are looked up in the container by parameter type, so each
            // of those types must be bound or retrieval fails.
            FlamesCloudContentProviderImpl(
                instance(),
                instance()
            )
        }
    }
}
