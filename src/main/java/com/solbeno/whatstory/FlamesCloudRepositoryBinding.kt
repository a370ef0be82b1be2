/*
 * Builds the Kodein binding for FlamesCloudRepository, creating FlamesCloudRepositoryImpl once and
 * sharing it afterwards.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.data.repository.FlamesCloudRepositoryImpl
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.instance
import org.kodein.di.singleton

internal class FlamesCloudRepositoryBinding(
    private val builder: DI.MainBuilder
) : Function0<DIBinding<*, *, FlamesCloudRepository>> {

    override operator fun invoke() = builder.run {
        // Any as the context type accepts any context, and with no scope given, one instance
        // serves the whole container.
        singleton<Any, FlamesCloudRepository> {
            FlamesCloudRepositoryImpl(
                instance(),
                instance()
            )
        }
    }
}
