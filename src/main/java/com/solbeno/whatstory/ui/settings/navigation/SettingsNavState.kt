/*
 * One-off navigation targets the settings view model emits and the activity renders, each a
 * singleton object. SettingsNowhere acts as the idle value and is the only state render leaves
 * without action.
 */
package com.solbeno.whatstory.ui.settings.navigation

sealed class SettingsNavState {
    object SettingsNowhere : SettingsNavState()

    object SettingsProfileClicked : SettingsNavState()

    object SettingsMonetizationClicked : SettingsNavState()

    object SettingsAboutClicked : SettingsNavState()

    object SettingsStudioClicked : SettingsNavState()

    object SettingsFeedbackClicked : SettingsNavState()

    object SettingsPrivacyClicked : SettingsNavState()

    object SettingsPrivacyPolicyClicked : SettingsNavState()

    object SettingsTermsOfServiceClicked : SettingsNavState()

    object BackButtonClickedState : SettingsNavState()
}
