/*
 * Turns the profile settings view model factory into a container binding. Invoking this object
 * returns a Provider typed by the captured superType of
 * ProfileSettingsViewModelFactoryTypeReference. That Provider delegates every construction to
 * ProfileSettingsViewModelFactoryCreator.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Creates the provider binding that builds a ProfileSettingsViewModelFactory on each request.
internal class ProfileSettingsViewModelFactoryBinding(private val mainBuilder: DI.MainBuilder) : () -> DIBinding<*, *, ProfileSettingsViewModelFactory> {
    override fun invoke(): DIBinding<*, *, ProfileSettingsViewModelFactory> {
        // Unchecked cast that exposes contextType, which the new binding takes as its own context
        // type.
        val builder = (mainBuilder as DI.BindBuilder<Any>)
        val creator = (ProfileSettingsViewModelFactoryCreator)
        return Provider(
            builder.contextType,
            GenericJVMTypeTokenDelegate(
                typeToken(ProfileSettingsViewModelFactoryTypeReference().superType) as JVMTypeToken<ProfileSettingsViewModelFactory>,
                ProfileSettingsViewModelFactory::class.java
            ),
            creator
        )
    }
}
