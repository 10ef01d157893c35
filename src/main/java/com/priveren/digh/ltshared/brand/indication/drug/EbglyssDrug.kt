/*
 * Fixed injectable drug entry for Brand.EBGLYSS with no phase types, a symptomBaselineValidity of
 * 14 and a medication guide link.
 */
package com.priveren.digh.ltshared.brand.indication.drug

import com.priveren.digh.ltshared.brand.Brand
import com.priveren.digh.ltshared.brand.indication.condition.AllCondition
import com.priveren.digh.ltshared.brand.indication.model.DrugFHIRCoding

class EbglyssDrug : Drug {
    override val medicationPharmaceuticalName: String = "(lebrikizumab-lbkz)"
    override val productSummary: String = "https://www.drugmaker.example"
    override val fhirCoding: DrugFHIRCoding = DrugFHIRCoding("1234567", "2019")
    override val administrationType: AdministrationType = AdministrationType.INJECTABLE
    /**
     * An empty set, so this drug declares neither injection nor infusion phases.
     */
    override val phaseTypes: Set<PhaseType> = setOf()
    override val symptomBaselineValidity: Int? = 14
    override val medicationGuide: String = "https://labels.drugmaker.example/guide/guide.html#mg"
    /**
     * Computed once per instance and kept in AllCondition's declaration order; it is empty if no
     * constant has this brand. The List<AllCondition> override compiles because List is covariant.
     */
    override val conditions: List<AllCondition> =
        AllCondition.values().filter { it.brand == Brand.EBGLYSS }
}
