/*
 * Captures AdditionalReasonsViewModelFactoryParams as a full generic type, which the binding reads
 * through superType.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.report.additional_reasons.AdditionalReasonsViewModelFactoryParams
import org.kodein.type.TypeReference

internal class AdditionalReasonsViewModelFactoryParamsTypeReference :
    TypeReference<AdditionalReasonsViewModelFactoryParams>()
