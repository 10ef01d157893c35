/*
 * Pairs an optional list of codings with optional free text.
 */
package com.priveren.ddcs.lillycloud.models.lc3fhir

import com.priveren.ddcs.lillycloud.models.observations.LC3Coding

data class LC3FHIRCodableConcept (
    var coding: List<LC3Coding>? = null,
    var text: String? = null
)
