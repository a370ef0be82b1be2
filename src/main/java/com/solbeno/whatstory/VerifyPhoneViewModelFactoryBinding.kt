/*
 * Wires Kodein to build a VerifyPhoneViewModelFactory from a VerifyPhoneViewModel.Params argument,
 * supplying the Android Context, AuthManager, FlamesCloudRepository and StorageManager from the
 * container. Each retrieval runs the creator again with the given params.
 */
package com.solbeno.whatstory

import android.content.Context
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.register.phone.verify_number.VerifyPhoneViewModel
import com.solbeno.whatstory.ui.register.phone.verify_number.VerifyPhoneViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Factory
import org.kodein.di.instance
import org.kodein.type.generic

class VerifyPhoneViewModelFactoryBinding(private val mainBuilder: DI.MainBuilder) :
    () -> DIBinding<*, *, VerifyPhoneViewModelFactory> {
    /**
     * The argument order must match the VerifyPhoneViewModelFactory constructor: Context,
     * AuthManager, repository, storage, then params; each instance call resolves when the factory
     * is retrieved, not when this binding is built.
     */
    override fun invoke(): DIBinding<*, *, VerifyPhoneViewModelFactory> =
        Factory(
            mainBuilder.contextType,
            generic<VerifyPhoneViewModel.Params>(),
            generic<VerifyPhoneViewModelFactory>(),
        ) { params: VerifyPhoneViewModel.Params ->
            VerifyPhoneViewModelFactory(
                instance<Context>(),
                instance<AuthManager>(),
                instance<FlamesCloudRepository>(),
                instance<StorageManager>(),
                params,
            )
        }
}
