/*
 * Symptom screen layouts, each carrying the config string in configValue.
 */
package com.priveren.vc.nonsamd.enums

enum class SymptomLayout(val configValue: String) {
    CAROUSEL("carousel"),
    VERTICAL_STACK("verticalStack")
}
