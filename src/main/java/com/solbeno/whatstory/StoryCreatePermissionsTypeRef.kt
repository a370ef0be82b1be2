/*
 * Captures Permissions as a type, read through superType by StoryCreateViewModelFactoryCreator.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.controllers.Permissions
import org.kodein.type.TypeReference

internal class StoryCreatePermissionsTypeRef : TypeReference<Permissions>()
