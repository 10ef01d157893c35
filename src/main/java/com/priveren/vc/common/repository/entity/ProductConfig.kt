/*
 * Holds one program's configuration as parsed from JSON with Gson: each @SerializedName ties a
 * JSON key to a property, and a few are renamed, so the key icons fills productIcons,
 * clinicalCodeVersion fills codeVersion and safetyPurposeSummaryBanner fills
 * safetyPurposeSummaryBannerVisibility.
 */
package com.priveren.vc.common.repository.entity

import com.google.gson.annotations.SerializedName
import app.events2.ProgramFeatures
import app.timezone.TimezoneData

/**
 * Code that calls the constructor must pass id and cspEnrollmentStatusCheckIntervalDays, while
 * every other property can fall back to its default. Because those two have no default, Kotlin
 * emits no no-argument constructor, so unless an InstanceCreator is registered Gson allocates the
 * object without running the constructor. The defaults then do not apply to keys missing from the
 * JSON: an absent title is left null despite its non-null type, and isSelected stays false. As a
 * data class, equality, hashCode and copy cover every property listed here.
 */
data class ProductConfig(@SerializedName("id") var id: String,
                         @SerializedName("title") var title: String = "",
                         @SerializedName("brandProgramName") val brandProgramName: String? = null,
                         @SerializedName("summaryAndWarning") var summaryAndWarning: String = "",
                         @SerializedName("safetyPurposeSummaryBanner") var safetyPurposeSummaryBannerVisibility: Boolean = false,
                         @SerializedName("cspBrandProgramName") var cspBrandProgramName: String? = null,
                         @SerializedName("conditions") var conditions: List<String>? = null,
                         @SerializedName("icons") val productIcons: ProductIcons? = null,
                         @SerializedName("phoneNumber") val phoneNumber: String? = null,
                         @SerializedName("consentVersion") val consentVersion: String? = null,
                         @SerializedName("code") var code: String = "",
                         @SerializedName("system") var system: String = "",
                         @SerializedName("clinicalCodeVersion") val codeVersion: String? = null,
                         @SerializedName("reportKey") val reportKey: String? = null,
                         @SerializedName("isSelected") var isSelected: Boolean = false,
                         @SerializedName("supportServices") var supportServices: List<String>? = null,
                         @SerializedName("administrationType") val administrationType: String = "",
                         @SerializedName("accountAboutDescription") var accountAboutDescription: String? = null,
                         @SerializedName("docuSign") var docuSign: DocuSign? = null,
                         @SerializedName("feature") var feature: ProgramFeatures? = null,
                         @SerializedName("website") var website: String? = null,
                         @SerializedName("notificationSetup") var notificationSetup: NotificationSetup? = null,
                         @SerializedName("timezone") var timezone: TimezoneData? = null,
                         @SerializedName("programAndGenericName") var programAndGenericName: String? = null,
                         @SerializedName("cspEnrollmentStatusCheckIntervalDays") var cspEnrollmentStatusCheckIntervalDays: Long
)
