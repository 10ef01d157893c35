/*
 * Holds one non-null reference string, with no check on its content.
 */
package com.priveren.ddcs.lillycloud.models.medicationStatement

data class LC3Subject(
    val reference: String
)
