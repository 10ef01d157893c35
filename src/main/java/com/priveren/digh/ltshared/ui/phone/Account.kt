/*
 * Holds the account screen's labels and its logout confirmation alert, all read as text from an
 * AppConfigRepository by fixed keys.
 */
package com.priveren.digh.ltshared.ui.phone

import com.priveren.digh.ltshared.ui.configuration.AppConfigRepository

data class Account(
    val lblTitle: String,
    val btnLogout: String,
    val logoutAlert: Alert,
) {
    companion object {
        /**
         * Called as Account(repository); each text is fetched once here, and the alert's title
         * stays at its null default.
         */
        operator fun invoke(configRepository: AppConfigRepository): Account =
            Account(
                lblTitle = configRepository.getText("account_title"),
                btnLogout = configRepository.getText("account_btn_logout"),
                logoutAlert = Alert(
                    message = configRepository.getText("account_alert_logout_message"),
                    btnPrimary = configRepository.getText("account_alert_logout_button_primary"),
                    btnSecondary = configRepository.getText("account_alert_logout_button_secondary"),
                )
            )
    }
}
