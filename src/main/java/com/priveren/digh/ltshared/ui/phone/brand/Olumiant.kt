/*
 * Holds the Olumiant program's settings menu entries, fetched from the app configuration by
 * SettingsMenuConfig keys, and exposes them to Program as an ordered list.
 */
package com.priveren.digh.ltshared.ui.phone.brand

import com.priveren.digh.ltshared.ui.configuration.AppConfigRepository
import com.priveren.digh.ltshared.ui.phone.SettingsMenuConfig
import com.priveren.digh.ltshared.ui.phone.SettingsMenuItem

data class Olumiant(
        val profile: SettingsMenuItem,
        val notifications: SettingsMenuItem,
        val help: SettingsMenuItem,
        val about: SettingsMenuItem,
        val studyInfo: SettingsMenuItem,
) : Program {

    /**
     * Fixed at construction; this order drives both display and Program.get lookups.
     */
    override val settingsMenuItems: List<SettingsMenuItem> =
            listOf(profile, notifications, help, about, studyInfo)

    companion object {
        // Notifications are read with the NOTIFICATION key. There is no treatment or communication
        // alert entry.
        operator fun invoke(config: AppConfigRepository): Olumiant {
            val profile = config.getAccountMenuItem(SettingsMenuConfig.PROFILE)
            val notifications = config.getAccountMenuItem(SettingsMenuConfig.NOTIFICATION)
            val help = config.getAccountMenuItem(SettingsMenuConfig.HELP)
            val about = config.getAccountMenuItem(SettingsMenuConfig.ABOUT)
            val studyInfo = config.getAccountMenuItem(SettingsMenuConfig.STUDYINFO)
            return Olumiant(profile, notifications, help, about, studyInfo)
        }
    }

}
