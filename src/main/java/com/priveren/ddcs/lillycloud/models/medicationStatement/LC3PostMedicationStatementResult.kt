/*
 * All five fields are nullable, so an instance may carry any subset of them.
 */
package com.priveren.ddcs.lillycloud.models.medicationStatement

data class LC3PostMedicationStatementResult(
    val id: String?,
    val statusCode: Int?,
    val error: String?,
    val message: String?,
    val errorCode: Int?
)
