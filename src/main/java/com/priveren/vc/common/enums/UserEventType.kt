/*
 * User event kinds, each keyed by its string form, with a lookup map built once from all the
 * constants.
 */
package com.priveren.vc.common.enums

enum class UserEventType(val userEventType: String) {
    KEY_EVENT_CREATED("create"),
    KEY_START_DATE_UPDATED("adjust-start"),
    KEY_EVENT_REGISTRATION("registration"),
    KEY_NEXT_DOSE_DATE_UPDATED("adjust-schedule"),
    KEY_INFUSION("infusion"),
    KEY_INJECTION("injection"),
    KEY_STUDY_CODE("study")
    ;

    companion object {
        private val eventMap = values().associateBy(UserEventType::userEventType)
        /**
         * Returns null when no constant has exactly that case-sensitive string.
         */
        fun fromValue(value: String) = eventMap[value]
    }
}
