/*
 * Turns the chats list view model factory into a container binding. Invoking this object returns a
 * Provider typed by the captured superType of ChatsListViewModelFactoryTypeReference. That
 * Provider delegates every construction to ChatsListViewModelFactoryCreator.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.chat.list.ChatsListViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Creates the provider binding that builds a ChatsListViewModelFactory on each request.
internal class ChatsListViewModelFactoryBinding(private val mainBuilder: DI.MainBuilder) : () -> DIBinding<*, *, ChatsListViewModelFactory> {
    override fun invoke(): DIBinding<*, *, ChatsListViewModelFactory> {
        // Unchecked cast that exposes contextType, which the new binding takes as its own context
        // type.
        val builder = (mainBuilder as DI.BindBuilder<Any>)
        val creator = (ChatsListViewModelFactoryCreator)
        return Provider(
            builder.contextType,
            GenericJVMTypeTokenDelegate(
                typeToken(ChatsListViewModelFactoryTypeReference().superType) as JVMTypeToken<ChatsListViewModelFactory>,
                ChatsListViewModelFactory::class.java
            ),
            creator
        )
    }
}
