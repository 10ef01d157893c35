/*
 * Lists the kinds of plan setup actions, including those before and after reminder setup.
 */
package com.priveren.digh.ltshared.constant

enum class PlanSetupActions {
    GENERIC,
    ON_MEDICATION_CONFIRMATION,
    ON_DOSE_DATE_SELECTION,
    PRIOR_TO_REMINDER_SETUP,
    AFTER_REMINDER_SETUP
}
