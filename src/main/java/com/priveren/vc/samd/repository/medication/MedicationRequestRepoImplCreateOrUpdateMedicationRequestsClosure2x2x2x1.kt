package com.priveren.vc.samd.repository.medication

import com.priveren.vc.common.db.entity.MedicationRequest

/**
 * Matches medication requests that already carry an LC3 id.
 */
internal object MedicationRequestRepoImplCreateOrUpdateMedicationRequestsClosure2x2x2x1 : (MedicationRequest) -> Boolean {
    /**
     * This only checks for null, so an empty lC3Id still counts as present.
     */
    override fun invoke(it: MedicationRequest): Boolean = it.lC3Id != null
}
