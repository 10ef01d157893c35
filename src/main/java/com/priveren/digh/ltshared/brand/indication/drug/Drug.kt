/*
 * Defines the properties each drug entry exposes: names, FHIR coding, administration route, phase
 * types and the conditions it covers.
 */
package com.priveren.digh.ltshared.brand.indication.drug

import com.priveren.digh.ltshared.brand.indication.condition.Condition
import com.priveren.digh.ltshared.brand.indication.model.FHIRCoding

interface Drug {
    val medicationPharmaceuticalName: String
    val productSummary: String
    val fhirCoding: FHIRCoding
    val administrationType: AdministrationType
    val phaseTypes: Set<PhaseType>
    val conditions: List<Condition>
    /**
     * Both this and medicationGuide default to null through getters, so implementers may leave
     * them out.
     */
    val symptomBaselineValidity: Int?
        get() = null
    val medicationGuide: String?
        get() = null
}
