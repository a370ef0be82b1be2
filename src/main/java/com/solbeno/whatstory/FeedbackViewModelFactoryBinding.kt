/*
 * Creates a Kodein Provider binding whose creator builds a new FeedbackViewModelFactory on each
 * retrieval, using the untagged FlamesCloudRepository binding.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.ui.feedback.FeedbackViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.di.bindings.Provider
import org.kodein.type.generic

internal class FeedbackViewModelFactoryBinding(private val builder: DI.MainBuilder) :
    () -> DIBinding<*, *, FeedbackViewModelFactory> {
  override fun invoke(): DIBinding<*, *, FeedbackViewModelFactory> {
    val binder = builder as DI.BindBuilder<Any>
    // The repository is the only dependency. The cast narrows the untyped Instance result and
    // throws ClassCastException if the bound object has another type.
    val creator: NoArgBindingDI<out Any>.() -> FeedbackViewModelFactory =
        {
          FeedbackViewModelFactory(
              directDI.Instance(
                  generic<FlamesCloudRepository>(),
                  null
              ) as FlamesCloudRepository
          )
        }
    return Provider(binder.contextType, generic<FeedbackViewModelFactory>(), creator)
  }
}
