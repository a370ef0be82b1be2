/*
 * Builds a FollowListViewModelFactory for one Follow, fetching a FlamesCloudRepository and a
 * StorageManager from the Kodein container on every call. FollowListViewModelFactoryBinding
 * registers this object as its creator, so each retrieval with a Follow argument runs invoke and
 * calls the constructor.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.cloud.models.Follow
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.follow_list.FollowListViewModelFactory
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.BindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("UNCHECKED_CAST")
internal object FollowListViewModelCreator: Function2<BindingDI<Any>, Follow,
    FollowListViewModelFactory> {
  public override fun invoke(di: BindingDI<Any>, follow: Follow): FollowListViewModelFactory {
    // The binding context must also be DirectDIAware, or this cast throws.
    val aware = di as DirectDIAware
    // Both lookups pass a null tag, so only untagged bindings of these types are matched.
    return FollowListViewModelFactory(aware.directDI.Instance(GenericJVMTypeTokenDelegate(
      typeToken(FlamesCloudRepositoryTypeRef().superType) as JVMTypeToken<FlamesCloudRepository>,
      FlamesCloudRepository::class.java), null),
      aware.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(StorageManagerTypeRef().superType) as
      JVMTypeToken<StorageManager>, StorageManager::class.java), null), follow)
  }
}
