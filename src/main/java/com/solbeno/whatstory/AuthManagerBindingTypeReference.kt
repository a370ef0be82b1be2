/*
 * Captures the AuthManager type as a reusable Kodein type reference.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.firebase.AuthManager
import org.kodein.type.TypeReference

internal class AuthManagerBindingTypeReference: TypeReference<AuthManager>()
