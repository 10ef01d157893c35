/*
 * Codes a symptom in the CUSTOM system with an optional baseline code; the clinical version is
 * always null.
 */
package com.priveren.digh.ltshared.brand.indication.model

/**
 * FHIR Symptom Coding model class
 */
data class SymptomFHIRCoding(
    override val code: String,
    override val baselineCode: String? = null,
) : FHIRCoding {
    override val system: FHIRSystem = FHIRSystem.CUSTOM
    override val clinicalCodeVersion: String? = null
}
