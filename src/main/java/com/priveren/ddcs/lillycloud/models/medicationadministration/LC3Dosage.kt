/*
 * Describes a medication dose: an optional quantity, plus an optional coded method and site.
 */
package com.priveren.ddcs.lillycloud.models.medicationadministration

import com.priveren.ddcs.lillycloud.models.lc3fhir.LC3FHIRCodableConcept
import com.priveren.ddcs.lillycloud.models.supportinginformation.LC3Quantity

/**
 * All fields are mutable and default to null, so LC3Dosage() builds an empty dosage to fill in
 * later.
 */
data class LC3Dosage(var dose: LC3Quantity? = null,
                     var method: LC3FHIRCodableConcept? = null,
                     var site: LC3FHIRCodableConcept? = null)
