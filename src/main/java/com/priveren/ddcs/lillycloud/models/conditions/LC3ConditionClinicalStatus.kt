/*
 * Groups a condition's clinical status codings with an optional free-text form.
 */
package com.priveren.ddcs.lillycloud.models.conditions

data class LC3ConditionClinicalStatus(
    val coding: List<LC3ConditionClinicalStatusCoding>? = null,
    val text: String? = null,
)
