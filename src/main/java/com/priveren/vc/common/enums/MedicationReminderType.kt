/*
 * Names two medication reminder kinds, each carrying a string key, and indexes them by that key in
 * a private map built once.
 */
package com.priveren.vc.common.enums

enum class MedicationReminderType(val currentMedicationReminderType: String) {
    UPDATE_INFUSION_REMINDER_TYPE("updateInfusion"),
    UPDATE_DOSING_REMINDER_TYPE("dosingReminderType");

    companion object {
        private val eventMap = MedicationReminderType.values().associateBy(MedicationReminderType::currentMedicationReminderType)
    }
}
