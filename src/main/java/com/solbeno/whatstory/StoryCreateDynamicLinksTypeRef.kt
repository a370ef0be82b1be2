/*
 * Captures DynamicLinksManager as a type, read through superType by
 * StoryCreateViewModelFactoryCreator.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.firebase.DynamicLinksManager
import org.kodein.type.TypeReference

internal class StoryCreateDynamicLinksTypeRef : TypeReference<DynamicLinksManager>()
