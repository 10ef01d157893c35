/*
 * Names each app setting and ties it to a fixed string key held in value. Only value carries the
 * key text, because in several entries the constant name and the string differ.
 */
package com.priveren.vc.common.enums

enum class AppSettingsKey(val value: String) {
    ON_BOARDING_STAGE("onboardingStage"),

    IS_APP_NOTIFICATION_ENABLED("isAppNotificationEnabled"),

    IS_SHARP_DISPOSAL_REQUESTED("isSharpDisposalRequested"),

    IS_INJECTION_TRAINING_REQUESTED("isInjectionTrainingRequested"),

    IS_SAVING_CARD_REQUESTED("isSavingCardRequested"),

    PHONE_TYPE("phoneType"),

    FIRST_SYMPTOM_LOG_DATE("firstSymptomLogDate"),

    FIRST_ACCIDENT_LOG_DATE("firstAccidentLogDate"),

    FIRST_FLARE_START_DATE("firstFlareStartDate"),

    FIRST_FLARE_END_DATE("firstFlareEndDate"),

    FIRST_DOSAGE_LOG_DATE("firstDosageLogDate"),

    SAVINGS_CARD_ENROLLED_YEAR("savingsCardEnrolledYear"),

    /**
     * The constant says COMPLETED but the string says Completion, so anything matching by string
     * must use registrationCompletionDate.
     */
    REGISTRATION_COMPLETED_DATE("registrationCompletionDate"),

    ORIGINAL_EMAIL_ID("originalEmailId"),

    UPDATED_EMAIL_ID("updatedEmailId"),

    MED_PLAN_STAGE("medPlanStage"),

    FIRST_TIME("firstTime"),

    MED_RECEIVED("medReceived"),

    IS_SYMPTOM_NOTIFICATION_ENABLED("isSymptomNotificationEnabled"),

    IS_MEDICATION_NOTIFICATION_ENABLED("isMedicationNotificationEnabled"),

    /**
     * The string uses the plural Topicals, while the constant name does not.
     */
    IS_TOPICAL_NOTIFICATION_ENABLED("isTopicalsNotificationEnabled"),

    MEDICATION_FEATURE_LOCK("medicationFeatureLock"),

    USER_TIME_ZONE("userTimeZone"),

    LAST_ADD_PHOTOS_SYMPTOMS_PAC_DATE("lastAddPhotosSymptomsPACDate"),

    LAST_HCP_SYMPTOMS_PAC_DATE("lastHCPSymptomsPACDate"),

    IS_NOTIFICATION_ONBOARDING_COMPLETE("isNotificationsOnboardingComplete"),

    /**
     * Its string, lastViewedAccidentPAC, shares no wording with SHOWN_DATE in the constant name.
     */
    LAST_ACCIDENT_LOGGED_PAC_SHOWN_DATE("lastViewedAccidentPAC"),

    CONFIRM_ONGOING_INFUSION_PAC("confirmOngoingInfusionPAC"),

    IS_MEDICAL_MARKET_RESEARCH_CONSENT_ACCEPTED("isMedicalMarketResearchConsentAccepted"),

    /**
     * Each OFFSET_MINS key below is its date key's string with OffsetMinutes appended. For
     * example, registrationCompletionDate becomes registrationCompletionDateOffsetMinutes, so
     * renaming one key means renaming its pair to keep the pattern.
     */
    REGISTRATION_COMPLETED_DATE_OFFSET_MINS("registrationCompletionDateOffsetMinutes"),

    LAST_ADD_PHOTOS_SYMPTOMS_PAC_DATE_OFFSET_MINS("lastAddPhotosSymptomsPACDateOffsetMinutes"),

    LAST_HCP_SYMPTOMS_PAC_DATE_OFFSET_MINS("lastHCPSymptomsPACDateOffsetMinutes"),

    LAST_ACCIDENT_LOGGED_PAC_OFFSET_MINS("lastViewedAccidentPACOffsetMinutes"),

    FIRST_SYMPTOM_LOG_DATE_OFFSET_MINS("firstSymptomLogDateOffsetMinutes"),

    FIRST_FLARE_START_DATE_OFFSET_MINS("firstFlareStartDateOffsetMinutes");
}
