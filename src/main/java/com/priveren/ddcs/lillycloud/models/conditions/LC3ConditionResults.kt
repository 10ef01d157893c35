/*
 * Pairs a list of conditions with meta information; either may be null.
 */
package com.priveren.ddcs.lillycloud.models.conditions

import com.priveren.ddcs.lillycloud.models.LC3Meta

data class LC3ConditionResults(
    val meta: LC3Meta? = null,
    val results: List<LC3Condition>? = null,
)
