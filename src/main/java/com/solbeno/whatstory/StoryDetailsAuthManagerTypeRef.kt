/*
 * Captures AuthManager as a type, read through superType by StoryDetailsViewModelFactoryCreator.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.firebase.AuthManager
import org.kodein.type.TypeReference

internal class StoryDetailsAuthManagerTypeRef : TypeReference<AuthManager>()
