/*
 * Produces a Kodein Provider binding that creates a fresh ContentViewModelFactory on every
 * retrieval. Its three constructor arguments come from the untagged FlamesCloudRepository,
 * StorageManager and AuthManager bindings.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.firebase.AuthManager
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.studio.content.ContentViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.bindings.Provider
import org.kodein.type.generic

internal class ContentViewModelFactoryBinding(private val builder: DI.MainBuilder) :
    () -> DIBinding<*, *, ContentViewModelFactory> {
  override fun invoke(): DIBinding<*, *, ContentViewModelFactory> {
    val binder = builder as DI.BindBuilder<Any>
    // The lambda runs only at each lookup, so a missing dependency binding fails then, not when
    // invoke builds the binding.
    val creator: NoArgBindingDI<out Any>.() -> ContentViewModelFactory =
        {
          ContentViewModelFactory(
              directDI.Instance(
                  generic<FlamesCloudRepository>(),
                  null
              ) as FlamesCloudRepository,
              directDI.Instance(generic<StorageManager>(), null) as StorageManager,
              directDI.Instance(generic<AuthManager>(), null) as AuthManager
          )
        }
    // Reusing the builder's context type lets the binding resolve under the same context as the
    // others registered there.
    return Provider(binder.contextType, generic<ContentViewModelFactory>(), creator)
  }
}
