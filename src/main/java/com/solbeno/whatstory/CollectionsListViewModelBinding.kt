/*
 * Builds a Kodein Provider binding for CollectionsListViewModelFactory, whose creator pulls a
 * FlamesCloudRepository and a StorageManager from the container.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.main.collections.CollectionsListViewModelFactory
import org.kodein.di.instance

class CollectionsListViewModelBinding(private val builder: org.kodein.di.DI.MainBuilder) : () -> org.kodein.di.bindings.DIBinding<*, *, com.solbeno.whatstory.ui.main.collections.CollectionsListViewModelFactory> {
	/**
	 * Calling invoke only describes the binding; no factory is constructed until the container
	 * runs the creator block.
	 */
	override fun invoke() : org.kodein.di.bindings.DIBinding<*, *, com.solbeno.whatstory.ui.main.collections.CollectionsListViewModelFactory> =
		org.kodein.di.bindings.Provider(builder.contextType, org.kodein.type.generic<com.solbeno.whatstory.ui.main.collections.CollectionsListViewModelFactory>(), {
			// Both dependencies are looked up when the binding is retrieved, so each must already
			// be bound in the container.
			CollectionsListViewModelFactory(instance<FlamesCloudRepository>(), instance<StorageManager>())
		})
}
