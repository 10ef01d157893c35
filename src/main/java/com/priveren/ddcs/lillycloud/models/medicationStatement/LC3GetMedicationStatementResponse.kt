/*
 * Wraps a required list of medication statement results with optional metadata.
 */
package com.priveren.ddcs.lillycloud.models.medicationStatement

import com.priveren.ddcs.lillycloud.models.LC3Meta

data class LC3GetMedicationStatementResponse(
    val meta: LC3Meta? = null,
    val results : List<LC3MedicationStatement>
)
