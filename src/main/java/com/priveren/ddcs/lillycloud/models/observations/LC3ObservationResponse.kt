/*
 * Holds observation results with their metadata, and can narrow those results in place by a
 * predicate.
 */
package com.priveren.ddcs.lillycloud.models.observations

import com.priveren.ddcs.lillycloud.models.LC3Meta
import java.util.function.Predicate
import java.util.stream.Collectors

data class LC3ObservationResponse<O>(
    var meta: LC3Meta? = null,
    var results: List<LC3Observation<O>>? = null
) {
    fun filteredBy(predicate: Predicate<LC3Observation<O>>?): LC3ObservationResponse<O> {
        // This reassigns results on this instance rather than copying it: a null predicate keeps
        // every entry, and null results stay null.
        results = results?.stream()?.filter { predicate == null || predicate.test(it) }?.collect(Collectors.toList())
        return this
    }
}
