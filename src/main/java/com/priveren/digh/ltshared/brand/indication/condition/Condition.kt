/*
 * Describes a condition tied to one Brand. It lists its primary and secondary cards, injection
 * amount, symptoms, symptom inactivity notification interval and FHIR coding.
 */
package com.priveren.digh.ltshared.brand.indication.condition

import com.priveren.digh.ltshared.brand.Brand
import com.priveren.digh.ltshared.brand.indication.drug.IPrimaryCard
import com.priveren.digh.ltshared.brand.indication.drug.ISecondaryCard
import com.priveren.digh.ltshared.brand.indication.model.FHIRCoding
import com.priveren.digh.ltshared.brand.indication.symptom.Symptom
import com.priveren.digh.ltshared.model.MedicationInfusionModel

interface Condition {
    val brand: Brand
    val primaryCards: List<IPrimaryCard>
    val secondaryCards: List<ISecondaryCard>
    val injectionAmount: String
    val symptoms: List<Symptom>
    val symptomInactivityNotificationInterval: Int
    val fhirCoding: FHIRCoding
    /**
     * Defaults to null, so implementations only override it when they have an infusion.
     */
    val infusion: MedicationInfusionModel?
        get() = null
}
