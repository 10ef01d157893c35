/*
 * Points a condition at its subject; unlike the other models, reference is required.
 */
package com.priveren.ddcs.lillycloud.models.conditions

data class LC3Subject(
    val reference: String
)
