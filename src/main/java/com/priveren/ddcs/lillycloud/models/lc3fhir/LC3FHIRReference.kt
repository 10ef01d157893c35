/*
 * Points to another record via optional reference, identifier, type and display text.
 */
package com.priveren.ddcs.lillycloud.models.lc3fhir

import com.priveren.ddcs.lillycloud.models.LC3Identifier

data class LC3FHIRReference (
    var display: String? = null,
    var reference: String? = null,
    var identifier:LC3Identifier? = null,
    var type: String? = null
)
