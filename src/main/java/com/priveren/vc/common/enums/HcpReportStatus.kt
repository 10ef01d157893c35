/*
 * Report states with lowercase strings, which parse turns back into constants.
 */
package com.priveren.vc.common.enums

enum class HcpReportStatus(val value: String) {

    READY("ready"),

    ERROR("error"),

    PENDING("pending");

    companion object {
        /**
         * Matches the uppercased text against constant names, not against value, so pending
         * becomes PENDING. Any other text makes valueOf throw IllegalArgumentException.
         */
        fun parse(reportStatus: String): HcpReportStatus {
            val reportType = reportStatus.uppercase()
            return HcpReportStatus.valueOf(reportType)
        }
    }

}
