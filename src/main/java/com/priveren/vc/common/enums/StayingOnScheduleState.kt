/*
 * Two staying-on-schedule screens, each identified by a capitalized type string.
 */
package com.priveren.vc.common.enums

enum class StayingOnScheduleState(val type: String) {
    SCHEDULE_IMPORTANCE("ScheduleImportance"),
    COMPANION("Companion")
}
