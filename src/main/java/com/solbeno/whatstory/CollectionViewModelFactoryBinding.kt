/*
 * Produces the Kodein Factory binding that maps a StoriesCollection argument to a
 * CollectionViewModelFactory, with CollectionViewModelCreator doing the construction. A Factory
 * binding keeps no instance, so the creator runs on every retrieval.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.ui.collection.CollectionViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Factory
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("UNCHECKED_CAST")
internal class CollectionViewModelFactoryBinding(
  private val mainBuilder: DI.MainBuilder
) : Function0<DIBinding<*, *, CollectionViewModelFactory>> {
  /**
   * The context type comes from the builder, which must therefore be a DI.BindBuilder. The
   * argument and result tokens each pair a TypeReference-derived generic type with its raw class.
   */
  public override fun invoke(): DIBinding<*, *, CollectionViewModelFactory> =
      Factory<Any, StoriesCollection, CollectionViewModelFactory>((mainBuilder as
      DI.BindBuilder<Any>).contextType, GenericJVMTypeTokenDelegate(typeToken(StoriesCollectionTypeRef().superType) as
      JVMTypeToken<StoriesCollection>, StoriesCollection::class.java),
      GenericJVMTypeTokenDelegate(typeToken(CollectionViewModelFactoryTypeRef().superType) as
      JVMTypeToken<CollectionViewModelFactory>, CollectionViewModelFactory::class.java),
      CollectionViewModelCreator)
}
