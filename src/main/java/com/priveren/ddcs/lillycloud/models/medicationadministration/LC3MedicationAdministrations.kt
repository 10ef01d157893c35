/*
 * Pairs an integer status code with an optional batch result, which defaults to null.
 */
package com.priveren.ddcs.lillycloud.models.medicationadministration

data class LC3MedicationAdministrations(
    var statusCode: Int,
    var result: LC3MedicationAdministrationBatchResult? = null
)
