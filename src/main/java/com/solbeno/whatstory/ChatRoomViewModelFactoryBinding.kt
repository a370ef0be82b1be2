/*
 * Builds a Kodein factory binding that turns a User argument into a ChatRoomViewModelFactory, with
 * ChatRoomViewModelCreator doing the construction. Unlike its sibling bindings, it captures both
 * types with inline anonymous TypeReference objects instead of named subclasses.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.data.cloud.models.User
import com.solbeno.whatstory.ui.chat.details.container.ChatRoomViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Factory
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.TypeReference
import org.kodein.type.typeToken

/**
 * The builder is held only to supply the context type the binding is keyed under.
 */
internal class ChatRoomViewModelFactoryBinding(private val builder: DI.MainBuilder) :
    () -> DIBinding<*, User, ChatRoomViewModelFactory> {
    override fun invoke():
            DIBinding<*, User, ChatRoomViewModelFactory> {
        // Each retrieval calls the creator with the given User; superType of the anonymous object
        // keeps the full type, and the class object supplies the raw type.
        return Factory(
            contextType = builder.contextType,
            argType = GenericJVMTypeTokenDelegate(
                typeToken((object : TypeReference<User>() {}).superType) as JVMTypeToken<User>,
                User::class.java
            ),
            createdType = GenericJVMTypeTokenDelegate(
                typeToken((object : TypeReference<ChatRoomViewModelFactory>() {}).superType)
                        as JVMTypeToken<ChatRoomViewModelFactory>,
                ChatRoomViewModelFactory::class.java
            ),
            creator = ChatRoomViewModelCreator
        )
    }
}
