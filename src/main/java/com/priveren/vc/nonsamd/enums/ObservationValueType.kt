/*
 * Three kinds of observation value; entries carry no string, so only their names identify them.
 */
package com.priveren.vc.nonsamd.enums

enum class ObservationValueType {
    SYMPTOM_VALUE,
    SYMPTOM_QUANTITY,
    ACCIDENT_VALUE,
}
