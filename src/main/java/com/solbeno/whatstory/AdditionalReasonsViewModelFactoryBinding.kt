/*
 * Builds a Kodein factory binding that turns an AdditionalReasonsViewModelFactoryParams argument
 * into an AdditionalReasonsViewModelFactory. Both types are turned into generic type tokens
 * through the named TypeReference subclasses. Construction itself is handed to
 * AdditionalReasonsViewModelFactory__Creator.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.report.additional_reasons.AdditionalReasonsViewModelFactory
import com.solbeno.whatstory.ui.report.additional_reasons.AdditionalReasonsViewModelFactoryParams
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Factory
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Acts as a no-argument function that yields the binding; the builder is kept only so its context
 * type can be read when invoke runs.
 */
internal class AdditionalReasonsViewModelFactoryBinding(private val builder: DI.MainBuilder) :
    () -> DIBinding<*, AdditionalReasonsViewModelFactoryParams, AdditionalReasonsViewModelFactory> {
    /**
     * Each call assembles a fresh Factory description and does not cache it.
     */
    override fun invoke():
            DIBinding<*, AdditionalReasonsViewModelFactoryParams, AdditionalReasonsViewModelFactory> {
        // A factory binding runs the creator on each retrieval with the caller's params, so every
        // lookup gets a new factory instance.
        return Factory(
            contextType = builder.contextType,
            argType = GenericJVMTypeTokenDelegate(
                typeToken(AdditionalReasonsViewModelFactoryParamsTypeReference().superType)
                        as JVMTypeToken<AdditionalReasonsViewModelFactoryParams>,
                AdditionalReasonsViewModelFactoryParams::class.java
            ),
            createdType = GenericJVMTypeTokenDelegate(
                typeToken(AdditionalReasonsViewModelFactoryTypeReference().superType)
                        as JVMTypeToken<AdditionalReasonsViewModelFactory>,
                AdditionalReasonsViewModelFactory::class.java
            ),
            creator = AdditionalReasonsViewModelFactory__Creator
        )
    }
}
