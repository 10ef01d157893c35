/*
 * Carries optional consent flags, most paired with a date string.
 */
package com.priveren.ddcs.lillycloud.models.v2.enrollment

/**
 * All fields default to null, so any subset may be set; ongoingSupport is text, not a flag, and
 * marketingSMSEnabled has no date.
 */
data class CSPEnrollmentConsents(
    val textConsent: Boolean? = null,
    val textConsentDate: String? = null,
    val tcpaConsent: Boolean? = null,
    val tcpaConsentDate: String? = null,
    val emailConsent: Boolean? = null,
    val emailConsentDate: String? = null,
    val marketingConsent: Boolean? = null,
    val marketingConsentDate: String? = null,
    val ongoingSupport: String? = null,
    val medicalResearchConsent: Boolean? = null,
    val medicalResearchConsentDate: String? = null,
    val marketingSMSEnabled: Boolean? = null
)
