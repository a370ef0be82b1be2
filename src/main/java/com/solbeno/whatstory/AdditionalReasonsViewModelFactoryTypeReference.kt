/*
 * Captures AdditionalReasonsViewModelFactory as a generic type, which the binding reads through
 * superType to build its result token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.report.additional_reasons.AdditionalReasonsViewModelFactory
import org.kodein.type.TypeReference

internal class AdditionalReasonsViewModelFactoryTypeReference :
    TypeReference<AdditionalReasonsViewModelFactory>()
