/*
 * Defines the Kodein binding for PhoneLoginViewModelFactory, which takes an Android Context and a
 * StorageManager rather than a cloud repository.
 */
package com.solbeno.whatstory

import android.content.Context
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.register.phone.number.PhoneLoginViewModelFactory
import org.kodein.di.instance

class PhoneLoginViewModelBinding(private val builder: org.kodein.di.DI.MainBuilder) : () -> org.kodein.di.bindings.DIBinding<*, *, com.solbeno.whatstory.ui.register.phone.number.PhoneLoginViewModelFactory> {
	override fun invoke() : org.kodein.di.bindings.DIBinding<*, *, com.solbeno.whatstory.ui.register.phone.number.PhoneLoginViewModelFactory> =
		org.kodein.di.bindings.Provider(builder.contextType, org.kodein.type.generic<com.solbeno.whatstory.ui.register.phone.number.PhoneLoginViewModelFactory>(), {
			// The Context is resolved from the container, so a Context binding must exist before
			// this factory is requested.
			PhoneLoginViewModelFactory(instance<Context>(), instance<StorageManager>())
		})
}
