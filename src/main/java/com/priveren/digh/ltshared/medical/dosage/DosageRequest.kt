/*
 * Wraps a nullable list of regimen requests in one serializable body.
 */
package com.priveren.digh.ltshared.medical.dosage

import kotlinx.serialization.Serializable

@Serializable
data class DosageRequest(
    val dosageRegimenRequest: List<DosageRegimenRequest>?,
)
