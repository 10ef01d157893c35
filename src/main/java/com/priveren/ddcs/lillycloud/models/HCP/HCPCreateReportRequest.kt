/*
 * Holds a nullable report key and version for a report-creation request.
 */
package com.priveren.ddcs.lillycloud.models.HCP

data class HCPCreateReportRequest(
    val reportKey: String?,
    val reportVersion: String?
)
