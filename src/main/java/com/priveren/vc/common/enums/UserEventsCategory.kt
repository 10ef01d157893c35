/*
 * User event categories, each with a string key; fromValue resolves a key through a map built
 * once.
 */
package com.priveren.vc.common.enums

enum class UserEventsCategory(val userEventsCategory: String) {
    KEY_ANALYTICS("analytics"),
    KEY_DOSAGE_SCHEDULE("dosageSchedule"),
    KEY_APPOINTMENT("appointment"),
    KEY_ADJUST_TREATMENT_PHASE("adjustTreatmentPhase"),
    KEY_STUDY_CODE("code")
    ;

    companion object {
        private val eventMap = values().associateBy(UserEventsCategory::userEventsCategory)
        /**
         * Needs an exact match, so an unknown key or a key with different casing gives null.
         */
        fun fromValue(value: String) = eventMap[value]
    }
}
