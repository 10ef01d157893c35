/*
 * Reads the texts, dialogs, date formats and symptom data for the flare logging screens from
 * ConfigManager. Text getters build key paths under the flare or textField module. Dialog getters
 * parse JSON objects from the lazily loaded flare module into EventDialog and fill in the date
 * placeholder in its description. Date formats come from the configurations module and are read
 * again on every access, with an empty string when missing. Flare levels, limit and state come
 * from the symptom that is selected at call time, so they change when that selection changes.
 */
package com.priveren.vc.nonsamd.ui.flare

import chartinfo.LegendItem
import com.priveren.lillytogether.R
import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.formatDateRange
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.replaceDate
import com.priveren.vc.common.manager.ConfigManager
import app.reporting.getSelectedSymptom
import app.reporting.getUserProfile
import app.events2.EventDialog
import app.events2.SymptomLevelData
import java.time.LocalDate
import kotlin.LazyThreadSafetyMode
import symptoms.ItemState
import model.UserProfile

/**
 * userSegment, profile and navCloseIcon are read once when the object is built, while the flare
 * and configurations modules load on first use.
 */
class FlareConfigurator(private val configManager: ConfigManager){

    /**
     * Get the userSegment for analytics
     */
    val userSegment: String = configManager.getDateOfBirthInitialDate()

    /**
     * Get the user profile
     */
    val profile: UserProfile? = configManager.getUserProfile()

    /**
     * Get the icon name from config
     */
    val navCloseIcon: String = configManager.getIcon("icon.navClose", "global") ?: ""

    /**
     * Get the flare module from the config
     */
    private val flareModule: JsonObject? by lazy(LazyThreadSafetyMode.NONE) {
        // This stays null when the config has no flare module, and the dialog getters then pass a
        // null element to parseJson.
        configManager.getModule(MODULE_FLARE)
    }

    /**
     * Get configurations module from the config
     */
    private val configurations by lazyNoSync {
        configManager.getModule(moduleId = MODULE_CONFIG)
    }

    /**
     * Each date format has a custom getter, so every read walks the configurations JSON again; a
     * missing module or path gives an empty string.
     */
    private val fullMonthDayYearFormat: String
        get() = configurations?.getStringByPath(
            "component.dateFormat.fullMonthDayYearFormat"
        ) ?: ""

    private val fullMonthShortDateFormat: String
        get() = configurations?.getStringByPath(
            "component.dateFormat.fullMonthShortDate"
        ) ?: ""

    private val monthDayFormat: String
        get() = configurations?.getStringByPath(
            "component.dateFormat.monthDayFormat"
        ) ?: ""

    private val monthDayYearFormat: String
        get() = configurations?.getStringByPath(
            "component.dateFormat.monthDayYearFormat"
        ) ?: ""

    private val dayDateFormat: String
        get() = configurations?.getStringByPath(
            "component.dateFormat.dayDateFormat"
        ) ?: ""

    /**
     * Unlike the other formats this one is public, and it is also passed to formatDateRange.
     */
    val dayYearFormat: String
        get() = configurations?.getStringByPath(
            "component.dateFormat.dayYearFormat"
        ) ?: ""

    /**
     * Date Picker Label for Start Flare
     */
    fun getStartDatePickerLabel(): String {
        // Reads from the textField module rather than the flare module, as getDateOfFlareFormat
        // and getEndDatePickerLabel also do.
        return configManager.getText(MODULE_TEXT, "dateOfFlare.text.lblStartDatePicker")
    }

    /**
     * Save Start Body
     */
    fun getSaveStartBody(): String {
        return configManager.getText(
            moduleId = MODULE_FLARE,
            textName = "component.success.text.lblSaveStartBody"
        )
    }

    /**
     * Save Start Title
     */
    fun getSaveStartTitle(): String {
        return configManager.getText(
            moduleId = MODULE_FLARE,
            textName = "component.success.text.lblSaveStartTitle"
        )
    }

    /**
     * Uses an empty id when no symptom is selected and returns the scale levels configured for
     * that id.
     */
    fun getFlares(): List<SymptomLevelData> {
        val selectedSymptomId = configManager.getSelectedSymptom()?.id.orEmpty()
        return configManager.getScaleLevels(selectedSymptomId)
    }

