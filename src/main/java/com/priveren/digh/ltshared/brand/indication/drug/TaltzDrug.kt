/*
 * Fixed injectable drug entry for Brand.TALTZ with a single injection phase and a medication guide
 * link.
 */
package com.priveren.digh.ltshared.brand.indication.drug

import com.priveren.digh.ltshared.brand.Brand
import com.priveren.digh.ltshared.brand.indication.condition.AllCondition
import com.priveren.digh.ltshared.brand.indication.model.DrugFHIRCoding

class TaltzDrug : Drug {
    override val medicationPharmaceuticalName: String = "(ixekizumab)"
    override val productSummary: String = "https://www.brand-two.example/?section=isi"
    override val fhirCoding: DrugFHIRCoding = DrugFHIRCoding("1745104", "2019")
    override val administrationType: AdministrationType = AdministrationType.INJECTABLE
    override val phaseTypes: Set<PhaseType> = setOf(PhaseType.INJECTION)
    /**
     * symptomBaselineValidity is not overridden, so it stays null, unlike the value 14 set by
     * EbglyssDrug and MiriDrug.
     */
    override val medicationGuide: String = "https://labels.drugmaker.example/guide/guide.html#mg"
    /**
     * Filtered once at construction, in enum declaration order; empty if no AllCondition has brand
     * TALTZ.
     */
    override val conditions: List<AllCondition> =
        AllCondition.values().filter { it.brand == Brand.TALTZ }
}
