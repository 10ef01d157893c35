/*
 * Supplies a program's fixed settings through Program; the features, layout, mlrNumber and consent
 * version match another program in this package, and only the contact class differs.
 */
package com.priveren.digh.ltshared.brand.indication.program

import com.priveren.digh.ltshared.brand.indication.model.MiriContact

class MiriProgram: Program {

    override val features: Set<Feature> =
        setOf(Feature.MEDICATION, Feature.FTUE, Feature.SMART_SAVINGS_PROGRAM)

    /**
     * Being a getter, this returns the same CAROUSEL constant on every read instead of storing it.
     */
    override val symptomLayout: SymptomLayout
        get() = SymptomLayout.CAROUSEL

    override val mlrNumber: String = "PP-GZ-US-0606 06/2019"

    override val contact = MiriContact()

    override val consentVersion: String = "PP-RC-US-0565"
}
