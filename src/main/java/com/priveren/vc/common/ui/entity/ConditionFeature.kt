/*
 * Feature keys for condition events, each with a fixed numeric id.
 */
package com.priveren.vc.common.ui.entity

import feature.FeatureKey

enum class ConditionFeature(override val id: Int) : FeatureKey {
    ACCIDENT(1),
    SYMPTOM_BASELINE(2),
    FLARE(3)
}
