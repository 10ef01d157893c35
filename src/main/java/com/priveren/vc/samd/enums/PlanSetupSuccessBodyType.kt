/*
 * Maps the plan-setup success body variants to string keys: automatic or manual logging, with or
 * without a reminder, plus a phase switch.
 */
package com.priveren.vc.samd.enums

enum class PlanSetupSuccessBodyType(val value: String) {
    CAI_AUTOMATIC_LOGGING_WITHOUT_REMINDER("caiAutomaticLoggingWithoutReminder"),
    CAI_AUTOMATIC_LOGGING_WITH_REMINDER("caiAutomaticLoggingWithReminder"),
    CAI_MANUAL_LOGGING_WITHOUT_REMINDER("caiManualLoggingWithoutReminder"),
    CAI_MANUAL_LOGGING_WITH_REMINDER("caiManualLoggingWithReminder"),
    COMMERCIAL_MANUAL_LOGGING_WITHOUT_REMINDER("commercialManualLoggingWithoutReminder"),
    COMMERCIAL_MANUAL_LOGGING_WITH_REMINDER("commercialManualLoggingWithReminder"),
    PLAN_SETUP_SWITCH_PHASE("commercialManualLoggingSwitchPhase")
}
