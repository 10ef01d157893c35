/*
 * Feature keys with fixed integer ids; the ids skip 5 and the last two are declared out of numeric
 * order, so ordinal cannot stand in for id.
 */
package com.priveren.vc.common.enums

import feature.FeatureKey

enum class ProgramFeature(override val id: Int) : FeatureKey {
    LorriDex(1),

    SafetyPurposeSummaryBanner(2),
    Ftue(3),

    Medication(4),

    SmartSavingsProgram(6),

    CSP_ENROLLMENT(7),

    ADDRESS(8),

    SUPPORT_SERVICES(9),

    HIPPA_AUTHORIZATION(10),

    HCP_REPORT(12),
    TREATMENT_MAP_REPORT(11)
}
