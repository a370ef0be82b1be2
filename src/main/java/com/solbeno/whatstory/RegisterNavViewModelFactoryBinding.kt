/*
 * Builds a Kodein Provider binding for RegisterNavViewModelFactory, constructing a new factory on
 * every retrieval from the untagged AuthManager, FlamesCloudRepository and StorageManager
 * bindings.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.register.navigation.RegisterNavViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.bindings.Provider
import org.kodein.type.generic

internal class RegisterNavViewModelFactoryBinding(private val builder: DI.MainBuilder) :
    () -> DIBinding<*, *, RegisterNavViewModelFactory> {
  override fun invoke(): DIBinding<*, *, RegisterNavViewModelFactory> {
    val binder = builder as DI.BindBuilder<Any>
    // AuthManager comes first here, unlike in ContentViewModelFactoryBinding. The arguments are
    // distinct types, so their order must follow this factory's constructor.
    val creator: NoArgBindingDI<out Any>.() -> RegisterNavViewModelFactory =
        {
          RegisterNavViewModelFactory(
              directDI.Instance(generic<AuthManager>(), null) as AuthManager,
              directDI.Instance(
                  generic<FlamesCloudRepository>(),
                  null
              ) as FlamesCloudRepository,
              directDI.Instance(generic<StorageManager>(), null) as StorageManager
          )
        }
    // A Provider keeps no instance, so each lookup yields a separate factory object.
    return Provider(binder.contextType, generic<RegisterNavViewModelFactory>(), creator)
  }
}
