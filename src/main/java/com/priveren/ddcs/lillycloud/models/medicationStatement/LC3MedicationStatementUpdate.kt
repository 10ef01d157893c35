/*
 * Holds the fields of a medication statement as mutable properties that are all nullable and
 * default to null, so an instance can carry any subset of them.
 */
package com.priveren.ddcs.lillycloud.models.medicationStatement

import com.priveren.ddcs.lillycloud.enums.LC3MedicationStatementStatus
import com.priveren.ddcs.lillycloud.models.lc3fhir.LC3FHIRCodableConcept
import com.priveren.ddcs.lillycloud.models.lc3fhir.LC3FHIRReference
import java.time.Instant

/**
 * Instant has no zone, so each single timestamp has a companion Int offset in minutes, while
 * effectivePeriod holds a start and end instead.
 */
data class LC3MedicationStatementUpdate(
    var status: LC3MedicationStatementStatus? = null,
    var reasonReference: List<LC3FHIRReference>? = null,
    var medicationCodeableConcept: LC3FHIRCodableConcept? = null,
    var dateAsserted: Instant? = null,
    var dateAssertedOffsetMinutes: Int? = null,
    var effectiveDateTime: Instant? = null,
    var effectiveDateTimeOffsetMinutes: Int? = null,
    var effectivePeriod: LC3Period? = null
)
