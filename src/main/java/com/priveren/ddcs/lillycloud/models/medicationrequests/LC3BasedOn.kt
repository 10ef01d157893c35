package com.priveren.ddcs.lillycloud.models.medicationrequests

/**
 * Reference to the resource a request is based on, as "Type/id".
 */
data class LC3BasedOn(
    var reference: String? = null
)
