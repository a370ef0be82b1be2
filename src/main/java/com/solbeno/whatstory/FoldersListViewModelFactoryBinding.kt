/*
 * Supplies the DI module with a provider binding for FoldersListViewModelFactory. Invoking it
 * builds a Provider keyed by the builder's context type and a type token, and hands construction
 * to FoldersListViewModelFactoryProvider.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.gallery.media.folders_list.FoldersListViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// ========== FoldersListViewModelFactory ============
@Suppress("UNCHECKED_CAST")
class FoldersListViewModelFactoryBinding(val thisLazy: DI.MainBuilder) : () -> DIBinding<*, *, FoldersListViewModelFactory> {
    /**
     * The type token pairs the generic Type read from FoldersListViewModelFactoryTypeRef with the
     * raw class. The cast of typeToken's result is what the class-level suppression covers.
     */
    override fun invoke(): DIBinding<*, *, FoldersListViewModelFactory> = Provider<Any, FoldersListViewModelFactory>(thisLazy.contextType, GenericJVMTypeTokenDelegate<FoldersListViewModelFactory>(
            typeToken(FoldersListViewModelFactoryTypeRef().superType) as JVMTypeToken<FoldersListViewModelFactory>, FoldersListViewModelFactory::class.java), FoldersListViewModelFactoryProvider)
}
