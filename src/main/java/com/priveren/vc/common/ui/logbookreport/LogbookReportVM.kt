package com.priveren.vc.common.ui.logbookreport

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import com.priveren.ddcs.lillycloud.models.HCP.HCPReportsResponse
import com.priveren.ddcs.lillycloud.models.HCP.Reports
import com.priveren.vc.common.base.BaseViewModel
import com.priveren.vc.common.db.entity.HcpReportDetails
import com.priveren.vc.common.enums.HcpReportStatus
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.manager.ImageAssetManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.data.SingleLiveEvent
import okhttp3.ResponseBody
import reportcard.SavedLogbookReportItem
import repository.HcpRepository
import java.io.File

/**
 * Work launched on viewModelScope runs on the injected dispatcher, which init hands to the base
 * class.
 */
class LogbookReportVM(
    private val configurator: LogbookReportConfigurator,
    private val imageAssetManager: ImageAssetManager,
    private val hcpRepository: HcpRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val logbookReportManager: LogbookReportFileStore,
) : BaseViewModel() {
    val pdfFile = SingleLiveEvent<File>()
    var isEditable = false

    init {
        setDispatcher(ioDispatcher)
    }

    val headerIcon = imageAssetManager.loadDrawable(configurator.navBackIcon)
    val headerTitle = configurator.reportTitle
    val defaultFilter = configurator.createCardText
    val secondaryFilter = configurator.emptyText
    val reportSubtitle = configurator.titleLabel
    val reportItems = SingleLiveEvent<List<SavedLogbookReportItem>>()
    val noReportsFlag = SingleLiveEvent<Boolean>()

    val footerStyle = configurator.createSuccessText
    val primaryIcon = configurator.errorAlert
    val secondaryIcon = configurator.dailyLimitAlert
    val reportLimit = configurator.creationPerDayLimit
    val createSuccess = SingleLiveEvent<Boolean>()
    val reportCount = SingleLiveEvent<Int>()

    suspend fun calculateReportsCreatedToday() {
        reportCount.value = hcpRepository.countReportsForDay(DateUtils.todayNoonMillis())
    }

    fun createHcpReport() {
        dialogVisible.value = true
        viewModelScope.launch(dispatcher) {
            val result = hcpRepository.createReport(
                reportKey = configurator.reportKey,
                version = configurator.version
            )
            // The dialog is hidden once the repository call returns, whichever way it turned out.
            dialogVisible.value = false

            // createSuccess gets a value on every completion: true for a Right result, false
            // otherwise.
            if (result.isRight()) {
                createSuccess.value = true
            } else {
                createSuccess.value = false
            }
        }
    }

    fun formatDate(dateFromLc3: String?): String {
        return configurator.formatSavedText(dateFromLc3)
    }

    fun getStatusIcon(status: HcpReportStatus): Drawable {
        // A status without a configured icon falls back to loading an empty asset name.
        return imageAssetManager.loadDrawable(configurator.getStatusIcon(status) ?: "")
    }

    fun getStatusText(hcpReportStatus: HcpReportStatus) = configurator.getStatusText(hcpReportStatus)

    fun loadReportById(
        id: String,
        requestedDate: String?,
    ) {
        dialogVisible.value = true
        viewModelScope.launch(dispatcher) {
            val response = hcpRepository.fetchReportFromLc3(id)
            dialogVisible.value = false
            if (response.isRight()) {
                val fileName = configurator.getPdfFileName(requestedDate)
                val file = logbookReportManager.saveReport(fileName, response.right() as ResponseBody)
                val existingDetails = hcpRepository.getReportDetails(id)
                // Marks the report viewed only when a local details row already exists and is not
                // yet viewed, so opening an unknown id writes nothing.
                existingDetails?.run {
                    if (!existingDetails.isViewed) {
                        hcpRepository.saveReportDetails(copy(isViewed = true))
                    }
                }

                pdfFile.value = file
            } else {
                // Posting null tells observers that the download failed and no file was saved.
                pdfFile.value = null
            }
        }
    }

    /**
     * A missing details row counts as not viewed.
     */
    suspend fun isReportViewed(reportId: String) = (hcpRepository.getReportDetails(reportId))?.isViewed == true

    fun prepareHcpReportList() {
        dialogVisible.value = true
        viewModelScope.launch(dispatcher) {
            try {
                val response = hcpRepository.fetchReports()
                if (response.isRight()) {
                    val reports = (response.right() as HCPReportsResponse).reports
                    if (reports.isEmpty()) {
                        reportItems.value = listOf()
                    } else {
                        reportItems.value = prepareSavedReportItems(reports)
                    }
                } else {
                    // A failed fetch posts null and raises noReportsFlag, while a successful empty
                    // fetch posts an empty list and leaves the flag untouched, so observers can
                    // tell the two apart.
                    reportItems.value = null
                    noReportsFlag.value = true
                }
            } finally {
                dialogVisible.value = false
            }
        }
    }

    suspend fun prepareSavedReportItems(reports: List<Reports>): List<SavedLogbookReportItem> =
        mutableListOf<SavedLogbookReportItem>().apply {
            // Each report's viewed flag is read before its details row is rewritten, so a refresh
            // keeps the local viewed state instead of resetting it to false.
            reports.forEach { report ->
                val isViewed = isReportViewed(report.id)
                hcpRepository.saveReportDetails(
                    HcpReportDetails(
                        reportId = report.id,
                        createdOn =
                            DateUtils.parseUtcDateTime(
                                utcIsoDateTime = report.requestedDate,
                                pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                            ).query(DateUtils.epochMillisQuery),
                        isViewed = isViewed,
                        status = report.status
                    )
                )
                // Runs once per report, so reportCount is recomputed after every save and ends up
                // reflecting all rows written in this pass.
                calculateReportsCreatedToday()
                add(
                    SavedLogbookReportItem(
                        reportId = report.id,
                        reportStatus = HcpReportStatus.fromValue(report.status),
                        isFileViewed = isViewed,
                        requestedDateTimeIsoString = report.requestedDate,
                        dateRange = configurator.formatDateRange(report.startDate, report.endDate)
                    )
                )
            }
        }
}
