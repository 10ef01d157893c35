/*
 * Maps plan setup API calls to string identifiers, read through value.
 */
package com.priveren.digh.ltshared.constant

enum class PlanSetupApis(val value: String) {
    /**
     * The three userEvents values share a prefix, and the others are single names.
     */
    USER_EVENTS_START_DATE_SCHEDULE("userEvents-create-schedule"),
    USER_EVENTS_NEXT_DATE_SCHEDULE("userEvents-next-schedule"),
    USER_EVENTS_SWITCH_PHASE("userEvents-switch-phase"),
    APP_SETTINGS("appSettings"),
    DOSAGE_PROFILE("dosageProfile"),
    MEDICATION_STATEMENT("medicationStatement")
}
