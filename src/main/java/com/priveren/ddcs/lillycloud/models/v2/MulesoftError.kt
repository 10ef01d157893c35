/*
 * Error details with four text fields, each of which may be null.
 */
package com.priveren.ddcs.lillycloud.models.v2

data class MulesoftError(
    val status: String?,
    val title: String?,
    val code: String?,
    val details: String?,
)
