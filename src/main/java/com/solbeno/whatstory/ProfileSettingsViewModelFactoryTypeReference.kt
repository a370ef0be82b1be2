/*
 * Captures the ProfileSettingsViewModelFactory type used as the profile settings binding's token.
 */
package com.solbeno.whatstory

import com.solbeno.whatstory.ui.settings.profile.ProfileSettingsViewModelFactory
import org.kodein.type.TypeReference

internal class ProfileSettingsViewModelFactoryTypeReference: TypeReference<ProfileSettingsViewModelFactory>()
