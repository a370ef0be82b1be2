/*
 * Creates a Kodein Provider binding that builds a new TrendingViewModelFactory on each retrieval,
 * passing the untagged FlamesCloudRepository and StorageManager bindings in that order.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.main.trending.TrendingViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.bindings.Provider
import org.kodein.type.generic

internal class TrendingViewModelFactoryBinding(private val builder: DI.MainBuilder) :
    () -> DIBinding<*, *, TrendingViewModelFactory> {
  override fun invoke(): DIBinding<*, *, TrendingViewModelFactory> {
    val binder = builder as DI.BindBuilder<Any>
    // Each Instance call returns Any, and each cast throws ClassCastException if the bound object
    // has a different type. With a null tag, only untagged bindings match.
    val creator: NoArgBindingDI<out Any>.() -> TrendingViewModelFactory =
        {
          TrendingViewModelFactory(
              directDI.Instance(
                  generic<FlamesCloudRepository>(),
                  null
              ) as FlamesCloudRepository,
              directDI.Instance(generic<StorageManager>(), null) as StorageManager
          )
        }
    return Provider(binder.contextType, generic<TrendingViewModelFactory>(), creator)
  }
}
