/*
 * Turns the story search view model factory into a container binding. Invoking this object returns
 * a Provider typed by the captured superType of SearchStoriesViewModelFactoryTypeRef, with
 * SearchStoriesViewModelFactoryCreator supplying the instances. The generic token is paired with
 * the raw class, so the binding is described by both.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.search.stories.SearchStoriesViewModelFactory
import org.kodein.di.DI
import org.kodein.di.bindings.DIBinding
import org.kodein.di.bindings.Provider
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken

// Creates the provider binding that builds a SearchStoriesViewModelFactory on each request.
internal class SearchStoriesViewModelFactoryBinding(private val mainBuilder: DI.MainBuilder) : () -> DIBinding<*, *, SearchStoriesViewModelFactory> {
    override fun invoke(): DIBinding<*, *, SearchStoriesViewModelFactory> {
        // Unchecked cast that exposes contextType, which the new binding takes as its own context
        // type.
        val builder = (mainBuilder as DI.BindBuilder<Any>)
        val creator = (SearchStoriesViewModelFactoryCreator)
        return Provider(
            builder.contextType,
            GenericJVMTypeTokenDelegate(
                typeToken(SearchStoriesViewModelFactoryTypeRef().superType) as JVMTypeToken<SearchStoriesViewModelFactory>,
                SearchStoriesViewModelFactory::class.java
            ),
            creator
        )
    }
}
