/*
 * Holds the login screen's title, button and label strings.
 */
package com.priveren.digh.ltshared.ui.phone

data class LoginText (
    val title: String,
    val btnForgotPassword: String,
    val lblRememberMe: String,
    val btnLogin: String
)
