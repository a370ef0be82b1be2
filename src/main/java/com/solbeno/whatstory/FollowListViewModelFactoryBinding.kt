/*
 * Produces the Kodein Factory binding that maps a Follow argument to a FollowListViewModelFactory,
 * with FollowListViewModelCreator doing the construction. No instance is kept, so every retrieval
 * builds a new factory.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.ui.follow_list.FollowListViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Factory
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("UNCHECKED_CAST")
internal class FollowListViewModelFactoryBinding(
  private val mainBuilder: DI.MainBuilder
) : Function0<DIBinding<*, *, FollowListViewModelFactory>> {
  /**
   * The builder must be a DI.BindBuilder for its context type. FollowTypeRef and
   * FollowListViewModelFactoryTypeRef supply the argument and result tokens.
   */
  public override fun invoke(): DIBinding<*, *, FollowListViewModelFactory> =
      Factory<Any, Follow, FollowListViewModelFactory>((mainBuilder as DI.BindBuilder<Any>).contextType,
      GenericJVMTypeTokenDelegate(typeToken(FollowTypeRef().superType) as JVMTypeToken<Follow>,
      Follow::class.java), GenericJVMTypeTokenDelegate(typeToken(FollowListViewModelFactoryTypeRef().superType) as
      JVMTypeToken<FollowListViewModelFactory>, FollowListViewModelFactory::class.java),
      FollowListViewModelCreator)
}
