/*
 * Enumerates the onboarding stages, each paired with a string key in value; most keys are
 * camelCase, while ONBOARDING_COMPLETE uses an underscore.
 */
package com.priveren.vc.nonsamd.ui.entity

/**
 * Any lookup by key must compare value rather than the constant name, since they differ, e.g.
 * USER_NAME carries nameInfo.
 */
enum class OnBoardingStage(val value: String) {
    APP_GATEWAY("appGateway"),
    EXIT_APP("exitApp"),
    ENTER_APP("enterApp"),
    /**
     * The SKIP_TO_ constants carry enter-prefixed keys, so SKIP_TO_PHONE_NUMBER_SCREEN
     * (enterPhoneNumber) and PHONE (phoneNumberInfo) stay distinct.
     */
    SKIP_TO_PHONE_NUMBER_SCREEN("enterPhoneNumber"),
    SKIP_TO_CONDITION_LIST_SCREEN("enterConditionList"),
    SKIP_TO_USER_EMAIL_SCREEN("enterUserEmail"),
    TERMS_AND_PRIVACY("termsOfUse"),
    ACKNOWLEDGEMENT("acknowledgement"),
    PROGRAM_SELECTION("programSelection"),
    LOADING_SCREEN("loadingScreen"),
    TREATMENT_INFORMATION("treatmentInformation"),
    CONDITION_SELECTION("conditionSelection"),
    CONDITION_LIST("conditionList"),
    SUPPORT_PROGRAM("supportProgram"),
    GOV_FUNDED_PROGRAM("govFundedProgram"),
    AGE_ATTESTATION("ageAttestation"),
    YOUR_INFORMATION("yourInformation"),
    USER_NAME("nameInfo"),
    USER_DOB("dobInfo"),
    RESEARCH_CONSENT("researchConsent"),
    USER_EMAIL("emailInfo"),
    EMAIL_VERIFICATION("emailVerification"),
    CONTACT_INFORMATION("contactInformation"),
    ADDRESS("addressInfo"),
    SUGGESTED_ADDRESS("suggestedAddress"),
    PHONE("phoneNumberInfo"),
    HIPAA_AUTHORIZATION("hipaaAuthorization"),
    NOTIFICATION_SETUP("notificationSetup"),
    REGISTRATION_COMPLETE("registrationComplete"),
    /**
     * This is the only key with an underscore, so any match on it must use that exact spelling.
     */
    ONBOARDING_COMPLETE("onboarding_complete");
}
