/*
 * Builds a Kodein factory binding that turns a ReasonsViewModelFactoryParams argument into a
 * ReasonsViewModelFactory. Both types pass through named TypeReference subclasses to become
 * generic type tokens. ReasonsViewModelFactory__Creator does the construction without any further
 * container lookups.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.report.main_reasons.ReasonsViewModelFactory
import com.solbeno.whatstory.ui.report.main_reasons.ReasonsViewModelFactoryParams
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Factory
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Holds the DI main builder only for its context type.
 */
internal class ReasonsViewModelFactoryBinding(private val builder: DI.MainBuilder) :
    () -> DIBinding<*, ReasonsViewModelFactoryParams, ReasonsViewModelFactory> {
    /**
     * Assembles a fresh binding description on each call.
     */
    override fun invoke():
            DIBinding<*, ReasonsViewModelFactoryParams, ReasonsViewModelFactory> {
        // Each retrieval runs the creator with the caller's params, producing a new
        // ReasonsViewModelFactory per lookup.
        return Factory(
            contextType = builder.contextType,
            argType = GenericJVMTypeTokenDelegate(
                typeToken(ReasonsViewModelFactoryParamsTypeReference().superType)
                        as JVMTypeToken<ReasonsViewModelFactoryParams>,
                ReasonsViewModelFactoryParams::class.java
            ),
            createdType = GenericJVMTypeTokenDelegate(
                typeToken(ReasonsViewModelFactoryTypeReference().superType)
                        as JVMTypeToken<ReasonsViewModelFactory>,
                ReasonsViewModelFactory::class.java
            ),
            creator = ReasonsViewModelFactory__Creator
        )
    }
}
