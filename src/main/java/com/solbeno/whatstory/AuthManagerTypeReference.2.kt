package com.solbeno.whatstory

import com.solbeno.whatstory.firebase.AuthManager
import org.kodein.type.TypeReference

/**
 * Subclassing captures the full AuthManager type for Kodein's typeToken lookups.
 */
class AuthManagerTypeReference : TypeReference<AuthManager>()
