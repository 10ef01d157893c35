/*
 * Lists the medication-plan setup stages in order, each pairing a string value with a step number
 * from 1 to 8.
 */
package com.priveren.vc.common.enums

enum class MedPlanStage(val value: String, val step: Int) {
    FIRST_DOSE("first_dose", 1),
    ABOUT_AUTO_INJECTOR_FIRST("about", 2),
    ABOUT_AUTO_INJECTOR_SECOND("how_to", 3),
    PERMISSION_REQUEST("enable_permissions", 4),
    AUTOMATIC_LOGGING_DISABLED_TURN_ON("denied_permissions", 5),
    AUTOMATIC_LOGGING_DISABLED_GO_TO_SETTINGS("denied_OSModal", 6),
    REMINDER_SET_UP("reminder_setup", 7),
    SET_UP_SUCCESS("complete", 8);

    companion object {
        private val eventMap = MedPlanStage.values().associateBy(MedPlanStage::value)
        /**
         * Looks up a stage by its exact string value, and returns null for a null or unknown
         * string because the map has no matching key.
         */
        fun fromValue(value: String?) = eventMap[value]
    }
}
