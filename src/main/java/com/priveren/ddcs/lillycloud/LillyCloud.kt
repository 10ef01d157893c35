package com.priveren.ddcs.lillycloud

/**
 * The cloud client as a whole: every service interface in one type. O, M, C and R are the app's
 * payload types for observation details, administration supporting information, app
 * configuration and recommendation outputs. The token store shared by all services lives in the
 * companion.
 */
interface LillyCloud<O, M, C, R> : LCAuthentication, LCUser,
    LCApplication<C>,
    LCDevice,
    LCCSPV1,
    LCMedicationAdministration<M>,
    LCCassieConsents,
    LCMedicationStatements,
    LCMedicationProfiles,
    LCConditions,
    LCObservations<O>,
    LCMedicationRequests<O, M, R>,
    CSPV2Consents,
    CSPV2Enrollment,
    CSPV2SavingsCard,
    CSPV2Services,
    HCPReport,
    CSPV2Docusign {

    companion object {
        /**
         * Okta and LC3 tokens. In memory until the client factory sets the store for its context.
         */
        internal var authStore: AuthStore = AuthStore.init()
    }
}
