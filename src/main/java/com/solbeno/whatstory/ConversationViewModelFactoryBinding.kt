/*
 * Builds a Kodein factory binding that turns each ConversationViewModelFactoryParams argument into
 * a new ConversationViewModelFactory, with the repository and storage manager taken from the same
 * container.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.repository.FlamesCloudRepository
import com.solbeno.whatstory.storage.cloud.StorageManager
import com.solbeno.whatstory.ui.chat.details.conversation.ConversationViewModelFactory
import com.solbeno.whatstory.ui.chat.details.conversation.ConversationViewModelFactoryParams
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Factory
import org.kodein.di.instance
import org.kodein.type.generic

/**
 * As a no-argument function, it yields the binding only when invoked; mainBuilder supplies the
 * context type the binding is registered under.
 */
class ConversationViewModelFactoryBinding(private val mainBuilder: DI.MainBuilder) :
    () -> DIBinding<*, *, ConversationViewModelFactory> {
    /**
     * A Factory binding runs its lambda on every retrieval, so dependencies are resolved then, not
     * when this binding object is built.
     */
    override fun invoke(): DIBinding<*, *, ConversationViewModelFactory> =
        Factory(
            mainBuilder.contextType,
            generic<ConversationViewModelFactoryParams>(),
            generic<ConversationViewModelFactory>(),
        ) { params: ConversationViewModelFactoryParams ->
            ConversationViewModelFactory(instance<FlamesCloudRepository>(), instance<StorageManager>(), params)
        }
}
