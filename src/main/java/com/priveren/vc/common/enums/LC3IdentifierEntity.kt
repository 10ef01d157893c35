/*
 * Record type names held in value. Most match the constant, but PRODUCT maps to MedicalStatement,
 * so the string must be used exactly.
 */
package com.priveren.vc.common.enums

enum class LC3IdentifierEntity(val value: String) {
    SYMPTOMS_RECORD("SymptomsRecord"),

    ACCIDENTS_RECORD("AccidentsRecord"),

    FLARE_RECORD("FlareRecord"),

    CONDITION("Condition"),

    PRODUCT("MedicalStatement"),

    DOSAGE_PROFILE("DosageProfile"),

    DOSAGES_ADMINISTRATION("DosagesAdministration"),

    INFUSION_ADMINISTRATION("InfusionAdminsitration"),

    MEDICATION_REQUEST("MedicationRequest")
}
