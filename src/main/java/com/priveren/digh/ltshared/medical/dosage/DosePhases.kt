/*
 * Holds dosage regimens under string keys; unlike the request types, the map is non-null.
 */
package com.priveren.digh.ltshared.medical.dosage

import kotlinx.serialization.Serializable

@Serializable
data class DosePhases(
    val dosePhases: Map<String, DosageRegimen>,
)
