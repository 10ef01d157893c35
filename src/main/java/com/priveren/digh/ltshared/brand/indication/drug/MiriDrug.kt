/*
 * Fixed injectable drug entry for Brand.MIRI that lists both injection and infusion phases, a
 * symptomBaselineValidity of 14 and a medication guide link.
 */
package com.priveren.digh.ltshared.brand.indication.drug

import com.priveren.digh.ltshared.brand.Brand
import com.priveren.digh.ltshared.brand.indication.condition.AllCondition
import com.priveren.digh.ltshared.brand.indication.model.DrugFHIRCoding

class MiriDrug : Drug {
    override val medicationPharmaceuticalName: String = "(mirikizumab)"
    override val productSummary: String = "https://www.drugmaker.example"
    override val fhirCoding: DrugFHIRCoding = DrugFHIRCoding("1234567", "2019")
    override val administrationType: AdministrationType = AdministrationType.INJECTABLE
    /**
     * With several elements, setOf returns a LinkedHashSet, so iteration yields INJECTION before
     * INFUSION.
     */
    override val phaseTypes: Set<PhaseType> = setOf(PhaseType.INJECTION, PhaseType.INFUSION)
    override val symptomBaselineValidity: Int? = 14
    override val medicationGuide: String = "https://labels.drugmaker.example/guide/guide.html#mg"
    /**
     * Filters AllCondition by brand once at construction and keeps enum declaration order; the
     * list is empty if no constant matches.
     */
    override val conditions: List<AllCondition> =
        AllCondition.values().filter { it.brand == Brand.MIRI }
}
