package com.priveren.ddcs.lillycloud.models.medicationadministration

/**
 * Batch call failure/success reporting frame
 * @property id the id of the individual batch item
 * @property statusCode the status code of the individual batch item
 * @property error the error reason for failure
 * @property message the message for the batch item
 * @property errorCode the error code for failure
 */
data class LC3MedicationAdministrationBatchResult(val id: String?, val statusCode: Int?, val error: String?, val message: String?, val errorCode: Int?)
