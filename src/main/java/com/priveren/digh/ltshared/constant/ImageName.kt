/*
 * Names image assets and builds their filenames, adding a suffix from the current color theme and,
 * if wanted, a lowercased brand prefix. Each constant holds a mutable colorThemeManager that
 * starts as a light theme manager, and the filename getter reads it on each access. The brand
 * overload wraps that themed name, so both results follow whichever manager is set when they are
 * called.
 */
package com.priveren.digh.ltshared.constant

import com.priveren.digh.ltshared.brand.Brand
import com.priveren.digh.ltshared.ui.theme.ColorThemeManager
import com.priveren.digh.ltshared.ui.theme.ColorThemed
import com.priveren.digh.ltshared.ui.theme.LightThemeManager

enum class ImageName(private val assetName: String) : ColorThemed {
    CLOSE("nav-close"),
    PEBBLES("pebblesImage"),
    WELCOME("welcome-image"),
    LILLY_TEXT("lilly-text-icon"),
    WELCOME_TM("welcome-to-lilly-togetherTM"),
    REGISTRATION_BOTTOM_BACKGROUND_LILLY("registration-bottom-background-lilly"),
    MENU_ACCOUNT_PROFILE("account-profile"),
    MENU_ACCOUNT_TREATMENT("account-treatment"),
    MENU_ACCOUNT_NOTIFICATIONS("account-communication-alert"),
    MENU_ACCOUNT_FAQ("account-help"),
    MENU_ACCOUNT_STUDY_CODE("account-study-code"),
    MENU_ACCOUNT_ABOUT("account-about"),
    WHATS_NEW_ITEM_TREATMENT_MAP("treatmentMapCard-icon"),
    WHATS_NEW_ITEM_LOGBOOK_REPORT("healthreport-icon"),
    WHATS_NEW_ITEM_LOGBOOK_CHART_VIEWS("symptom-calender"),
    WHATS_NEW_ITEM_STUDY_INFO("account-studyInfo"),
    WHATS_NEW_SPARKLE("logbook-symptoms-noSymptoms"),
    PHOTO_TIPS_ITEM_ICON("photoTipsItem-icon"),
    PHOTO_TIPS_CAMERA_ICON("camera-icon"),
    BELOW_ARROW_ICON("below-arrow"),
    TOPICAL_INFORMATION_LOGO("topical-info"),
    /**
     * TOPICAL_LOG_SHEET_LOGO and LOG_SHEET_ITEM_TOPICAL_ICON both use the asset name topical, so
     * they resolve to the same file.
     */
    TOPICAL_LOG_SHEET_LOGO("topical"),
    LOG_SHEET_ITEM_SYMPTOMS_ICON("human-body"),
    LOG_SHEET_ITEM_INJECTIONS_ICON("injection"),
    LOG_SHEET_ITEM_ACCIDENT_ICON("accident"),
    LOG_SHEET_ITEM_INFUSION_ICON("infusion"),
    LOG_SHEET_ITEM_FLARE_ICON("flare"),
    LOG_SHEET_ITEM_TOPICAL_ICON("topical"),
    /**
     * This shares healthreport-icon with WHATS_NEW_ITEM_LOGBOOK_REPORT, so both point to one
     * image.
     */
    COMING_SOON_LOGBOOK_REPORT_ICON("healthreport-icon"),
    COMING_SOON_PLAN_ICON("nav-plan");

    /**
     * Each enum constant is a single shared instance, so assigning a manager here changes the
     * theme for every use of that constant in the process.
     */
    override var colorThemeManager: ColorThemeManager = LightThemeManager()

    fun filename(brand: Brand): String {
        // For example, a brand named ABC and CLOSE give abc-nav-close followed by the theme
        // suffix.
        return "${brand.name.lowercase()}$HYPHEN${filename}"
    }

    val filename: String
        get() = "$assetName${colorThemeManager.colorTheme.suffix()}"

    companion object {
        private const val HYPHEN = "-"
    }
}
