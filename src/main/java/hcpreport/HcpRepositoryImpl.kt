/*
 * Routes HCP report work between two stores. Fetching the list, creating a report and downloading
 * its file go to the cloud repository, and its Either result comes back unchanged. Saving, looking
 * up and counting reports use the local DAO. Nothing here copies cloud results into the table;
 * saveReport is the only write to it.
 */
package hcpreport

import app.dao.HcpReportDao
import app.hcp.HcpRepository
import app.lc3.LillyCloudRepository
import com.priveren.ddcs.lillycloud.models.HCP.HCPCreateReportRequest
import com.priveren.ddcs.lillycloud.models.HCP.HCPReportsResponse
import com.priveren.vc.common.db.entity.HcpReportDetails
import com.priveren.vc.common.extensions.endOfDayMillis
import com.priveren.vc.common.extensions.startOfDayMillis
import com.priveren.vc.networking.utils.Either
import com.priveren.vc.networking.utils.Failure
import okhttp3.ResponseBody

/**
 * HCP (logbook) reports: the cloud creates, lists and serves them; the local table keeps each
 * report's requested date, status and whether the user has opened it.
 */
class HcpRepositoryImpl(
    private val lC3Repository: LillyCloudRepository,
    private val hcpReportDetailsDao: HcpReportDao
) : HcpRepository {

    override suspend fun fetchReports(): Either<Failure, HCPReportsResponse>? =
        lC3Repository.getListOfHcpReports()

    override suspend fun saveReport(hcpReport: HcpReportDetails) {
        hcpReportDetailsDao.insertReport(hcpReport)
    }

    override suspend fun getReport(reportId: String): HcpReportDetails? =
        hcpReportDetailsDao.getReportById(reportId)

    /**
     * Wraps the key and version in one HCPCreateReportRequest and returns the cloud result as is,
     * null included.
     */
    override suspend fun createReport(
        reportKey: String,
        reportVersion: String
    ): Either<Failure, Boolean>? =
        lC3Repository.createHcpReport(HCPCreateReportRequest(reportKey, reportVersion))

    /**
     * Reports requested on the day of [date] from its start on (the daily creation limit counts
     * these).
     */
    override suspend fun countReportsAfter(date: Long): Int? =
        hcpReportDetailsDao.countReportsInRange(date.startOfDayMillis(), date.endOfDayMillis)

    override suspend fun downloadReport(id: String): Either<Failure, ResponseBody>? =
        lC3Repository.getHcpReport(id)
}
