package com.priveren.digh.ltshared.brand.indication.model

/**
 * An interface definition for FHIR coded items.
 */
interface FHIRCoding {

    /**
     * [FHIRSystem] this code belongs to.
     */
    val system: FHIRSystem

    /**
     * Code within the [system].
     */
    val code: String

    /**
     * Version of the clinical code, if any.
     */
    val clinicalCodeVersion: String?

    /**
     * Optional baseline code.
     */
    val baselineCode: String?
}
