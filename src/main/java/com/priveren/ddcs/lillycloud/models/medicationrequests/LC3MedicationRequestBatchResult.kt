/*
 * Holds one record's outcome from a batch medication request, with optional status and error
 * details.
 */
package com.priveren.ddcs.lillycloud.models.medicationrequests

data class LC3MedicationRequestBatchResult(
    val id: String?,
    val statusCode: Int?,
    val error: String?,
    val message: String?,
    val errorCode: Int?
) {
    /**
     * Builds a result with only an id, leaving status and all error fields null.
     */
    constructor(id: String?) : this(id, null, null, null, null)
}
