/*
 * Lists the settings menu entries, each pairing a title key with the ImageName of its icon.
 */
package com.priveren.digh.ltshared.ui.phone

import com.priveren.digh.ltshared.constant.ImageName

/**
 * NOTIFICATION and COMMUNICATIONALERT share both their title key and their icon, so they differ
 * only as enum constants.
 */
enum class SettingsMenuConfig(val title: String, internal val image: ImageName) {
    PROFILE("menu_settings_title_profile", ImageName.MENU_ACCOUNT_PROFILE),
    NOTIFICATION("menu_settings_title_notification", ImageName.MENU_ACCOUNT_NOTIFICATIONS),
    TREATMENT("menu_settings_title_treatment", ImageName.MENU_ACCOUNT_TREATMENT),
    COMMUNICATIONALERT("menu_settings_title_notification", ImageName.MENU_ACCOUNT_NOTIFICATIONS),
    HELP("menu_settings_title_faq", ImageName.MENU_ACCOUNT_FAQ),
    ABOUT("menu_settings_title_about", ImageName.MENU_ACCOUNT_ABOUT),
    STUDYINFO("menu_settings_title_study_code", ImageName.MENU_ACCOUNT_STUDY_CODE);
}
