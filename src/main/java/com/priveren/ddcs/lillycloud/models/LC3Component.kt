/*
 * Holds one component record made of two coded concepts, a trend, a tick count, a calibration
 * instant and two value forms.
 */
package com.priveren.ddcs.lillycloud.models

import com.priveren.ddcs.lillycloud.enums.LC3Trend
import com.priveren.ddcs.lillycloud.models.lc3fhir.LC3FHIRCodableConcept
import com.priveren.ddcs.lillycloud.models.supportinginformation.LC3Quantity
import java.time.Instant

/**
 * All seven properties are nullable vars that default to null, so an empty instance can be created
 * and filled in later.
 */
data class LC3Component(
    var code: LC3FHIRCodableConcept? = null,
    var interpretation: LC3FHIRCodableConcept? = null,
    var trend: LC3Trend? = null,
    var transmitterTicks: Int? = null,
    var cgmLastCalibration: Instant? = null,
    var valueQuantity: LC3Quantity? = null,
    var valueString: String? = null
)
