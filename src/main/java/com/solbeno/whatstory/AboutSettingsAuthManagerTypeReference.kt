/*
 * Captures the AuthManager type for the About settings creator's container lookup.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.firebase.AuthManager
import org.kodein.type.TypeReference

internal class AboutSettingsAuthManagerTypeReference: TypeReference<AuthManager>()
