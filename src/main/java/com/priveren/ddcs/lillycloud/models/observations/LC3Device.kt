package com.priveren.ddcs.lillycloud.models.observations

/**
 * Device information for an Observation
 */
data class LC3Device(
    var udi: LC3Udi? = null,
    var manufacturer: String? = null,
    var model: String? = null,
    var reference: String? = null,
    var type: String? = null
)
