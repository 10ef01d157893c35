/*
 * Declares suspend calls for HCP reports. fetch, create and download return Either with a Failure
 * on the left. save and get handle HcpReportDetails directly, and countReportsAfter takes its date
 * as a Long.
 */
package app.hcp

import com.priveren.ddcs.lillycloud.models.HCP.HCPReportsResponse
import com.priveren.vc.common.db.entity.HcpReportDetails
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import okhttp3.ResponseBody

interface HcpRepository {
    suspend fun fetchReports(): Either<Failure, HCPReportsResponse>?
    suspend fun saveReport(hcpReport: HcpReportDetails)
    suspend fun getReport(reportId: String): HcpReportDetails?

    suspend fun createReport(
        reportKey: String,
        reportVersion: String
    ): Either<Failure, Boolean>?

    suspend fun countReportsAfter(date: Long): Int?
    suspend fun downloadReport(id: String): Either<Failure, ResponseBody>?
}
