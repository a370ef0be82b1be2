/*
 * Captures StoryDetailsViewModelFactory as a type for the binding's type token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.story.details.StoryDetailsViewModelFactory
import org.kodein.type.TypeReference

internal class StoryDetailsViewModelFactoryTypeRef : TypeReference<StoryDetailsViewModelFactory>()
