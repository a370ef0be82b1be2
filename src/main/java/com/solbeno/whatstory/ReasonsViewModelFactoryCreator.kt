/*
 * Supplies the creator that the reasons binding calls to build a ReasonsViewModelFactory from the
 * caller's params.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.report.main_reasons.ReasonsViewModelFactory
import com.solbeno.whatstory.ui.report.main_reasons.ReasonsViewModelFactoryParams
import org.kodein.di.bindings.BindingDI

/**
 * Kept as a singleton object reused by the binding.
 */
internal object ReasonsViewModelFactory__Creator :
    (BindingDI<*>, ReasonsViewModelFactoryParams) -> ReasonsViewModelFactory {
    override fun invoke(
        factory: BindingDI<*>,
        params: ReasonsViewModelFactoryParams
    ): ReasonsViewModelFactory {
        // The DI context is not consulted; the params go straight to the constructor.
        return ReasonsViewModelFactory(
            params
        )
    }
}
