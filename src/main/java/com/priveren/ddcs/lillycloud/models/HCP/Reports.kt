/*
 * One report entry whose dates and status stay as non-null plain strings.
 */
package com.priveren.ddcs.lillycloud.models.HCP

data class Reports(
    val id: String,
    val reportKey: String,
    val reportVersion: String,
    val startDate: String,
    val endDate: String,
    val requestedDate: String,
    val status: String
)
