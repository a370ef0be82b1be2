/*
 * Turns the About settings view model factory into a container binding. Invoking this object
 * returns a Provider whose type token comes from the captured superType of
 * AboutSettingsViewModelFactoryTypeReference. The Provider gets its instances from
 * AboutSettingsViewModelFactoryCreator. The generic token is paired with the raw class, so the
 * binding is described by both.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Creates the provider binding that builds an AboutSettingsViewModelFactory on each request.
internal class AboutSettingsViewModelFactoryBinding(private val mainBuilder: DI.MainBuilder) : () -> DIBinding<*, *, AboutSettingsViewModelFactory> {
    override fun invoke(): DIBinding<*, *, AboutSettingsViewModelFactory> {
        // Unchecked cast that exposes contextType, which the new binding takes as its own context
        // type.
        val builder = (mainBuilder as DI.BindBuilder<Any>)
        val creator = (AboutSettingsViewModelFactoryCreator)
        return Provider(
            builder.contextType,
            GenericJVMTypeTokenDelegate(
                typeToken(AboutSettingsViewModelFactoryTypeReference().superType) as JVMTypeToken<AboutSettingsViewModelFactory>,
                AboutSettingsViewModelFactory::class.java
            ),
            creator
        )
    }
}
