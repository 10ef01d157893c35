/*
 * A view model for the logbook report screen that reads its fixed texts, icons and limit from the
 * configurator once, at construction, and exposes results as single-shot live events. Creating,
 * listing and downloading each show the progress dialog on the calling thread, then do repository
 * work in a coroutine on the injected dispatcher and post their results. Listing stores every
 * fetched report as local details, keeping its earlier viewed flag, and maps it to a list item.
 * Downloading saves the PDF through the file store and marks the stored details as viewed.
 */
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
import app.hcp.HcpRepository
import java.io.File
import com.priveren.vc.common.extensions.startOfTodayMillis
import com.priveren.vc.common.repository.exception.AppException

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
        // Every launch below runs on this dispatcher, so the injected one replaces the base class
        // value before any work can start.
        dispatcher = ioDispatcher
    }

    val headerIcon = imageAssetManager.getDrawable(configurator.getNavBackIcon())
    val headerTitle = configurator.getReportTitle()
    val defaultFilter = configurator.getCreateCardText()
    val secondaryFilter = configurator.getEmptyText()
    val reportSubtitle = configurator.getTitleLabel()
    val reportItems = SingleLiveEvent<List<SavedLogbookReportItem>>()
    val noReportsFlag = SingleLiveEvent<Boolean>()

    val successScreenData = configurator.getCreateSuccessText()
    val primaryIcon = configurator.getErrorAlert()
    val secondaryIcon = configurator.getDailyLimitAlert()
    val reportLimit = configurator.getCreationPerDayLimit()
    val createSuccess = SingleLiveEvent<Boolean>()
    val reportCount = SingleLiveEvent<Int>()

    suspend fun calculateReportsCreatedToday() {
        // Counts stored reports whose requested time is after the start of today in epoch millis;
        // postValue is used because callers run inside background coroutines.
        reportCount.postValue(hcpRepository.countReportsAfter(startOfTodayMillis()))
    }

    fun createHcpReport() {
        // Set directly, not posted, so the dialog shows before the coroutine starts; this must be
        // called on the main thread.
        dialogVisible.value = true
        viewModelScope.launch(dispatcher) {
            val result = hcpRepository.createReport(
                reportKey = configurator.getReportKey(),
                reportVersion = configurator.getVersion()
            )
            dialogVisible.postValue(false)

            // A null result and a left result both count as failure, so observers get false for
            // either.
            if (result?.isRight == true) {
                createSuccess.postValue(true)
            } else {
                createSuccess.postValue(false)
            }
        }
    }

    fun formatDate(dateFromLc3: String?): String {
        return configurator.formatSavedText(dateFromLc3)
    }

    fun getStatusIcon(status: HcpReportStatus): Drawable {
        // A status with no configured icon name falls back to an empty name for the asset manager.
        return imageAssetManager.getDrawable(configurator.getStatusIcon(status) ?: "")
    }

    fun getStatusText(hcpReportStatus: HcpReportStatus) = configurator.getStatusText(hcpReportStatus)

    fun loadReportById(
        id: String,
        requestedDate: String?,
    ) {
        dialogVisible.value = true
        viewModelScope.launch(dispatcher) {
            val response = hcpRepository.downloadReport(id)
            dialogVisible.postValue(false)
            if (response?.isRight == true) {
                val fileName = configurator.getPdfFileName(requestedDate)
                // On AppException the launch returns early after posting null, so the stored
                // report is not marked viewed.
                val file = try {
                    logbookReportManager.saveReport(fileName, response.right() as ResponseBody)
                } catch (e: AppException) {
                    pdfFile.postValue(null)
                    return@launch
                }
                // Only a report already stored locally is updated; an unknown id is skipped, and a
                // report that is already viewed is not written again.
                val existingDetails = hcpRepository.getReport(id)
                existingDetails?.run {
                    if (!existingDetails.isViewed) {
                        hcpRepository.saveReport(copy(isViewed = true))
                    }
                }

                // Posted only after the viewed flag is saved, so a lookup triggered by this event
                // sees the report as viewed.
                pdfFile.postValue(file)
            } else {
                pdfFile.postValue(null)
            }
        }
    }

    /**
     * A report with no stored details counts as not viewed.
     */
    suspend fun isReportViewed(reportId: String) = (hcpRepository.getReport(reportId))?.isViewed == true

    /**
     * The success screen's button after a report was requested: the list is loaded again, so the
     * new report shows there in its generating state. (Requesting yet another report here would
     * lead straight back to the success screen, whose only button this is.)
     */
    fun onGenerateClick() = prepareHcpReportList()

    fun prepareHcpReportList() {
        dialogVisible.value = true
        viewModelScope.launch(dispatcher) {
            try {
                val response = hcpRepository.fetchReports()
                if (response?.isRight == true) {
                    val reports = (response.right() as HCPReportsResponse).reports
                    // An empty list posts an empty list and leaves noReportsFlag alone, while a
                    // failed fetch posts null and sets the flag, so observers can tell these cases
                    // apart.
                    if (reports.isEmpty()) {
                        reportItems.postValue(listOf())
                    } else {
                        reportItems.postValue(prepareSavedReportItems(reports))
                    }
                } else {
                    reportItems.postValue(null)
                    noReportsFlag.postValue(true)
                }
            } finally {
                // Runs even if the fetch or the mapping throws, for example on an unparsable date,
                // so the dialog is always hidden.
                dialogVisible.postValue(false)
            }
        }
    }

    suspend fun prepareSavedReportItems(reports: List<Reports>): List<SavedLogbookReportItem> =
        mutableListOf<SavedLogbookReportItem>().apply {
            reports.forEach { report ->
                val isViewed = isReportViewed(report.id)
                // The requested date is parsed as UTC with the pattern shown and stored as epoch
                // millis, while the list item keeps the raw string.
                hcpRepository.saveReport(
                    HcpReportDetails(
                        reportId = report.id,
                        requestedDate =
                            DateUtils.parseUtcDateTime(
                                date = report.requestedDate,
                                dateFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                            ).query(DateUtils.epochMillisQuery),
                        isViewed = isViewed,
                        reportStatus = report.status
                    )
                )
                // Runs once per report, so with three reports the count is posted three times; the
                // last value includes every saved report.
                calculateReportsCreatedToday()
                add(
                    SavedLogbookReportItem(
                        id = report.id,
                        status = HcpReportStatus.parse(report.status),
                        isViewed = isViewed,
                        createdDateText = report.requestedDate,
                        dateRange = configurator.formatDateRange(report.startDate, report.endDate)
                    )
                )
            }
        }
}
