/*
 * Captures the PrivacySettingsViewModelFactory type used as the privacy settings binding's token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.settings.privacy.PrivacySettingsViewModelFactory
import org.kodein.type.TypeReference

internal class PrivacySettingsViewModelFactoryTypeReference: TypeReference<PrivacySettingsViewModelFactory>()
