/*
 * Creates a DynamicLinksManager with no dependencies, and the binding context passed to invoke is
 * ignored.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.firebase.DynamicLinksManager
import org.kodein.di.bindings.NoArgBindingDI

internal object DynamicLinksManagerCreator: Function1<NoArgBindingDI<Any>, DynamicLinksManager> {
  public override fun invoke(di: NoArgBindingDI<Any>): DynamicLinksManager = DynamicLinksManager()
}
