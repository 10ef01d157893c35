/*
 * Treatment items, each carrying the string key stored in type.
 */
package com.priveren.vc.nonsamd.enums

enum class TreatmentItem(val type: String) {
    KEY_LOGGING("logging"),
    KEY_SYMPTOM_BASELINE("symptom_baseline")
}
