/*
 * Maps the three infusion-adjustment screens to their string type keys.
 */
package com.priveren.vc.samd.enums

enum class AdjustInfusionScreenType(val type: String) {
    ADJUST_INFUSION("adjustInfusion"),
    ADJUST_DATE_REMINDER("adjustDateAndReminder"),
    ADJUST_SUCCESS("adjustSuccess")
}
