/*
 * Describes one clinical status coding: an enum code, plus optional system, display, version and
 * selection flag.
 */
package com.priveren.ddcs.lillycloud.models.conditions

import com.priveren.ddcs.lillycloud.enums.LC3ConditionClinicalStatusCode

data class LC3ConditionClinicalStatusCoding(
    val system: String? = null,
    val code: LC3ConditionClinicalStatusCode? = null,
    val display: String? = null,
    val version: String? = null,
    val userSelected: Boolean? = null,
)
