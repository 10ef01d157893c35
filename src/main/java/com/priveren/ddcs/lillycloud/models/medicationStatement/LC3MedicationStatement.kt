package com.priveren.ddcs.lillycloud.models.medicationStatement

import com.priveren.ddcs.lillycloud.enums.LC3MedicationStatementStatus
import com.priveren.ddcs.lillycloud.models.LC3Identifier
import com.priveren.ddcs.lillycloud.models.lc3fhir.LC3FHIRCodableConcept
import com.priveren.ddcs.lillycloud.models.lc3fhir.LC3FHIRReference
import java.time.Instant

// lc3 specific implementation of MedicationStatement resource from FHIR

data class LC3MedicationStatement(
    var id: String? = null,
    var identifier: List<LC3Identifier>? = null,
    var status: LC3MedicationStatementStatus? =null,
    var subject: LC3Subject? = null,
    var reasonReference: List<LC3FHIRReference>? = null,
    var medicationCodeableConcept: LC3FHIRCodableConcept? = null,
    var dateAsserted: Instant? = null,
    var dateAssertedOffsetMinutes: Int? = null,
    var effectiveDateTime: Instant? = null,
    var effectiveDateTimeOffsetMinutes: Int? = null,
    var effectivePeriod: LC3Period? = null
)
