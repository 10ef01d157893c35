/*
 * Turns welcome, account and onboarding configuration into typed objects through ConfigManager
 * parsing. The welcome and account modules are fetched when the configurator is built. The
 * onboarding module is fetched the first time getOnboardingSection reads it.
 */
package com.priveren.vc.nonsamd.ui.apgateway

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager
import enrollment.OnBoardingSection
import app.events2.EventDialog
import app.page.PageContent

class AppGatewayConfigurator constructor(
    private val configManager: ConfigManager
) {
    private val welcomeModule: JsonObject? = configManager.getModule("welcome")
    private val accountModule: JsonObject? = configManager.getModule("account")
    private val onBoardingCommonSectionModule by lazyNoSync { configManager.getModule("onboarding") }

    /**
     * Reads "other" then "carouselData" from the welcome module as a list of pages and blanks
     * every page title. Returns an empty list when the parse gives null.
     */
    fun getCarouselSliderItems(): List<PageContent> {
        val carouselSliderList =
            (welcomeModule?.getElementByPath("other") as JsonObject?)
                ?.getElementByPath("carouselData") as JsonElement?
        val carouselSlider = configManager.parseJsonType(
            carouselSliderList,

            object : TypeToken<List<PageContent>>(){}.type


        ) as List<PageContent>?
        carouselSlider?.forEach {
            it.title = ""
        }
        return carouselSlider ?: emptyList()
    }


    fun getDeleteAccountAlert(): EventDialog? {
        val deleteAccountAlert =
            accountModule?.getElementByPath("component.profile.deleteAccount.alert.welcomeDeleteAccountAlert") as JsonObject?
        return configManager.parseJson(deleteAccountAlert, EventDialog::class.java)
    }

    /**
     * Parses "component.section_common" of the onboarding module. AppGatewayVM takes the first of
     * its stages as the first section title.
     */
    fun getOnboardingSection(): OnBoardingSection? {
        val sectionJsonObject =
            onBoardingCommonSectionModule?.getElementByPath("component.section_common") as JsonObject?
        return configManager.parseJsonType(
            sectionJsonObject,
            object : TypeToken<OnBoardingSection>() {}.type
        ) as OnBoardingSection?
    }
}
