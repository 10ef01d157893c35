/*
 * Wraps dosage profiles: results is required and non-null, while meta is optional and defaults to
 * null.
 */
package com.priveren.ddcs.lillycloud.models.medicationprofiles

import com.priveren.ddcs.lillycloud.models.LC3Meta

data class LC3GetMedicationProfileDosageResponse(
    val meta: LC3Meta? = null,
    val results: List<LC3MedicationDosageProfile>
)
