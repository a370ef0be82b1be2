/*
 * Hands the DI container a recipe for DownloadsViewModelFactory: invoke returns a Provider whose
 * creator resolves FlamesCloudContentProvider and passes it to the constructor. The builder is
 * cast to BindBuilder to supply the context type, and that cast throws if the builder is another
 * kind.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.storage.provider.content.FlamesCloudContentProvider
import com.solbeno.whatstory.ui.main.downloads.DownloadsViewModelFactory
import org.kodein.di.DI
import org.kodein.di.DirectDIAware
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

// Creates a provider binding that builds a new DownloadsViewModelFactory on every request.
internal class DownloadsViewModelFactoryBinding(private val thisLazy: DI.MainBuilder) : Function0<DIBinding<*, *, DownloadsViewModelFactory>> {
    /**
     * The anonymous TypeReference keeps the generic type, and paired with the raw class it forms
     * the key that retrievals match.
     */
    override fun invoke(): DIBinding<*, *, DownloadsViewModelFactory> = Provider<Any, DownloadsViewModelFactory>(
        (thisLazy as DI.BindBuilder<Any>).contextType,
        GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<DownloadsViewModelFactory>() {}).superType) as JVMTypeToken<DownloadsViewModelFactory>, DownloadsViewModelFactory::class.java),
        {
            // Runs on every retrieval, so nothing is cached; tag = null selects the untagged
            // binding.
            DownloadsViewModelFactory(
                (this as DirectDIAware).directDI.Instance(GenericJVMTypeTokenDelegate(typeToken((object : TypeReference<FlamesCloudContentProvider>() {}).superType) as JVMTypeToken<FlamesCloudContentProvider>, FlamesCloudContentProvider::class.java), tag = null)
            )
        }
    )
}
