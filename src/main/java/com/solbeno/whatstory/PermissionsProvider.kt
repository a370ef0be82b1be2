/*
 * Creates a new Permissions on each call, ignoring the binding context it receives.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.controllers.Permissions
import org.kodein.di.bindings.NoArgBindingDI

internal class PermissionsProvider : Function1<NoArgBindingDI<Any>, Permissions> {

    override fun invoke(p1: NoArgBindingDI<Any>) =
        Permissions()
}
