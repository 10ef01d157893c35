/*
 * Reads the summary banner's content for the currently selected program from app configuration,
 * and says whether the safety-and-purpose banner may show. Both text lookups use the program id
 * stored in preferences under one key. The plain summary comes from a product summary list in the
 * universal links module, which is parsed again on each call. The summary-and-warning text comes
 * from the program configs. The banner needs two feature checks, one on an affiliate feature and
 * one on a program feature; callers combine them.
 */
package com.priveren.vc.nonsamd.ui.summaryBanner

import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.enums.AffiliateFeature
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import com.priveren.vc.common.repository.entity.ProductConfig
import enrollment.OnboardingContent

class SummaryBannerConfigurator(
    private val configManager: ConfigManager,
    private val preferenceManager: PreferenceManager,
    private val featureFlagManager: FeatureAvailabilityChecker
) {
    /**
     * Resolved through the lazyNoSync delegate the first time getSelectedProgramSummary reads it.
     */
    private val universalLinksModule by lazyNoSync { configManager.getModule(CONTENT_EN_UNIVERSAL_LINKS) }

    fun isSafetyAndPurposeEnabled(): Boolean {
        return featureFlagManager.isFeatureEnabled(AffiliateFeature.SAFETY_AND_PURPOSE)
    }

    fun getSelectedProgramSummary(): String? {
        // A missing module or path gives a null element here, which is passed on to the parser.
        val productSummaryElement = universalLinksModule?.getElementByPath<JsonElement>(ELEMENT_PRODUCT_SUMMARY)
        // The TypeToken subclass keeps the List<OnboardingContent> element type at runtime, so
        // Gson builds typed entries rather than generic maps.
        val type = ProductSummaryListType().type
        val summaryList = configManager.parseJsonType<List<OnboardingContent>>(productSummaryElement, type)
        val selectedProgram = preferenceManager.getString(SELECTED_PROGRAM)
        // The first entry whose id equals the stored program id wins; later duplicates are
        // ignored.
        val scalesList = summaryList?.firstOrNull { it.id == selectedProgram }
        // Returns null when nothing parses, no entry matches, or the entry has no summary.
        return scalesList?.summary
    }

    fun isSafetyPurposeSummaryBannerEnabled(): Boolean =
        featureFlagManager.isFeatureEnabled(ProgramFeature.SafetyPurposeSummaryBanner)

    fun getSelectedProgramSummaryAndWarning(): String {
        val selectedProgram = preferenceManager.getString(SELECTED_PROGRAM)
        // Returns an empty string when there are no program configs, no matching id, or no field,
        // unlike getSelectedProgramSummary.
        return configManager.getProgramConfigs()?.firstOrNull { it.id == selectedProgram }?.summaryAndWarning ?: ""
    }

    companion object {
        private const val CONTENT_EN_UNIVERSAL_LINKS = "universalLinks"
        private const val ELEMENT_PRODUCT_SUMMARY = "productSummary"
        private const val SELECTED_PROGRAM = "selected_program"
    }

    private class ProductSummaryListType : TypeToken<List<OnboardingContent>>()
}
