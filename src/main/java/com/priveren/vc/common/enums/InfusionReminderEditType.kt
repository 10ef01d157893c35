/*
 * Parts of an infusion reminder that can be edited, each with a string.
 */
package com.priveren.vc.common.enums

enum class InfusionReminderEditType(val type: String) {
    DATE("date"),

    TIME("time"),

    REMINDERS("reminders")
}
