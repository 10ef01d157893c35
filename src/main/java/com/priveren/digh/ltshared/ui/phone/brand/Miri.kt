/*
 * Holds the Miri program's settings menu entries, each fetched from the app configuration by a
 * SettingsMenuConfig key, and exposes them to Program as one ordered list.
 */
package com.priveren.digh.ltshared.ui.phone.brand

import com.priveren.digh.ltshared.ui.configuration.AppConfigRepository
import com.priveren.digh.ltshared.ui.phone.SettingsMenuConfig
import com.priveren.digh.ltshared.ui.phone.SettingsMenuItem

data class Miri(
    val profile: SettingsMenuItem,
    val treatment: SettingsMenuItem,
    val communicationAlert: SettingsMenuItem,
    val help: SettingsMenuItem,
    val about: SettingsMenuItem,
    val studyInfo: SettingsMenuItem,
) : Program {

    /**
     * Built once at construction. Both the menu order and Program.get's search follow this
     * sequence.
     */
    override val settingsMenuItems: List<SettingsMenuItem> =
            listOf(profile, treatment, communicationAlert, help, about, studyInfo)

    companion object {
        // Each entry comes from a separate getAccountMenuItem call. Communication alerts use the
        // COMMUNICATIONALERT key.
        operator fun invoke(config: AppConfigRepository): Miri {
            val profile = config.getAccountMenuItem(SettingsMenuConfig.PROFILE)
            val treatment = config.getAccountMenuItem(SettingsMenuConfig.TREATMENT)
            val communicationAlert = config.getAccountMenuItem(SettingsMenuConfig.COMMUNICATIONALERT)
            val help = config.getAccountMenuItem(SettingsMenuConfig.HELP)
            val about = config.getAccountMenuItem(SettingsMenuConfig.ABOUT)
            val studyInfo = config.getAccountMenuItem(SettingsMenuConfig.STUDYINFO)
            return Miri(profile, treatment, communicationAlert, help, about, studyInfo)
        }
    }

}
