/*
 * Captures the AboutSettingsViewModelFactory type used as the About binding's token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.settings.about.AboutSettingsViewModelFactory
import org.kodein.type.TypeReference

internal class AboutSettingsViewModelFactoryTypeReference: TypeReference<AboutSettingsViewModelFactory>()
