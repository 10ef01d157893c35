/*
 * Suspend-only access to HCP report details, so every call here must come from a coroutine.
 */
package app.dao

import com.priveren.vc.common.db.entity.HcpReportDetails

/**
 * Data Access Object for HCP Report entities
 */
interface HcpReportDao {

    /**
     * Takes two separate status strings rather than a list, so the number of statuses per call is
     * fixed at two.
     */
    suspend fun getReportsByStatus(status1:String,status2:String): List<HcpReportDetails>

    suspend fun getReportById(reportId: String): HcpReportDetails?

    suspend fun insertReport(hcpReportDetails: HcpReportDetails): Long

    suspend fun countReportsInRange(startDate: Long, endDate: Long): Int
}
