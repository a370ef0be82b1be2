/*
 * Subclassing TypeReference gives Kodein a full generic type token for AuthManager.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.firebase.AuthManager
import org.kodein.type.TypeReference

internal class AuthManagerTypeReference : TypeReference<AuthManager>()
