/*
 * Holds a success flag, an optional description and a required resource string.
 */
package com.priveren.ddcs.lillycloud.models.v2.enrollment

data class CSPStatus(
    val success: Boolean,
    val description: String? = null,
    val resource: String
)
