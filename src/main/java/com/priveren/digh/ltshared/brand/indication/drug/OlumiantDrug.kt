/*
 * Fixed oral drug entry for Brand.OLUMIANT with no phase types.
 */
package com.priveren.digh.ltshared.brand.indication.drug

import com.priveren.digh.ltshared.brand.Brand
import com.priveren.digh.ltshared.brand.indication.condition.AllCondition
import com.priveren.digh.ltshared.brand.indication.model.DrugFHIRCoding

class OlumiantDrug : Drug {
    override val medicationPharmaceuticalName: String = "(baricitinib)"
    override val productSummary: String = "https://www.brand-one.example/?section=isi"
    /**
     * The type is inferred as DrugFHIRCoding, the same type the other drugs declare explicitly.
     */
    override val fhirCoding = DrugFHIRCoding("2047242", "2019")
    override val administrationType: AdministrationType = AdministrationType.ORAL
    /**
     * symptomBaselineValidity and medicationGuide are not overridden, so both return null from
     * Drug's defaults.
     */
    override val phaseTypes: Set<PhaseType> = setOf()
    /**
     * Computed once per instance; empty if no AllCondition carries this brand.
     */
    override val conditions: List<AllCondition> =
        AllCondition.values().filter { it.brand == Brand.OLUMIANT }
}
