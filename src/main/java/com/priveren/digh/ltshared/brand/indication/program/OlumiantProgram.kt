/*
 * Configures a program with the safety summary banner and FTUE, symptoms in a vertical stack, and
 * a consent version unlike the other programs here.
 */
package com.priveren.digh.ltshared.brand.indication.program

import com.priveren.digh.ltshared.brand.indication.model.OlumiantContact

class OlumiantProgram : Program {
    /**
     * This set has no MEDICATION or SMART_SAVINGS_PROGRAM.
     */
    override val features: Set<Feature> =
        setOf(Feature.SAFETY_PURPOSE_SUMMARY_BANNER, Feature.FTUE)

    override val symptomLayout: SymptomLayout
        get() = SymptomLayout.VERTICAL_STACK

    override val mlrNumber: String = "PP-GZ-US-0606 06/2019"

    override val contact = OlumiantContact()

    override val consentVersion: String = "PP-RC-US-0761"
}
