/*
 * Builds a CollectionViewModelFactory for one StoriesCollection, fetching a FlamesCloudRepository
 * and a StorageManager from the Kodein container on every call. CollectionViewModelFactoryBinding
 * passes this object as the creator of its factory binding. Each time a factory is retrieved with
 * a collection argument, invoke runs and calls the constructor again.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.cloud.models.StoriesCollection
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.collection.CollectionViewModelFactory
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.BindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("UNCHECKED_CAST")
internal object CollectionViewModelCreator: Function2<BindingDI<Any>, StoriesCollection,
    CollectionViewModelFactory> {
  public override fun invoke(di: BindingDI<Any>, collection: StoriesCollection): CollectionViewModelFactory {
    // The binding context must also be DirectDIAware, or this cast throws.
    val aware = di as DirectDIAware
    return CollectionViewModelFactory(aware.directDI.Instance(GenericJVMTypeTokenDelegate(
      typeToken(FlamesCloudRepositoryTypeRef().superType) as JVMTypeToken<FlamesCloudRepository>,
      FlamesCloudRepository::class.java), null),
      aware.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(StorageManagerTypeRef().superType) as
      JVMTypeToken<StorageManager>, StorageManager::class.java), null), collection)
  }
}
