/*
 * Subclassing TypeReference keeps the Permissions type argument available to Kodein at runtime.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.controllers.Permissions
import org.kodein.type.TypeReference

internal class PermissionsTypeReference : TypeReference<Permissions>()
