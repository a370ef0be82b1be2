/*
 * Builds a Kodein factory binding that takes a MainActivityInteract argument and yields a
 * MainActivityViewModelFactory. Its argument and result tokens come from named TypeReference
 * subclasses. MainActivityViewModelFactory__Creator does the construction and also pulls a
 * repository from the container.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.main.container.MainActivityInteract
import com.solbeno.whatstory.ui.main.container.MainActivityViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Factory
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * The builder is held only so the binding can reuse its context type.
 */
internal class MainActivityViewModelFactoryBinding(private val builder: DI.MainBuilder) :
    () -> DIBinding<*, MainActivityInteract, MainActivityViewModelFactory> {
    /**
     * A fresh binding description is assembled on each call.
     */
    override fun invoke():
            DIBinding<*, MainActivityInteract, MainActivityViewModelFactory> {
        // Each retrieval runs the creator with the caller's interact object, so every lookup
        // yields a new factory whose repository is resolved at that moment.
        return Factory(
            contextType = builder.contextType,
            argType = GenericJVMTypeTokenDelegate(
                typeToken(MainActivityInteractTypeReference().superType)
                        as JVMTypeToken<MainActivityInteract>,
                MainActivityInteract::class.java
            ),
            createdType = GenericJVMTypeTokenDelegate(
                typeToken(MainActivityViewModelFactoryTypeReference().superType)
                        as JVMTypeToken<MainActivityViewModelFactory>,
                MainActivityViewModelFactory::class.java
            ),
            creator = MainActivityViewModelFactory__Creator
        )
    }
}
