/*
 * Configures a program with symptoms in a vertical stack, a shared consent version and its own
 * contact class.
 */
package com.priveren.digh.ltshared.brand.indication.program

import com.priveren.digh.ltshared.brand.indication.model.TaltzContact

class TaltzProgram : Program {
    /**
     * This is the only program here that enables AUTO_INJECTOR, and it omits
     * SMART_SAVINGS_PROGRAM.
     */
    override val features: Set<Feature> =
        setOf(
            Feature.AUTO_INJECTOR,
            Feature.TALTZ_CITRATE_FREE_RELEASE,
            Feature.MEDICATION,
            Feature.FTUE
        )

    override val symptomLayout: SymptomLayout
        get() = SymptomLayout.VERTICAL_STACK

    override val mlrNumber: String = "PP-GZ-US-0606 06/2019"

    override val contact = TaltzContact()

    override val consentVersion: String = "PP-RC-US-0565"
}
