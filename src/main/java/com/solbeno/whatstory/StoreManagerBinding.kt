/*
 * Registers StoreManager as a Kodein singleton, built once from the untagged AuthManager binding
 * and then returned on later retrievals within the builder's scope.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.cloud.StoreManager
import com.solbeno.whatstory.firebase.AuthManager
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.bindings.Singleton
import org.kodein.type.generic

internal class StoreManagerBinding(private val builder: DI.MainBuilder) :
    () -> DIBinding<*, *, StoreManager> {
  override fun invoke(): DIBinding<*, *, StoreManager> {
    // The WithScope cast is needed because Singleton takes the builder's scope and
    // explicit-context flag, which the Provider bindings here never read.
    val binder = builder as DI.BindBuilder.WithScope<Any>
    val creator: NoArgBindingDI<out Any>.() -> StoreManager =
        {
          StoreManager(directDI.Instance(generic<AuthManager>(), null) as AuthManager)
        }
    // No reference maker, synchronized creation.
    return Singleton(
        binder.scope,
        binder.contextType,
        binder.explicitContext,
        generic<StoreManager>(),
        null,
        true,
        creator
    )
  }
}
