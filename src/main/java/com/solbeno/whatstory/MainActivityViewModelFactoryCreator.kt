/*
 * Builds a MainActivityViewModelFactory from the caller's MainActivityInteract and a
 * FlamesCloudRepository looked up in the DI container while the factory is created.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.ui.main.container.MainActivityInteract
import com.solbeno.whatstory.ui.main.container.MainActivityViewModelFactory
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.BindingDI
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

/**
 * Kept as a singleton object, so one creator instance serves all retrievals of the main activity
 * binding.
 */
internal object MainActivityViewModelFactory__Creator :
    (BindingDI<*>, MainActivityInteract) -> MainActivityViewModelFactory {
    /**
     * The interact argument comes from the caller of the factory binding, not from the container.
     */
    override fun invoke(factory: BindingDI<*>, interact: MainActivityInteract): MainActivityViewModelFactory {
        // The repository is fetched through directDI by its type token with a null tag, so only an
        // untagged binding matches; a context that is not DirectDIAware makes the cast throw.
        return MainActivityViewModelFactory(
            ((factory as DirectDIAware).directDI.Instance(
                GenericJVMTypeTokenDelegate(
                    typeToken(FlamesCloudRepositoryTypeReference().superType)
                            as JVMTypeToken<FlamesCloudRepository>,
                    FlamesCloudRepository::class.java
                ),
                null
            )),
            interact
        )
    }
}
