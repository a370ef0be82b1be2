/*
 * Supplies a FoldersListViewModelFactory from a binding context. It looks up the untagged
 * FlamesCloudContentProvider in that context's direct DI and passes it as the factory's sole
 * argument.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.ui.gallery.media.folders_list.FoldersListViewModelFactory
import org.kodein.di.bindings.NoArgBindingDI
import org.kodein.type.generic

internal object FoldersListViewModelFactoryProvider :
    (NoArgBindingDI<out Any>) -> FoldersListViewModelFactory {
  /**
   * As an object, one function instance serves every call and keeps no state between calls.
   */
  override fun invoke(bindingDI: NoArgBindingDI<out Any>): FoldersListViewModelFactory =
      FoldersListViewModelFactory(
          bindingDI.directDI.Instance(
              type = generic<FlamesCloudContentProvider>(),
              tag = null
          ) as FlamesCloudContentProvider
      )
}
