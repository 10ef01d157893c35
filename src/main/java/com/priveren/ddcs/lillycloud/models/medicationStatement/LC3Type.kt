/*
 * Pairs an optional list of LC3Coding entries with optional text, and either may be null.
 */
package com.priveren.ddcs.lillycloud.models.medicationStatement

import com.priveren.ddcs.lillycloud.models.observations.LC3Coding

data class LC3Type(
    val coding: List<LC3Coding>?,
    val text: String?
)
