/*
 * Reads the legal screen settings from ConfigManager's "legal" and "configurations" modules. It
 * turns them into labels, a date format, titles, bodies and consent ids. LegalVM uses these ids as
 * keys: it loads statements from the local store with a locale suffix, or from Contentful without
 * one, and it fetches a list of them after re-consent.
 */
package com.priveren.vc.nonsamd.ui.legal

import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.parseColorSafe
import com.priveren.vc.common.extensions.toUnderscoreTag
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.nonsamd.ui.onboarding.marketingconsent.ResearchConsentConfigurator
import app.layouts.AppLocales

class LegalConfigurator(
    private val configManager: ConfigManager,
    private val researchConsentConfigurator: ResearchConsentConfigurator
) {

    private val locale = AppLocales.LOCALE
    private val localeTag = locale.toUnderscoreTag()
    private val configurations by lazyNoSync { configManager.getModule("configurations") }
    /**
     * Read again from configManager on each access, unlike configurations, which goes through a
     * lazy delegate.
     */
    private val legalConfig get() = configManager.getModule("legal")
    private val marketingConsentText get() = researchConsentConfigurator.getConsentId()

    fun getAgreeButtonText() = legalConfig?.getStringByPath("text.btnIAgree")

    fun getDateFormat() = configurations?.getStringByPath("component.dateFormat.fullMonthDayYearFormat").orEmpty()

    fun getLastUpdatedLabel() = legalConfig?.getStringByPath("text.lblLastUpdated")

    /**
     * The order is privacy policy, terms of service, intended use, then the marketing consent id
     * only when asked for. A missing id becomes an empty string, so the list always has three or
     * four entries.
     */
    fun getConsentIds(shouldIncludeMarketingConsent: Boolean = false): List<String> {
        val tncDataId = legalConfig?.getStringByPath("component.privacyPolicy.id").orEmpty()
        val tosDataId = legalConfig?.getStringByPath("component.termsOfService.id").orEmpty()
        val intendedUseId = legalConfig?.getStringByPath("component.intendedUse.id").orEmpty()
        val consentList = mutableListOf(tncDataId, tosDataId, intendedUseId)
        if (shouldIncludeMarketingConsent) consentList.add(marketingConsentText)
        return consentList
    }

    /**
     * For the three known types this builds "<id>-<country>-<localeTag>", e.g. privacyStatement
     * gives the privacy policy id followed by the locale's country and its underscore tag. Any
     * other type returns the bare privacy policy id with no suffix.
     */
    fun getVersionedTnpId(tnpType: String): String? {
        return when (tnpType) {
            "privacyStatement" -> "${legalConfig?.getStringByPath("component.privacyPolicy.id")}" +
                "-${locale.country}-$localeTag"
            "termsOfUse" -> "${legalConfig?.getStringByPath("component.termsOfService.id")}" +
                "-${locale.country}-$localeTag"
            "intendedUse" -> "${legalConfig?.getStringByPath("component.intendedUse.id")}" +
                "-${locale.country}-$localeTag"
            else -> legalConfig?.getStringByPath("component.privacyPolicy.id")
        }
    }

    /**
     * Uses the same type mapping as getVersionedTnpId but adds no locale suffix; unknown types
     * fall back to the privacy policy id.
     */
    fun getTnpId(tnpType: String): String? {
        return when (tnpType) {
            "privacyStatement" -> legalConfig?.getStringByPath("component.privacyPolicy.id")
            "termsOfUse" -> legalConfig?.getStringByPath("component.termsOfService.id")
            "intendedUse" -> legalConfig?.getStringByPath("component.intendedUse.id")
            else -> legalConfig?.getStringByPath("component.privacyPolicy.id")
        }
    }

    fun getPrimaryColor() = parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_LIGHT))

    /**
     * The component name is put into the path, e.g. intendedUse reads
     * component.intendedUse.text.lblBody.
     */
    fun getBodyText(component: String) = legalConfig?.getStringByPath(String.format("component.%s.text.lblBody", component))

    fun getTitleText(component: String) = legalConfig?.getStringByPath(String.format("component.%s.text.lblTitle", component))

    /**
     * Falls back to "common" when no program is selected.
     */
    fun getCountryCode() = configManager.getSelectedProgramId() ?: "common"

    companion object
}
