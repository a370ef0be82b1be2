/*
 * Wraps construction of a FollowingViewModelFactory in a Kodein Provider binding fed by the
 * container's repository and storage manager.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.main.following.FollowingViewModelFactory
import org.kodein.di.instance

class FollowingViewModelBinding(private val builder: org.kodein.di.DI.MainBuilder) : () -> org.kodein.di.bindings.DIBinding<*, *, com.solbeno.whatstory.ui.main.following.FollowingViewModelFactory> {
	/**
	 * The context type comes from the builder, so the binding matches the context under which the
	 * builder declares its bindings.
	 */
	override fun invoke() : org.kodein.di.bindings.DIBinding<*, *, com.solbeno.whatstory.ui.main.following.FollowingViewModelFactory> =
		org.kodein.di.bindings.Provider(builder.contextType, org.kodein.type.generic<com.solbeno.whatstory.ui.main.following.FollowingViewModelFactory>(), {
			// A Provider reruns this block on every retrieval, so each request gets a new factory.
			FollowingViewModelFactory(instance<FlamesCloudRepository>(), instance<StorageManager>())
		})
}
