/*
 * Feature keys that expose fixed integer ids through the FeatureKey interface.
 */
package com.priveren.vc.common.enums

import feature.FeatureKey

enum class AffiliateFeature(override val id: Int) : FeatureKey {
    UDI(1001),
    PHONE_NUMBER(1003),
    RESEARCH_CONSENT(1005),
    SAFETY_AND_PURPOSE(1007)
}
