/*
 * Maps the two infusion reminder choices to their string keys.
 */
package com.priveren.vc.samd.enums

enum class InfusionReminderType(val type: String) {
    DAY_BEFORE_INFUSION("dayBeforeInfusion"),
    DAY_OF_INFUSION("dayOfInfusion")
}
