/*
 * Captures ReasonsViewModelFactory as a generic type for the reasons binding's result token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.report.main_reasons.ReasonsViewModelFactory
import org.kodein.type.TypeReference

internal class ReasonsViewModelFactoryTypeReference : TypeReference<ReasonsViewModelFactory>()
