/*
 * Defines the read-only settings each brand program exposes; every implementation shown returns
 * fixed values.
 */
package com.priveren.digh.ltshared.brand.indication.program

import com.priveren.digh.ltshared.brand.indication.model.Contact

interface Program {
    val features: Set<Feature>
    val symptomLayout: SymptomLayout
    val mlrNumber: String
    val consentVersion: String
    val contact: Contact
}
