/*
 * Maps app configuration entries to the string keys used to look them up, with each constant
 * holding its key in key.
 */
package com.priveren.digh.ltshared.constant

/**
 * Because this is deprecated, every use compiles with a warning that points to AppConfigKey.
 */
@Deprecated(message = "Use ui.configuration.AppConfigKey instead")
enum class AppConfigurationKey(val key: String) {

    ROOT_NODE_PHONE("phone"),
    ROOT_NODE_TEXT("text"),

    WELCOME_BUTTON_SIGNUP("welcome_btn_signup"),
    /**
     * The constant is named SIGNIN but its key is welcome_btn_login, and lookups go by that key
     * string.
     */
    WELCOME_BUTTON_SIGNIN("welcome_btn_login"),
    WELCOME_CAROUSEL_TITLE("welcome_carousel_title"),
    WELCOME_CAROUSEL_BODY("welcome_carousel_body"),

    //Login
    LOGIN_TITLE("login_title"),
    LOGIN_LABEL_REMEMBER("login_lbl_remember_me"),
    LOGIN_BUTTON_FORGET("login_btn_forgot_password"),
    LOGIN_BUTTON_LOGIN("login_btn_login"),

    // Menu Account
    MENU_ACCOUNT_TITLE_PROFILE("menu_settings_title_profile"),
    MENU_ACCOUNT_TITLE_TREATMENT("menu_settings_title_treatment"),
    MENU_ACCOUNT_TITLE_NOTIFICATION("menu_settings_title_notification"),
    MENU_ACCOUNT_TITLE_FAQ("menu_settings_title_faq"),
    MENU_ACCOUNT_TITLE_STUDY_CODE("menu_settings_title_study_code"),
    MENU_ACCOUNT_TITLE_ABOUT("menu_settings_title_about");
}
