/*
 * Wraps one mutable reference string that may be null and defaults to null.
 */
package com.priveren.ddcs.lillycloud.models.observations

data class LC3Performer(
    var reference: String? = null
)
