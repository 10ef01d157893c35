/*
 * Assembles the login screen's strings from configuration keys and pairs them with a fixed
 * background image filename.
 */
package com.priveren.digh.ltshared.ui.phone

import com.priveren.digh.ltshared.constant.ImageName
import com.priveren.digh.ltshared.ui.configuration.AppConfigRepository

data class Login(
    val text: LoginText,
    val background: String
) {
    companion object {
        /**
         * Lets callers write Login(config); only the text comes from configuration.
         */
        operator fun invoke(config: AppConfigRepository) : Login {
            val text = LoginText(
                title = config.getText("login_title"),
                btnForgotPassword = config.getText("login_btn_forgot_password"),
                lblRememberMe = config.getText("login_lbl_remember_me"),
                btnLogin = config.getText("login_btn_login")
            )
            val background = ImageName.REGISTRATION_BOTTOM_BACKGROUND_LILLY.filename

            return Login(text, background)
        }
    }
}
