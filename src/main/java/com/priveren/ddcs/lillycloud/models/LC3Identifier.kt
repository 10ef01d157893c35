/*
 * Describes an identifier by its assigner, system, value, use, type and period.
 */
package com.priveren.ddcs.lillycloud.models

import com.priveren.ddcs.lillycloud.enums.LC3IdentifierUse
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3Period
import com.priveren.ddcs.lillycloud.models.medicationStatement.LC3Type

/**
 * Every parameter defaults to null, so callers can pass just the known fields by name and set the
 * others afterwards.
 */
data class LC3Identifier(
    var assigner: String? = null,
    var system: String? = null,
    var value: String? = null,
    var use: LC3IdentifierUse? = null,
    var type: LC3Type? = null,
    var period: LC3Period? = null
)
