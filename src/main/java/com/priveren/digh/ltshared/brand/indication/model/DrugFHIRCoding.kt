/*
 * Codes a drug: the caller supplies the code and a required version, and the system is fixed to
 * RXNORM with no baseline.
 */
package com.priveren.digh.ltshared.brand.indication.model

/**
 * FHIR Drug Coding model class
 */
data class DrugFHIRCoding(
    override val code: String,
    override val clinicalCodeVersion: String
) : FHIRCoding {
    override val system: FHIRSystem = FHIRSystem.RXNORM
    override val baselineCode: String? = null
}
