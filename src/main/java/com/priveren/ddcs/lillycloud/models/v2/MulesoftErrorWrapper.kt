/*
 * Nests a MulesoftError under error, which, unlike its fields, is non-null.
 */
package com.priveren.ddcs.lillycloud.models.v2

data class MulesoftErrorWrapper(
    val error: MulesoftError,
)
