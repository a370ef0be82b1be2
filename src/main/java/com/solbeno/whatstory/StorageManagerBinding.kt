/*
 * Hands the DI container a recipe for one StorageManager per scope, built from the Context it
 * resolves; later retrievals in the same scope get that same instance.
 */
package com.solbeno.whatstory

import android.content.Context
import com.solbeno.whatstory.storage.cloud.StorageManager
import org.kodein.di.DI
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Singleton
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

// Creates a synchronized singleton binding for StorageManager.
internal class StorageManagerBinding(private val thisLazy: DI.MainBuilder) : Function0<DIBinding<*, *, StorageManager>> {
    /**
     * The scope, context type and explicit-context flag come from the builder, which must be a
     * WithScope builder. The null keeps the default reference maker, and true makes creation
     * synchronized.
     */
    override fun invoke(): DIBinding<*, *, StorageManager> = Singleton<Any, StorageManager>(
        (thisLazy as DI.BindBuilder.WithScope<Any>).scope,
        (thisLazy as DI.BindBuilder.WithScope<Any>).contextType,
        (thisLazy as DI.BindBuilder.WithScope<Any>).explicitContext,
        GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<StorageManager>() {}).superType) as JVMTypeToken<StorageManager>, StorageManager::class.java),
        null,
        true,
        {
            // Context must itself be bound untagged, or building StorageManager fails.
            StorageManager(
                (this as DirectDIAware).directDI.Instance(GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<Context>() {}).superType) as JVMTypeToken<Context>, Context::class.java), tag = null)
            )
        }
    )
}