    /**
     * Returns the selected symptom's level, or 0 when no symptom is selected.
     */
    fun getFlareLimit(): Int? {
        return configManager.getSelectedSymptom()?.level ?: 0
    }

    /**
     * Get the configuration for date Format
     */
    fun getDateOfFlareFormat(): String {
        return configManager.getText(
            moduleId = MODULE_TEXT,
            textName = "dateOfFlare.text.dateFormat"
        )
    }

    /**
     * Error texts sit under the logStart, logEnd and logEntryChanged components, the same ids that
     * FlareScreen carries.
     */
    fun getErrorInvalidEndDate(): String {
        return configManager.getText(MODULE_FLARE, textName = "component.logEnd.text.lblInvalidEndDateError")
    }

    fun getErrorInvalidStartDate(): String {
        return configManager.getText(MODULE_FLARE, textName = "component.logStart.text.lblInvalidStartDateError")
    }

    fun getStartDateErrorEntryChanged(): String {
        return configManager.getText(MODULE_FLARE, textName = "component.logEntryChanged.text.lblInvalidStartDateError")
    }

    fun getChangeEntryButton(): String {
        return configManager.getText(
            moduleId = MODULE_FLARE,
            textName = "component.logEntryChanged.text.btnChangeEntry"
        )
    }

    fun getContinueButton(): String {
        return configManager.getText(MODULE_FLARE, textName = "component.logStart.text.btnContinue")
    }

    /**
     * Parses the dialog at keyName in the flare module and rewrites the date placeholder in its
     * description. formatDateRange picks a pattern for each of the two dates from the configured
     * formats, and each date string is formatted with its own pattern.
     */
    fun getDateRangeEntry(startDateString: String, endDateString: String, keyName: String): EventDialog? {
        var date: EventDialog? = null
        val jsonDate = flareModule?.getElementByPath<JsonObject>(keyName)
        date = configManager.parseJson(jsonDate, EventDialog::class.java)
        // run makes description refer to the parsed dialog's field; when parsing yields null the
        // rewrite is skipped and null is returned.
        date?.run {
            val pairDateLabel = startDateString.formatDateRange(
                endDateString = endDateString,
                monthDayYearFormat = monthDayYearFormat,
                monthDayFormat = monthDayFormat,
                dayDateFormat = dayDateFormat,
                dayYearFormat = dayYearFormat
            )
            val startDateFormatted = DateUtils.formatDateString(startDateString, pairDateLabel.start)
            val endDateFormatted = DateUtils.formatDateString(endDateString, pairDateLabel.end)
            // Equal start and end strings, or an empty end, put only the formatted start date in
            // the description. Only a distinct, non-empty end gives "start - end".
            if (startDateString == endDateString) {
                description = description.replaceDate(DateUtils.formatDateString(startDateString, pairDateLabel.start))
            } else if (endDateString == "") {
                description = description.replaceDate(startDateFormatted)
            } else description = description.replaceDate("$startDateFormatted - $endDateFormatted")
        }
        return date
    }

    fun getDeleteEntryButton(): String {
        return configManager.getText(
            moduleId = MODULE_FLARE,
            textName = "component.logEntryChanged.text.btnDeleteEntry"
        )
    }

    fun getDeleteFlareButton(): String {
        return configManager.getText(
            moduleId = MODULE_FLARE,
            textName = "component.logEntryChanged.text.btnDeleteFlare"
        )
    }

    fun getDoneButtonText(): String {
        return configManager.getText(
            moduleId = MODULE_FLARE,
            textName = "component.success.text.btnDone"
        )
    }


    fun getErrorEndDateBeforeStartDate(): String {
        return configManager.getText(MODULE_FLARE, textName = "component.logEnd.text.lblEndDateBeforeStartError")
    }

    /**
     * Parses the fixed alert.exitEntry path the same way as getDateRangeEntry, but leaves the
     * description unchanged.
     */
    fun getExitEntry(): EventDialog? {
        val date: EventDialog?
        val jsonDate = flareModule?.getElementByPath<JsonObject>("alert.exitEntry")
        date = configManager.parseJson(jsonDate, EventDialog::class.java)
        return date
    }

