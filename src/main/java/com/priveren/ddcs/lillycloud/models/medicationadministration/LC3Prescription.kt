package com.priveren.ddcs.lillycloud.models.medicationadministration

import com.priveren.ddcs.lillycloud.models.LC3Code

/**
 * The prescription an administration belongs to: its hashId, or when that is unknown a code
 * carrying the medication's NDC value.
 */
data class LC3Prescription(
    var hashId: String? = null,
    var code: LC3Code? = null
)
