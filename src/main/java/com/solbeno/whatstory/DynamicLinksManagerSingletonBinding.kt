/*
 * Produces a Kodein Singleton binding for DynamicLinksManager. DynamicLinksManagerCreator builds
 * the instance on first retrieval, and later retrievals within the builder's scope reuse it.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.firebase.DynamicLinksManager
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Singleton
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("UNCHECKED_CAST")
internal class DynamicLinksManagerSingletonBinding(
  private val mainBuilder: DI.MainBuilder
) : Function0<DIBinding<*, *, DynamicLinksManager>> {
  /**
   * Scope, context type and the explicit-context flag all come from the builder, so it must be a
   * DI.BindBuilder.WithScope. The null argument keeps the default reference maker, and true asks
   * for synchronized creation.
   */
  public override fun invoke(): DIBinding<*, *, DynamicLinksManager> =
      Singleton<Any, DynamicLinksManager>((mainBuilder as DI.BindBuilder.WithScope<Any>).scope,
      (mainBuilder as DI.BindBuilder.WithScope<Any>).contextType,
      (mainBuilder as DI.BindBuilder.WithScope<Any>).explicitContext,
      GenericJVMTypeTokenDelegate(typeToken(DynamicLinksManagerTypeRef().superType) as
      JVMTypeToken<DynamicLinksManager>, DynamicLinksManager::class.java), null, true,
      DynamicLinksManagerCreator)
}
