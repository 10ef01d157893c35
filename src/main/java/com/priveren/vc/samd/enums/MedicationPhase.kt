/*
 * Maps the infusion and injection phases to string keys; fromValue returns null for null or
 * unknown keys.
 */
package com.priveren.vc.samd.enums

enum class MedicationPhase(val currentPhase: String) {
    INFUSION_PHASE("infusion"),
    INJECTION_PHASE("injection");

    companion object {
        private val eventMap = values().associateBy(MedicationPhase::currentPhase)
        fun fromValue(value: String?) = eventMap[value]
    }
}
