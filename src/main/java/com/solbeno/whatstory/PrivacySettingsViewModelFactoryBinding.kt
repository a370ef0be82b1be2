/*
 * Turns the privacy settings view model factory into a container binding. Invoking this object
 * returns a Provider typed by the captured superType of
 * PrivacySettingsViewModelFactoryTypeReference. That Provider delegates every construction to
 * PrivacySettingsViewModelFactoryCreator.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Creates the provider binding that builds a PrivacySettingsViewModelFactory on each request.
internal class PrivacySettingsViewModelFactoryBinding(private val mainBuilder: DI.MainBuilder) : () -> DIBinding<*, *, PrivacySettingsViewModelFactory> {
    override fun invoke(): DIBinding<*, *, PrivacySettingsViewModelFactory> {
        // Unchecked cast that exposes contextType, which the new binding takes as its own context
        // type.
        val builder = (mainBuilder as DI.BindBuilder<Any>)
        val creator = (PrivacySettingsViewModelFactoryCreator)
        return Provider(
            builder.contextType,
            GenericJVMTypeTokenDelegate(
                typeToken(PrivacySettingsViewModelFactoryTypeReference().superType) as JVMTypeToken<PrivacySettingsViewModelFactory>,
                PrivacySettingsViewModelFactory::class.java
            ),
            creator
        )
    }
}
