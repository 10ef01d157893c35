/*
 * Collects the string keys used to read the configuration JSON: three root node names that locate
 * the phone object and its text and features children, then per-screen text keys grouped by
 * screen. AppConfigRepository walks root to phone to text with these values, so each constant must
 * match a JSON key exactly, including case and separators; login, account and welcome keys are
 * snake_case while later sections use camelCase.
 */
package com.priveren.digh.ltshared.ui.configuration

object AppConfigKey {
    /*********** TOP LEVEL nodes ***************/
    const val ROOT_NODE_FEATURES = "features"
    /**
     * AppConfigRepository fails construction when the root has no phone object, or when phone
     * lacks text or features.
     */
    const val ROOT_NODE_PHONE = "phone"
    const val ROOT_NODE_TEXT = "text"

    /*********** Login ***************/
    const val LOGIN_TITLE = "login_title"
    const val LOGIN_LABEL_REMEMBER = "login_lbl_remember_me"
    const val LOGIN_BUTTON_FORGOT = "login_btn_forgot_password"
    const val LOGIN_BUTTON_LOGIN = "login_btn_login"

    /*********** Account ***************/
    const val ACCOUNT_TITLE = "account_title"

    const val ACCOUNT_LOGOUT_BUTTON = "account_btn_logout"

    /**
     * The message and both alert buttons are three separate text entries; a missing one shows as a
     * placeholder on its own.
     */
    const val ACCOUNT_LOGOUT_ALERT_MESSAGE = "account_alert_logout_message"
    const val ACCOUNT_LOGOUT_ALERT_BUTTON_PRIMARY = "account_alert_logout_button_primary"
    const val ACCOUNT_LOGOUT_ALERT_BUTTON_SECONDARY = "account_alert_logout_button_secondary"


    /**
     * Account menu titles are stored under the menu_settings_title_ prefix, not account_.
     */
    const val ACCOUNT_TREATMENT_TITLE = "menu_settings_title_treatment"
    const val ACCOUNT_NOTIFICATIONS_TITLE = "menu_settings_title_notification"
    /**
     * Holds the same value as ACCOUNT_NOTIFICATIONS_TITLE, so both read one text entry and always
     * show the same title.
     */
    const val ACCOUNT_COMMUNICATIONALERT_TITLE = "menu_settings_title_notification"
    const val ACCOUNT_PROFILE_TITLE = "menu_settings_title_profile"
    const val ACCOUNT_STUDYINFO_TITLE = "menu_settings_title_study_code"
    const val ACCOUNT_HELP_TITLE = "menu_settings_title_faq"
    const val ACCOUNT_ABOUT_TITLE = "menu_settings_title_about"

    /*********** Welcome Carousel Section ***************/
    const val WELCOME_CAROUSEL_TITLE = "welcome_carousel_title"
    const val WELCOME_CAROUSEL_BODY = "welcome_carousel_body"
    /**
     * Button keys here use the btn abbreviation, and sign-in maps to a login key.
     */
    const val WELCOME_BUTTON_SIGNIN = "welcome_btn_login"
    const val WELCOME_BUTTON_SIGNUP = "welcome_btn_signup"

    /*********** Whats New Section ***************/
    const val WHATS_NEW_TITLE = "whatsNewTitle"

    /**
     * Each What's New item is a title and description pair; both keys must exist for an item to
     * show real text.
     */
    const val WHATS_NEW_ITEM_TITLE_TREATMENT_MAP = "whatsNewItemTitleTreatmentMap"
    const val WHATS_NEW_ITEM_DESCRIPTION_TREATMENT_MAP = "whatsNewItemDescriptionTreatmentMap"

    const val WHATS_NEW_ITEM_TITLE_LOGBOOK_CHART_VIEWS = "whatsNewItemTitleLogbookChartViews"
    const val WHATS_NEW_ITEM_DESCRIPTION_LOGBOOK_CHART_VIEWS = "whatsNewItemDescriptionLogbookChartViews"

    const val WHATS_NEW_ITEM_TITLE_STUDY_INFO = "whatsNewItemTitleStudyInfo"
    const val WHATS_NEW_ITEM_DESCRIPTION_STUDY_INFO = "whatsNewItemDescriptionStudyInfo"

    const val WHATS_NEW_ITEM_TITLE_LOGBOOK_REPORT = "whatsNewItemTitleLogbookReport"
    const val WHATS_NEW_ITEM_DESCRIPTION_LOGBOOK_REPORT = "whatsNewItemDescriptionLogbookReport"

    /*********** LogSheet Section ***************/
    const val LOG_FLARE = "logFlare"
    /**
     * LogSheet keys carry no section prefix, unlike the other groups.
     */
    const val END_FLARE = "endFlare"
    const val LOG_SYMPTOMS = "logSymptoms"
    const val LOG_INFUSION = "logInfusion"
    const val LOG_INJECTIONS = "logInjection"
    const val LOG_ACCIDENT = "logAccident"
    const val LOG_TOPICAL = "logTopical"

    /*********** Photo Tips Section ***************/
    const val PHOTO_TIPS_TITLE = "photoTipsTitle"
    const val PHOTO_TIPS_USE_ADEQUATE_LIGHT_TITLE = "photoTipsUseAdequateLightTitle"
    const val PHOTO_TIPS_USE_ADEQUATE_LIGHT_DESCRIPTION = "photoTipsUseAdequateLightDescription"
    const val PHOTO_TIPS_USE_SCALE_TITLE = "photoTipsUseScaleTitle"
    const val PHOTO_TIPS_USE_SCALE_DESCRIPTION = "photoTipsUseScaleDescription"
    /**
     * The constant names spell FOCUSSED while the stored value uses Focused; the value is what the
     * JSON must contain.
     */
    const val PHOTO_TIPS_STAY_FOCUSSED_TITLE = "photoTipsStayFocusedTitle"
    const val PHOTO_TIPS_STAY_FOCUSSED_DESCRIPTION = "photoTipsStayFocusedDescription"
    const val PHOTO_TIPS_PHOTO_PRIVACY_TITLE = "photoTipsPhotoPrivacyTitle"
    const val PHOTO_TIPS_PHOTO_PRIVACY_DESCRIPTION = "photoTipsPhotoPrivacyDescription"
    const val PHOTO_TIPS_GET_ASSISTANCE_TITLE = "photoTipsGetAssistanceTitle"
    const val PHOTO_TIPS_GET_ASSISTANCE_DESCRIPTION = "photoTipsGetAssistanceDescription"

    /*********** Topical Ftue ***************/
    const val FIRST_TIME_USER_TOPICAL_TITLE = "topicalInformationTitle"
    const val FIRST_TIME_USER_TOPICAL_BODY = "topicalInformationBody"

    /*********** Coming Soon ***************/
    const val COMING_SOON = "comingSoon"
    /**
     * COMING_SOON is a standalone key, and the rest pair a title with a description per feature.
     */
    const val COMING_SOON_PLAN_TITLE = "comingSoonPlanTitle"
    const val COMING_SOON_PLAN_DESCRIPTION = "comingSoonPlanDescription"
    const val COMING_SOON_LOGBOOK_REPORT_TITLE = "comingSoonLogbookReportTitle"
    const val COMING_SOON_LOGBOOK_REPORT_DESCRIPTION = "comingSoonLogbookReportDescription"
}
