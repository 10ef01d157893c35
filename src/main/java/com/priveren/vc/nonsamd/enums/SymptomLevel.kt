/*
 * Symptom severity levels declared from none to severe, each carrying its lowercase string.
 */
package com.priveren.vc.nonsamd.enums

enum class SymptomLevel(val value: String) {
    NONE("none"),
    MILD("mild"),
    MODERATE("moderate"),
    SEVERE("severe"),
}
