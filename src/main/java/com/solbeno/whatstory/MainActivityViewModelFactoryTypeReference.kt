/*
 * Captures MainActivityViewModelFactory as a generic type, read for the binding's result token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.main.container.MainActivityViewModelFactory
import org.kodein.type.TypeReference

internal class MainActivityViewModelFactoryTypeReference : TypeReference<MainActivityViewModelFactory>()
