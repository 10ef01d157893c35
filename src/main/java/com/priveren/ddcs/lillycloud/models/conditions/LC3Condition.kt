/*
 * Holds one condition record as immutable values: its subject, identifiers, clinical status, coded
 * concept and when it was recorded.
 */
package com.priveren.ddcs.lillycloud.models.conditions

import com.priveren.ddcs.lillycloud.enums.ResourceType
import com.priveren.ddcs.lillycloud.models.LC3Identifier
import com.priveren.ddcs.lillycloud.models.lc3fhir.LC3FHIRCodableConcept
import java.time.Instant

/**
 * Every property is nullable with a null default, so any field may be absent; recordedDate carries
 * no zone, and its offset is kept apart.
 */
data class LC3Condition(
    val resourceType: ResourceType? = null,
    val id: String? = null,
    val subject: LC3Subject? = null,
    val identifier: List<LC3Identifier>? = null,
    val clinicalStatus: LC3ConditionClinicalStatus? = null,
    val code: LC3FHIRCodableConcept? = null,
    val recordedDate: Instant? = null,
    val recordedDateOffsetMinutes: Int? = null,
    val userDeleted: Boolean? = null,
)
