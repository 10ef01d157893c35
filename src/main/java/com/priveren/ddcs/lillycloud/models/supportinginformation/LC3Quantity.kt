package com.priveren.ddcs.lillycloud.models.supportinginformation

/**
 * A measured amount with its unit and, optionally, the code system the unit comes from.
 */
data class LC3Quantity(
    var value: Float? = null,
    var unit: String? = null,
    var system: String? = null,
    var code: String? = null
)
