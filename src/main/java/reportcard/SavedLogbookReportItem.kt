/*
 * Describes one saved logbook report; every field has a default, so SavedLogbookReportItem()
 * builds an empty PENDING item.
 */
package reportcard

import com.priveren.vc.common.enums.HcpReportStatus

data class SavedLogbookReportItem(
    val id: String = "",
    val status: HcpReportStatus = HcpReportStatus.PENDING,
    val isViewed: Boolean? = false,
    val createdDateText: String? = "",
    val dateRange: String? = "",
)
