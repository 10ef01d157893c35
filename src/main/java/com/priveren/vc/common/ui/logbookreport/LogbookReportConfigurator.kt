/*
 * Turns the "logbookReport" config module into display text, icons, dialogs and file names for
 * logbook reports. Most getters read JSON paths from one module object that is fetched once on
 * first use and then reused. Dates arrive as UTC ISO strings and are re-formatted with formats
 * from ConfigManager. Missing config values mostly fall back to empty strings or a zero limit
 * rather than failing.
 */
package com.priveren.vc.common.ui.logbookreport

import app.events2.EventDialog
import com.google.gson.JsonObject
import com.priveren.vc.common.enums.HcpReportStatus
import com.priveren.vc.common.extensions.formatZoned
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getIntegerByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.DateUtils.parseUtcDateTime
import com.priveren.vc.common.extensions.replaceIgnoreCase
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import reportcard.CreateReportCardData
import reportcard.SuccessScreenData

class LogbookReportConfigurator(
    private val configManager: ConfigManager,
    private val preferenceManager: PreferenceManager
) {
    companion object

    /**
     * Fetched on the first access to component and reused after that, so later changes to the
     * module are not seen here.
     */
    private val moduleLazy: Lazy<JsonObject?> = lazyNoSync { configManager.getModule("logbookReport") }
    private val component get() = moduleLazy.value
    /**
     * Unlike the module, this icon is read once, when the object is built.
     */
    private val navBackIcon = configManager.getIcon("icon.navBack", "global").orEmpty()

    fun getVersion(): String {
        return "1.0"
    }

    /**
     * Both ends use the same month-date format and are joined with " - ".
     */
    fun formatDateRange(startDate: String, endDate: String): String {
        val startDateString = parseUtcDateTime(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").formatZoned(configManager.getMonthDateFormat())
        val endDateString = parseUtcDateTime(endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").formatZoned(configManager.getMonthDateFormat())
        return "$startDateString - $endDateString"
    }

    /**
     * Takes the template at component.saved.text.createdDate and fills "{date}", in any letter
     * case, with the given date in month-day-year form; a null date leaves the placeholder
     * replaced by an empty string.
     */
    fun formatSavedText(dateFromLc3: String?): String {
        val dateString = component?.getElementByPath<JsonObject>("component.saved.text")?.getStringByPath("createdDate").orEmpty()
        val updateDateString = dateFromLc3?.let { parseUtcDateTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.formatZoned(configManager.getMonthDayYearFormat()) }
        return dateString.replaceIgnoreCase("{date}", updateDateString.orEmpty())
    }

    /**
     * The when covers all three statuses; ready reports use the global right arrow, while the
     * other two icons come from this module.
     */
    fun getStatusIcon(status: HcpReportStatus) = when (status) {
        HcpReportStatus.ERROR -> configManager.getIcon("component.icon.warning", "logbookReport")
        HcpReportStatus.READY -> configManager.getIcon("icon.rightArrow", "global")
        HcpReportStatus.PENDING -> configManager.getIcon("component.icon.pending", "logbookReport")
    }

    fun getTitleLabel() = component?.getStringByPath("component.saved.text.lblTitle").orEmpty()

    /**
     * A READY report is shown with the "new" text, not a "ready" one.
     */
    fun getStatusText(hcpReportStatus: HcpReportStatus) = component?.getElementByPath<JsonObject>("component.saved.status.text")?.getStringByPath(
        when (hcpReportStatus) {
            HcpReportStatus.ERROR -> "error"
            HcpReportStatus.READY -> "new"
            HcpReportStatus.PENDING -> "pending"
        }
    ).orEmpty()

    fun getErrorAlert() = configManager.parseJson(component?.getElementByPath<JsonObject>("component.alert.errorLogbookReport"), EventDialog::class.java)

    // Reads the module directly instead of through the cached lazy value
    fun getPdfFileName(requestedDate: String?): String {
        val filename = configManager.getModule("logbookReport")?.getStringByPath("component.saved.text.pdfName")
        // A null requested date fills "{pdfName}" with an empty string; ".pdf" is always appended.
        val createdDateString = requestedDate?.let { parseUtcDateTime(it, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.formatZoned(configManager.getDateTimestampUnderscoreFormat()) }.orEmpty()
        return "${filename?.replaceIgnoreCase("{pdfName}", createdDateString)}.pdf"
    }

    fun getNavBackIcon() = navBackIcon

    fun getReportTitle() = component?.getStringByPath("component.text.logbookReportTitle").orEmpty()

    /**
     * Falls back to 0 when the config has no limit.
     */
    fun getCreationPerDayLimit() = component?.getIntegerByPath("component.create.creationPerDayLimit") ?: 0

    /**
     * The limit is put into the dialog text, so a limit of 3 turns
     * "{logbookReportGenerationDailyLimit}" into "3"; a null description is left as it is.
     */
    fun getDailyLimitAlert() = configManager.parseJson(component?.getElementByPath<JsonObject>("component.alert.reachedDailyReportGenerationLimit"), EventDialog::class.java)?.apply {
        description?.let { description = it.replaceIgnoreCase("{logbookReportGenerationDailyLimit}", getCreationPerDayLimit().toString()) }
    }

    fun getCreateCardText() = configManager.parseJson(component?.getElementByPath<JsonObject>("component.create.card.text"), CreateReportCardData::class.java)

    fun getEmptyText() = configManager.parseJson(component?.getElementByPath<JsonObject>("component.empty.text"), CreateReportCardData::class.java)

    fun getCreateSuccessText() = configManager.parseJson(component?.getElementByPath<JsonObject>("component.create.success.text"), SuccessScreenData::class.java)

    /**
     * Finds the program config whose id equals the stored "selected_program" value; with no match
     * or no configs the key is empty.
     */
    fun getReportKey() = configManager.getProgramConfigs()?.firstOrNull { it.id == preferenceManager.getString("selected_program") }?.reportKey.orEmpty()
}
