/*
 * Codes a condition: the caller supplies the code and a required version, and the system is fixed
 * to SNOMED.
 */
package com.priveren.digh.ltshared.brand.indication.model

/**
 * FHIR Condition Coding model class
 */
data class ConditionFHIRCoding(
    override val code: String,
    override val clinicalCodeVersion: String
) : FHIRCoding {
    /**
     * This is declared in the body, so the data-class equals, hashCode and copy ignore it.
     */
    override val system: FHIRSystem = FHIRSystem.SNOMED
    override val baselineCode: String? = null
}
