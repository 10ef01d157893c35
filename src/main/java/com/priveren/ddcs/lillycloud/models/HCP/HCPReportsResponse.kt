/*
 * Wraps the list of Reports entries; the list itself is never null.
 */
package com.priveren.ddcs.lillycloud.models.HCP

data class HCPReportsResponse(
    val reports: List<Reports>
)
