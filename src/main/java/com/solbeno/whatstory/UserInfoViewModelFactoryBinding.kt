/*
 * Produces the Kodein Factory binding that maps a LoginData argument to a
 * UserInfoViewModelFactory, with UserInfoViewModelCreator doing the construction. No instance is
 * kept, so every retrieval builds a new factory.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.register.models.LoginData
import com.solbeno.whatstory.ui.register.user_info.UserInfoViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Factory
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("UNCHECKED_CAST")
internal class UserInfoViewModelFactoryBinding(
  private val mainBuilder: DI.MainBuilder
) : Function0<DIBinding<*, *, UserInfoViewModelFactory>> {
  /**
   * The builder must be a DI.BindBuilder for its context type. LoginDataTypeRef and
   * UserInfoViewModelFactoryTypeRef supply the argument and result tokens.
   */
  public override fun invoke(): DIBinding<*, *, UserInfoViewModelFactory> =
      Factory<Any, LoginData, UserInfoViewModelFactory>((mainBuilder as DI.BindBuilder<Any>).contextType,
      GenericJVMTypeTokenDelegate(typeToken(LoginDataTypeRef().superType) as JVMTypeToken<LoginData>,
      LoginData::class.java),
      GenericJVMTypeTokenDelegate(typeToken(UserInfoViewModelFactoryTypeRef().superType) as
      JVMTypeToken<UserInfoViewModelFactory>, UserInfoViewModelFactory::class.java),
      UserInfoViewModelCreator)
}
