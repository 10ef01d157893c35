/*
 * Lists the built-in symptoms, and each constant overrides every Symptom property with fixed
 * values.
 */
package com.priveren.digh.ltshared.brand.indication.symptom

import com.priveren.digh.ltshared.brand.indication.model.SymptomFHIRCoding

enum class SymptomCollection : Symptom {
    BACK_PAIN {
        override val id = "back_pain"
        override val fhirCoding = SymptomFHIRCoding("backPainSeverityV1.0")
        override val analyticsID = "back_pain"
        // The labels go by list position, so index 0 is none and index 3 is severe.
        override val graphYAxisLabels = listOf("none", "mild", "moderate", "severe")
    },

    GENITAL_PSORIASIS {
        // This id uses a hyphen while analyticsID uses an underscore, so the two keys cannot stand
        // in for each other.
        override val id = "genital-psoriasis"
        override val fhirCoding = SymptomFHIRCoding("genitalPsoriasisSeverityV1.0")
        override val analyticsID = "genital_psoriasis"
        override val graphYAxisLabels = listOf("none", "mild", "moderate", "severe")
    }
}
