/*
 * Names the infusion-plan setup steps by string key. fromValue looks a key up in a map built once
 * from all entries and returns null for null or unknown keys.
 */
package com.priveren.vc.samd.enums

enum class InfusionStage(val value: String) {
    PHASE_SELECTION("planPhaseSelection"),
    INFUSION_DATE("infusionDate"),
    SETUP_REMINDER("infusionSetupReminder"),
    SETUP_PLAN_LATER("infusionPlanLater"),
    ANOTHER_INFUSION("addAnotherInfusion"),
    INFUSION_SETUP_COMPLETE("infusionSetupComplete");

    companion object {
        private val eventMap = values().associateBy(InfusionStage::value)
        fun fromValue(value: String?) = eventMap[value]
    }
}
