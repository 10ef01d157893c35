/*
 * Maps the success screen variants for update, delete and setup to type keys.
 */
package com.priveren.vc.samd.enums

enum class SuccessScreenType(val type: String) {
    UPDATE("update"),
    DELETE("delete"),
    SETUP_WITHOUT_REMINDER("setupWithoutReminder"),
    SETUP_WITH_REMINDER("setupWithReminder")
}
