/*
 * Turns a tap on one saved report row into an action chosen by the row's status. The debouncer
 * wraps the whole decision. A ready row is logged to analytics and then loaded by its id and
 * created-date text through the activity's executeAction. An errored row shows an event dialog
 * built from the view model's primaryIcon. Rows in any other status ignore the tap. The item and
 * activity are fixed at construction, so one instance serves exactly one row.
 */
package com.priveren.vc.ui.logbookreport

import com.priveren.vc.common.analytics.EventType
import com.priveren.vc.common.analytics.ScreenType
import com.priveren.vc.common.enums.HcpReportStatus
import debounce.Debouncer
import reportcard.SavedLogbookReportItem

/**
 * Click handler for a saved report row, run through the click debouncer.
 *
 * Behaviour:
 * - [HcpReportStatus.READY] → log the view-report event, then open the report through the
 *   view-model's `viewSavedLogbookReport(id, date)` inside `navigateToActionScreen`.
 * - [HcpReportStatus.ERROR] → open the view-model's error target, if any, with request code 1001.
 * - Any other status → nothing.
 */
internal class SavedReportListRowClick(
    private val item: SavedLogbookReportItem,
    private val activity: LogbookReportActivity,
) : Function0<Unit> {
    override fun invoke() {
        // The whole status check runs inside the debouncer, so a rapid double tap neither logs
        // twice nor opens the report twice.
        Debouncer.getInstance().debounceClick {
            when (item.status) {
                HcpReportStatus.READY -> {
                    // The event is logged before navigation, so it is recorded even if opening the
                    // report does not complete.
                    activity.trackEvent(ScreenType.HCP_REPORT, EventType.TAP_HCP_REPORT_VIEW)
                    // executeAction receives the load as a lambda, so the activity controls when
                    // loadReportById runs with this row's id and date text.
                    activity.executeAction {
                        activity.baseViewModel.loadReportById(
                            item.id,
                            item.createdDateText
                        )
                    }
                }
                HcpReportStatus.ERROR -> {
                    val errorTarget = activity.baseViewModel.primaryIcon
                    // When the view-model offers no error target, tapping an errored row does
                    // nothing.
                    if (errorTarget != null) {
                        // Request code 1001 identifies this launch when its result comes back.
                        activity.showEventDialog(errorTarget, requestCode = 1001)
                    }
                }
                else -> {}
            }
        }
    }
}
