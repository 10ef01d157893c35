/*
 * Points to another resource by its resource type and identifier, both non-null strings.
 */
package com.priveren.ddcs.lillycloud.models.observations

data class LC3PartOf(
    val resourceType: String,
    val identifier: String
)
