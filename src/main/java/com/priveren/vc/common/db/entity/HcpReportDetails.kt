/*
 * Carries a report's identifier, optional request time, viewed flag and status string, each bound
 * to a same-named Gson key.
 */
package com.priveren.vc.common.db.entity

import com.google.gson.annotations.SerializedName

data class HcpReportDetails(
    @SerializedName("reportId")
    var reportId: String,

    @SerializedName("requestedDate")
    var requestedDate: Long?= null,

    @SerializedName("isViewed")
    var isViewed: Boolean = false,

    @SerializedName("reportStatus")
    var reportStatus: String = ""
)
