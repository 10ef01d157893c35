/*
 * Maps each feature key to one boolean in a flags object from ConfigManager, choosing the object
 * by the key's type. isFeatureEnabled dispatches on the key's class to one of three lookups. Each
 * lookup fetches its flags object, answers false when the object is missing, and then reads the
 * field that matches the enum constant. No state is kept here, so every call reads ConfigManager
 * afresh.
 */
package com.priveren.vc.common.manager

import com.priveren.vc.common.enums.AffiliateFeature
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.ui.entity.ConditionFeature
import feature.FeatureKey

/**
 * Tells whether a feature is switched on in the remote configuration: program features from the
 * selected program's "feature" node, condition features from the selected condition's "feature"
 * node and affiliate features from the global module's "feature" node. A flag that is absent, or
 * a configuration that is not loaded yet, reads as disabled.
 */
class FeatureAvailabilityChecker(private val configManager: ConfigManager) {

    /**
     * Any FeatureKey that is none of the three enum types reads false rather than failing.
     */
    fun isFeatureEnabled(feature: FeatureKey): Boolean = when (feature) {
        is ProgramFeature -> isProgramFeatureEnabled(feature)
        is ConditionFeature -> isConditionFeatureEnabled(feature)
        is AffiliateFeature -> isAffiliateFeatureEnabled(feature)
        else -> false
    }

    /**
     * Public, unlike the other two lookups, and it gives the same answer that isFeatureEnabled
     * gives for a ProgramFeature.
     */
    fun isProgramFeatureEnabled(feature: ProgramFeature): Boolean {
        val flags = configManager.getProgramFeature() ?: return false
        // This when has no else branch, so a new enum constant does not compile until it is mapped
        // to a flag here; the two lookups below work the same way.
        val enabled = when (feature) {
            ProgramFeature.LorriDex -> flags.lorriDex
            ProgramFeature.SafetyPurposeSummaryBanner -> flags.safetyPurposeSummaryBanner
            ProgramFeature.Ftue -> flags.ftue
            ProgramFeature.Medication -> flags.medication
            ProgramFeature.SmartSavingsProgram -> flags.smartSavingsProgram
            ProgramFeature.CSP_ENROLLMENT -> flags.cspEnrollment
            ProgramFeature.ADDRESS -> flags.address
            ProgramFeature.SUPPORT_SERVICES -> flags.supportServices
            ProgramFeature.HIPPA_AUTHORIZATION -> flags.hipaaAuthorization
            ProgramFeature.HCP_REPORT -> flags.hcpReport
            ProgramFeature.TREATMENT_MAP_REPORT -> flags.treatmentMapReport
        }
        return enabled == true
    }

    private fun isConditionFeatureEnabled(feature: ConditionFeature): Boolean {
        val flags = configManager.getConditionFeature() ?: return false
        val enabled = when (feature) {
            ConditionFeature.ACCIDENT -> flags.accident
            ConditionFeature.SYMPTOM_BASELINE -> flags.symptomBaseline
            ConditionFeature.FLARE -> flags.flare
        }
        return enabled == true
    }

    private fun isAffiliateFeatureEnabled(feature: AffiliateFeature): Boolean {
        val flags = configManager.getGlobalFeature() ?: return false
        val enabled = when (feature) {
            AffiliateFeature.UDI -> flags.udi
            AffiliateFeature.PHONE_NUMBER -> flags.phoneNumber
            AffiliateFeature.RESEARCH_CONSENT -> flags.researchConsent
            AffiliateFeature.SAFETY_AND_PURPOSE -> flags.safetyAndPurpose
        }
        return enabled == true
    }
}
