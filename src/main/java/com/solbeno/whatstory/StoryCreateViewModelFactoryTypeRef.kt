/*
 * Captures StoryCreateViewModelFactory as a type for the binding's type token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.story.create.StoryCreateViewModelFactory
import org.kodein.type.TypeReference

internal class StoryCreateViewModelFactoryTypeRef : TypeReference<StoryCreateViewModelFactory>()
