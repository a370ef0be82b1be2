/*
 * Builds the provider binding for StoryCreateViewModelFactory when invoked. It uses the builder's
 * context type, a type token from StoryCreateViewModelFactoryTypeRef with the raw class, and
 * StoryCreateViewModelFactoryCreator for construction.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.story.create.StoryCreateViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// ========== StoryCreateViewModelFactory ============
@Suppress("UNCHECKED_CAST")
class StoryCreateViewModelFactoryBinding(val thisLazy: DI.MainBuilder) : () -> DIBinding<*, *, StoryCreateViewModelFactory> {
    /**
     * Because this is a Provider, the creator runs on each retrieval and resolves its five
     * dependencies again each time.
     */
    override fun invoke(): DIBinding<*, *, StoryCreateViewModelFactory> = Provider<Any, StoryCreateViewModelFactory>(thisLazy.contextType, GenericJVMTypeTokenDelegate<StoryCreateViewModelFactory>(
            typeToken(StoryCreateViewModelFactoryTypeRef().superType) as JVMTypeToken<StoryCreateViewModelFactory>, StoryCreateViewModelFactory::class.java), StoryCreateViewModelFactoryCreator)
}
