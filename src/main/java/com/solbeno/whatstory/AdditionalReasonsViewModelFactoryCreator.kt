/*
 * Supplies the creator function that the additional-reasons binding calls to build its result from
 * the caller's params.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.report.additional_reasons.AdditionalReasonsViewModelFactory
import com.solbeno.whatstory.ui.report.additional_reasons.AdditionalReasonsViewModelFactoryParams
import org.kodein.di.bindings.BindingDI

/**
 * Kept as a singleton object, so the binding reuses one creator instead of allocating one per
 * lookup.
 */
internal object AdditionalReasonsViewModelFactory__Creator :
    (BindingDI<*>, AdditionalReasonsViewModelFactoryParams) -> AdditionalReasonsViewModelFactory {
    override fun invoke(
        factory: BindingDI<*>,
        params: AdditionalReasonsViewModelFactoryParams
    ): AdditionalReasonsViewModelFactory {
        // The DI context is ignored here, and the params pass straight to the constructor.
        return AdditionalReasonsViewModelFactory(
            params
        )
    }
}
