/*
 * Wraps one nullable reference string; it has no default, so callers must pass it.
 */
package com.priveren.ddcs.lillycloud.models.medicationprofiles

data class LC3MedicationProfileCondition(
    val reference: String?,
)
