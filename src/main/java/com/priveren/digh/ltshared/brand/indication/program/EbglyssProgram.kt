/*
 * Supplies one brand program's fixed settings through the Program interface: its features,
 * carousel symptom layout, mlrNumber, consent version and contact.
 */
package com.priveren.digh.ltshared.brand.indication.program

import com.priveren.digh.ltshared.brand.indication.model.EbglyssContact

class EbglyssProgram : Program {

    override val features: Set<Feature> =
        setOf(Feature.MEDICATION, Feature.FTUE, Feature.SMART_SAVINGS_PROGRAM)

    override val symptomLayout: SymptomLayout
        get() = SymptomLayout.CAROUSEL

    override val mlrNumber: String = "PP-GZ-US-0606 06/2019"

    /**
     * With no declared type, contact takes the concrete contact class, which narrows the
     * interface's Contact type.
     */
    override val contact = EbglyssContact()

    override val consentVersion: String = "PP-RC-US-0565"
}
