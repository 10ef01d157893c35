/*
 * Lists the account menu entries, pairing each title read from app configuration with an image
 * file name. Titles are looked up once, when the enum class is first initialized, so
 * AppConfigRepo.shared must already hold its strings by then. Later configuration changes do not
 * reach these stored titles. allCases exposes the entries for iteration.
 */
package com.priveren.digh.ltshared.ui.localization

import com.priveren.digh.ltshared.constant.AppConfigurationKey
import com.priveren.digh.ltshared.constant.ImageName
import com.priveren.digh.ltshared.ui.configuration.AppConfigRepo

/**
 * @deprecated Design pattern in ui.phone is preferred over this pattern.
 */
@Deprecated("Design pattern in ui.phone is preferred over this pattern.")
enum class AccountMenu(val title: String, val imageName: String) {
    PROFILE(
        AppConfigRepo.shared.string(AppConfigurationKey.MENU_ACCOUNT_TITLE_PROFILE),
        ImageName.MENU_ACCOUNT_PROFILE.filename,
    ),
    TREATMENT(
        AppConfigRepo.shared.string(AppConfigurationKey.MENU_ACCOUNT_TITLE_TREATMENT),
        ImageName.MENU_ACCOUNT_TREATMENT.filename,
    ),
    NOTIFICATION(
        AppConfigRepo.shared.string(AppConfigurationKey.MENU_ACCOUNT_TITLE_NOTIFICATION),
        ImageName.MENU_ACCOUNT_NOTIFICATIONS.filename,
    ),
    FAQ(
        AppConfigRepo.shared.string(AppConfigurationKey.MENU_ACCOUNT_TITLE_FAQ),
        ImageName.MENU_ACCOUNT_FAQ.filename,
    ),
    STUDY_CODE(
        AppConfigRepo.shared.string(AppConfigurationKey.MENU_ACCOUNT_TITLE_STUDY_CODE),
        ImageName.MENU_ACCOUNT_STUDY_CODE.filename,
    ),
    ABOUT(
        AppConfigRepo.shared.string(AppConfigurationKey.MENU_ACCOUNT_TITLE_ABOUT),
        ImageName.MENU_ACCOUNT_ABOUT.filename,
    );

    companion object {
        /**
         * Builds a fresh list on each access, in declaration order from PROFILE to ABOUT.
         */
        val allCases: List<AccountMenu>
            get() = values().toList()
    }
}
