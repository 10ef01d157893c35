/*
 * Wraps a list of LC3MedicationStatements, each a status code with an optional result.
 */
package com.priveren.ddcs.lillycloud.models.medicationStatement

data class LC3PostMedicationStatementResponse(
    val medicationStatements: List<LC3MedicationStatements>
)
