/*
 * Maps whether the user has medication to a string option id.
 */
package com.priveren.vc.samd.enums

enum class MedicationOptions(val id: String) {
    WITH_MEDICATION("withMedicationUser"),
    WITHOUT_MEDICATION("withoutMedicationUser")
}
