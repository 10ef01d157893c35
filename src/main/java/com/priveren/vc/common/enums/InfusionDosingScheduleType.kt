/*
 * Infusion schedule states, each carrying a camel-case string in dosingSchedule.
 */
package com.priveren.vc.common.enums

enum class InfusionDosingScheduleType(val dosingSchedule: String) {

    KEY_INFUSION_SETUP_INCOMPLETE("infusionSetupInComplete"),

    KEY_INFUSION_OFF_SCHEDULE("offSchedule"),

    KEY_INFUSION_ON_SCHEDULE("onSchedule");

    companion object {
        /**
         * Private map from each dosingSchedule string to its constant, built once when the
         * companion loads.
         */
        private val eventMap = InfusionDosingScheduleType.values().associateBy(InfusionDosingScheduleType::dosingSchedule)
    }
}
