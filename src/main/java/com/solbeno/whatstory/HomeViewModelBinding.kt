/*
 * Supplies a Kodein binding for HomeViewModelFactory, with the context type taken from the given
 * builder and the factory built from container dependencies.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.main.home.HomeViewModelFactory
import org.kodein.di.instance

class HomeViewModelBinding(private val builder: org.kodein.di.DI.MainBuilder) : () -> org.kodein.di.bindings.DIBinding<*, *, com.solbeno.whatstory.ui.main.home.HomeViewModelFactory> {
	override fun invoke() : org.kodein.di.bindings.DIBinding<*, *, com.solbeno.whatstory.ui.main.home.HomeViewModelFactory> =
		org.kodein.di.bindings.Provider(builder.contextType, org.kodein.type.generic<com.solbeno.whatstory.ui.main.home.HomeViewModelFactory>(), {
			// Two lookups give two distinct factories, each built from whatever repository and
			// storage instances the container returns.
			HomeViewModelFactory(instance<FlamesCloudRepository>(), instance<StorageManager>())
		})
}
