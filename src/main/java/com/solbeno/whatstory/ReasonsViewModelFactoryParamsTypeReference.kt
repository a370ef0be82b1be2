/*
 * Captures ReasonsViewModelFactoryParams as a generic type for the reasons binding's argument
 * token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.report.main_reasons.ReasonsViewModelFactoryParams
import org.kodein.type.TypeReference

internal class ReasonsViewModelFactoryParamsTypeReference :
    TypeReference<ReasonsViewModelFactoryParams>()
