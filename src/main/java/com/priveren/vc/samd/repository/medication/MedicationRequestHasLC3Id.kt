package com.priveren.vc.samd.repository.medication

import com.priveren.vc.common.db.entity.MedicationRequest

/**
 * Matches medication requests that already carry an LC3 id.
 */
internal object MedicationRequestHasLC3Id : (MedicationRequest) -> Boolean {
    /**
     * This only checks for null, so an empty lC3Id still counts as present.
     */
    override fun invoke(it: MedicationRequest): Boolean = it.lC3Id != null
}
