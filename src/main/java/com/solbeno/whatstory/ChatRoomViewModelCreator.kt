/*
 * Builds a ChatRoomViewModelFactory for one User, fetching a FlamesCloudRepository and a
 * StorageManager from the Kodein container each time it is invoked. Because it is a two-argument
 * function, it fits the creator slot of a Kodein factory binding.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.chat.details.container.ChatRoomViewModelFactory
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.BindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

@Suppress("UNCHECKED_CAST")
internal object ChatRoomViewModelCreator: Function2<BindingDI<Any>, User, ChatRoomViewModelFactory> {
  public override fun invoke(di: BindingDI<Any>, user: User): ChatRoomViewModelFactory {
    // Throws ClassCastException if the binding context is not DirectDIAware, and this happens
    // before any dependency is looked up.
    val aware = di as DirectDIAware
    // Each Instance call passes a null tag, so the untagged binding of each type is used.
    return ChatRoomViewModelFactory(aware.directDI.Instance(GenericJVMTypeTokenDelegate(
      typeToken(FlamesCloudRepositoryTypeRef().superType) as JVMTypeToken<FlamesCloudRepository>,
      FlamesCloudRepository::class.java), null),
      aware.directDI.Instance(GenericJVMTypeTokenDelegate(typeToken(StorageManagerTypeRef().superType) as
      JVMTypeToken<StorageManager>, StorageManager::class.java), null), user)
  }
}