    /**
     * The result may be null, which getFlares and getFlareLimit also allow for.
     */
    fun getFlareInfo(): ItemState? {
        return configManager.getSelectedSymptom()
    }

    fun getEndCheckBoxLabel(): String {
        return configManager.getText(MODULE_FLARE, textName = "component.logEnd.text.lblCheckBox")
    }

    fun getEndDatePickerLabel(): String {
        return configManager.getText(MODULE_TEXT, textName = "dateOfFlare.text.lblEndDatePicker")
    }

    /**
     * Save End Body
     */
    fun getSaveEndBody(): String {
        return configManager.getText(
            moduleId = MODULE_FLARE,
            textName = "component.success.text.lblSaveEndBody"
        )
    }

    fun getSaveEndTitle(): String {
        return configManager.getText(
            moduleId = MODULE_FLARE,
            textName = "component.success.text.lblSaveEndTitle"
        )
    }

    fun getEntryChangedBody(): String {
        return configManager.getText(
            moduleId = MODULE_FLARE,
            textName = "component.success.text.lblEntryChangedBody"
        )
    }

    fun getEntryChangedTitle(): String {
        return configManager.getText(
            moduleId = MODULE_FLARE,
            textName = "component.success.text.lblEntryChangedTitle"
        )
    }

    fun getErrorEndDateInExistingRange(): String {
        return configManager.getText(MODULE_FLARE, textName = "component.logEnd.text.lblEndDateInExistingFlareError")
    }

    fun getInformationBody(): String {
        return configManager.getText(MODULE_FLARE, textName = "component.information.text.lblBody")
    }

    fun getInformationTitle(): String {
        return configManager.getText(MODULE_FLARE, textName = "component.information.text.lblTitle")
    }

    /**
     * Returns an empty string for a null or empty key. Otherwise it reads
     * component.<key>.text.lblSubtitle and, when a start date is given, appends a blank line and a
     * second text whose date placeholder holds that date.
     */
    fun getSubtitle(keyName: String?, flareStartDate: LocalDate? = null): String {
        if (keyName.isNullOrEmpty()) return ""
        var value = configManager.getText(MODULE_FLARE, textName = "component.${keyName}.text.lblSubtitle")
        if (flareStartDate != null) {
            // A start date whose year differs from the current year gets the full month-day-year
            // format, and one in the current year gets the shorter full-month format. For example,
            // a flare that started last year shows its year.
            val format = if (flareStartDate.year != DateUtils.yearOf(DateUtils.nowMillis())) {
                fullMonthDayYearFormat
            } else {
                fullMonthShortDateFormat
            }
            // The date goes to formatWithOrdinalSuffix as yyyy-MM-dd text, together with the
            // chosen pattern.
            val subtitle = configManager.getText(MODULE_FLARE, "component.${keyName}.text.lblSubtitleFlareStartDate").replaceDate(
                DateUtils.formatWithOrdinalSuffix(DateUtils.formatLocalDate(flareStartDate, "yyyy-MM-dd"), format)
            )
            value += "\n\n$subtitle"
        }
        return value
    }

    /**
     * Unlike getSubtitle, only a null key returns empty; an empty key still looks up the path
     * component..text.lblTitle.
     */
    fun getTitle(keyName: String?): String {
        if (keyName == null) return ""
        return configManager.getText(MODULE_FLARE, textName = "component.${keyName}.text.lblTitle") ?: ""
    }

    /**
     * These are the module ids passed to ConfigManager, and only MODULE_FLARE is visible outside
     * the class.
     */
    companion object {
        const val MODULE_FLARE = "flare"
        private const val MODULE_CONFIG = "configurations"
        private const val MODULE_TEXT = "textField"
    }

    /**
     * Same as getFlareInfo, so it also reflects the symptom selected at call time.
     */
    fun getFlareState(): ItemState? = getFlareInfo()

    /** The chart legend of flares and topicals: the flare levels with their graph labels. */
    fun getLegendItems(): List<LegendItem> = getFlares().map { LegendItem(it.id, it.graphDisplay) }

    /**
     * This is a string resource id, so the legend title comes from app resources rather than from
     * ConfigManager.
     */
    fun getLegendTitleRes(): Int = R.string.logbook_legend_flare_title
}
