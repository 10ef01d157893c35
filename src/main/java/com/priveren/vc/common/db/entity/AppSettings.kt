/*
 * Holds one record of app settings as a mutable data class whose every property has a default, so
 * it can be built with no arguments. Most properties carry the SyncedSetting marker, but id and
 * isSynced do not. A new record starts at the email-verification onboarding stage value, with app,
 * symptom and topicals notifications on and medication notifications off. Several date strings are
 * paired with nullable minute-offset integers that share their name prefix.
 */
package com.priveren.vc.common.db.entity

import annotation.SyncedSetting
import com.priveren.vc.common.enums.NextOnBoardingStage

/**
 * As a data class, its equals, hashCode and copy cover every constructor property, including id
 * and isSynced. Two records that differ only in isSynced therefore compare unequal, and copy can
 * change single fields while keeping the rest. Without an argument, id is 1.
 */
public data class AppSettings(

    var id: Int = 1,

    @SyncedSetting
    var onboardingStage: String = NextOnBoardingStage.EMAIL_VERIFICATION.value,

    @SyncedSetting
    var isAppNotificationEnabled: Boolean = true,

    @SyncedSetting
    var isSharpDisposalRequested: Boolean = false,
    @SyncedSetting
    var isInjectionTrainingRequested: Boolean = false,
    @SyncedSetting
    var isSavingCardRequested: Boolean = false,
    @SyncedSetting
    var phoneType: String? = null,

    @SyncedSetting
    var firstSymptomLogDate: String? = null,
    @SyncedSetting
    var firstAccidentLogDate: String? = null,
    @SyncedSetting
    var firstFlareStartDate: String? = null,
    @SyncedSetting
    var firstFlareEndDate: String? = null,
    @SyncedSetting
    var firstDosageLogDate: String? = null,
    var isSynced: Boolean = false,

    @SyncedSetting
    var savingsCardEnrolledYear: String? = null,

    @SyncedSetting
    var registrationCompletionDate: String? = null,
    @SyncedSetting
    var isNotificationsOnboardingComplete: Boolean = false,

    @SyncedSetting
    var originalEmailId: String? = null,
    @SyncedSetting
    var updatedEmailId: String? = null,

    @SyncedSetting
    var medPlanStage: String? = null,

    @SyncedSetting
    var firstTime: Boolean? = null,

    @SyncedSetting
    var medReceived: Boolean? = null,

    @SyncedSetting
    var isSymptomNotificationEnabled: Boolean = true,

    @SyncedSetting
    var isMedicationNotificationEnabled: Boolean = false,

    @SyncedSetting
    var isTopicalsNotificationEnabled: Boolean = true,

    @SyncedSetting
    var userTimeZone: String? = null,

    @SyncedSetting
    var lastAddPhotosSymptomsPACDate: String? = null,
    @SyncedSetting
    var lastHCPSymptomsPACDate: String? = null,
    @SyncedSetting
    var lastViewedAccidentPAC: String? = null,
    @SyncedSetting
    var confirmOngoingInfusionPAC: Boolean = false,
    @SyncedSetting
    var isMedicalMarketResearchConsentAccepted: Boolean = false,
    @SyncedSetting
    var registrationCompletionDateOffsetMinutes: Int? = null,
    @SyncedSetting
    var lastAddPhotosSymptomsPACDateOffsetMinutes: Int? = null,
    @SyncedSetting
    var lastHCPSymptomsPACDateOffsetMinutes: Int? = null,
    @SyncedSetting
    var lastViewedAccidentPACOffsetMinutes: Int? = null,
    @SyncedSetting
    var firstSymptomLogDateOffsetMinutes: Int? = null,
    @SyncedSetting
    var firstFlareStartDateOffsetMinutes: Int? = null
)
