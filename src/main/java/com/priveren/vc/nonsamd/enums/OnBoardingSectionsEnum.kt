/*
 * Onboarding sections, each mapped to a string key that begins with the section_ prefix.
 */
package com.priveren.vc.nonsamd.enums

enum class OnBoardingSectionsEnum(val section: String) {
    SECTION_COMMON("section_common"),
    SECTION_YOUR_TREATMENT("section_yourTreatment"),
    SECTION_YOUR_INFORMATION("section_yourInformation"),
    SECTION_CONTACT_INFORMATION("section_contactInformation")
}
