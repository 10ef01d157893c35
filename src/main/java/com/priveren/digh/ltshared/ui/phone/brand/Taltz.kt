/*
 * Builds a Program whose settings menu holds six items, each fetched from an AppConfigRepository
 * by a SettingsMenuConfig key. Callers can write Taltz(config): the companion invoke looks up
 * every item and passes them to the primary constructor in a fixed order. settingsMenuItems then
 * exposes them as one list.
 */
package com.priveren.digh.ltshared.ui.phone.brand

import com.priveren.digh.ltshared.ui.configuration.AppConfigRepository
import com.priveren.digh.ltshared.ui.phone.SettingsMenuConfig
import com.priveren.digh.ltshared.ui.phone.SettingsMenuItem

class Taltz (val profile: SettingsMenuItem,
             val treatment: SettingsMenuItem,
             val communicationAlert: SettingsMenuItem,
             val help: SettingsMenuItem,
             val about: SettingsMenuItem,
             val studyInfo: SettingsMenuItem) : Program {

    /**
     * The list order here sets the menu order, and the list is built once at construction.
     */
    override val settingsMenuItems = listOf<SettingsMenuItem>(profile, treatment, communicationAlert, help, about, studyInfo)

    companion object {
        // The argument order must match the constructor parameters, because they are all the same
        // type and a swap would still compile.
        operator fun invoke(config: AppConfigRepository): Taltz {
            return Taltz(
                config.getAccountMenuItem(SettingsMenuConfig.PROFILE),
                config.getAccountMenuItem(SettingsMenuConfig.TREATMENT),
                config.getAccountMenuItem(SettingsMenuConfig.COMMUNICATIONALERT),
                config.getAccountMenuItem(SettingsMenuConfig.HELP),
                config.getAccountMenuItem(SettingsMenuConfig.ABOUT),
                config.getAccountMenuItem(SettingsMenuConfig.STUDYINFO),
            )
        }
    }
}
