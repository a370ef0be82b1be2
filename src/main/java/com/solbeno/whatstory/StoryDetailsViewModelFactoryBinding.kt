/*
 * Builds the provider binding for StoryDetailsViewModelFactory when invoked. It uses the builder's
 * context type, a type token from StoryDetailsViewModelFactoryTypeRef with the raw class, and
 * StoryDetailsViewModelFactoryCreator for construction.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.story.details.StoryDetailsViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// ========== StoryDetailsViewModelFactory ============
@Suppress("UNCHECKED_CAST")
class StoryDetailsViewModelFactoryBinding(val thisLazy: DI.MainBuilder) : () -> DIBinding<*, *, StoryDetailsViewModelFactory> {
    /**
     * Because this is a Provider, the creator runs on each retrieval and resolves its five
     * dependencies again each time.
     */
    override fun invoke(): DIBinding<*, *, StoryDetailsViewModelFactory> = Provider<Any, StoryDetailsViewModelFactory>(thisLazy.contextType, GenericJVMTypeTokenDelegate<StoryDetailsViewModelFactory>(
            typeToken(StoryDetailsViewModelFactoryTypeRef().superType) as JVMTypeToken<StoryDetailsViewModelFactory>, StoryDetailsViewModelFactory::class.java), StoryDetailsViewModelFactoryCreator)
}
