/*
 * Pairs a required Int status code with a result that stays null unless set.
 */
package com.priveren.ddcs.lillycloud.models.medicationStatement

data class LC3MedicationStatements(
    var statusCode: Int,
    var result: LC3PostMedicationStatementResult? = null
)
