/*
 * Maps the three medication logging screen states to string type keys.
 */
package com.priveren.vc.samd.enums

enum class LogMedicationScreenType(val type: String) {
    WARNING("warning"),
    BLOCKED("blocked"),
    ON_SCHEDULE("onSchedule")
}
