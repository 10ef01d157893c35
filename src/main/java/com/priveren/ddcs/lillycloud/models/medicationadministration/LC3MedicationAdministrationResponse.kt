package com.priveren.ddcs.lillycloud.models.medicationadministration

import com.priveren.ddcs.lillycloud.models.LC3Meta
import java.util.function.Predicate

/**
 * Medication administration query results
 * @param M customized metadata type
 */
data class LC3MedicationAdministrationResponse<M>(var meta: LC3Meta? = null, var results: List<LC3MedicationAdministration<M>>? = null) {

    /**
     * Filters the items on the basis of the provided predicate
     * @param predicate the predicate which is used for filtering
     * @return this [LC3MedicationAdministrationResponse] with its results filtered by the given predicate.
     */
    fun filteredBy(predicate: Predicate<LC3MedicationAdministration<M>>?): LC3MedicationAdministrationResponse<M> {
        // Mutates this response in place rather than copying it. A null predicate keeps every
        // item, and null results stay null.
        results = results?.filter { predicate == null || predicate.test(it) }
        // Returns the same instance, so calls can be chained, and earlier references see the
        // filtered list.
        return this
    }
}
