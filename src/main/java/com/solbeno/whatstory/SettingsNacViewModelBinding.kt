/*
 * Turns a Kodein builder into a Provider binding that creates a SettingsNacViewModelFactory from
 * the container's FlamesCloudRepository and StorageManager.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.settings.navigation.SettingsNacViewModelFactory
import org.kodein.di.instance

class SettingsNacViewModelBinding(private val builder: org.kodein.di.DI.MainBuilder) : () -> org.kodein.di.bindings.DIBinding<*, *, com.solbeno.whatstory.ui.settings.navigation.SettingsNacViewModelFactory> {
	/**
	 * The generic type token keys the binding to SettingsNacViewModelFactory, so lookups must
	 * request exactly that type.
	 */
	override fun invoke() : org.kodein.di.bindings.DIBinding<*, *, com.solbeno.whatstory.ui.settings.navigation.SettingsNacViewModelFactory> =
		org.kodein.di.bindings.Provider(builder.contextType, org.kodein.type.generic<com.solbeno.whatstory.ui.settings.navigation.SettingsNacViewModelFactory>(), {
			// This runs per retrieval, creating a fresh factory each time.
			SettingsNacViewModelFactory(instance<FlamesCloudRepository>(), instance<StorageManager>())
		})
}
