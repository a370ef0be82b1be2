/*
 * Captures MainActivityInteract as a generic type for a binding's argument token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.main.container.MainActivityInteract
import org.kodein.type.TypeReference

internal class MainActivityInteractTypeReference : TypeReference<MainActivityInteract>()
