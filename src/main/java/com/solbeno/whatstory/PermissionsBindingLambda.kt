/*
 * Builds by hand the Kodein singleton binding for Permissions used by the application graph. The
 * builder is cast to a scoped bind builder to reuse its scope and context type, then Singleton is
 * created with the default reference maker (null), synchronized creation (true) and
 * PermissionsProvider as creator.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.controllers.Permissions
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Singleton
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

internal class PermissionsBindingLambda(private val mainBuilder: DI.MainBuilder) : () -> DIBinding<*, *, Permissions> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): DIBinding<*, *, Permissions> {
        // Unchecked cast: it throws at runtime if the builder does not implement WithScope.
        val scope = mainBuilder as DI.BindBuilder.WithScope<Any>
        return Singleton(
            scope.scope,
            scope.contextType,
            scope.explicitContext,
            GenericJVMTypeTokenDelegate(
                typeToken(PermissionsTypeReference().superType) as JVMTypeToken<Permissions>,
                Permissions::class.java
            ),
            null,
            true,
            PermissionsProvider()
        )
    }
}
