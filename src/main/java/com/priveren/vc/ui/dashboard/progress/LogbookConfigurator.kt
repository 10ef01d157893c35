/*
 * Reads the logbook, tooltip and configurations modules and the shared scale module through
 * ConfigManager, and turns them into the card titles, date patterns, tooltip texts, picker items
 * and alert dialogs the logbook screens use. Each getter walks a dotted path into one module's
 * JSON and falls back to an empty string, an empty list or a fixed number when the module or the
 * key is absent. The formatting methods take template text from the config and fill its
 * placeholders with dates, counts or baseline values. The formatting methods choose date patterns
 * from the configurations module, while the preferences "selected_program" and
 * "selected_condition" pick which program and condition configs are read.
 */
package com.priveren.vc.ui.dashboard.progress

import app.events2.EventDialog
import app.events2.SymptomLevelData
import app.picker.BottomSheetItem
import app.reporting.getFilteredSymptoms
import app.reporting.getSymptomRecordOrNull
import symptoms.ItemState
import picker.PickerData
import app.condition.Condition2
import dateformat.DateFormatConfig
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.formatDateRange
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getLongByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.replaceDateRange
import com.priveren.vc.common.extensions.replaceIgnoreCase
import com.priveren.vc.common.extensions.toFloat
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import kotlin.LazyThreadSafetyMode

/**
 * LogbookConfigurator handles fetching and parsing configuration data specific to the logbook module.
 */
class LogbookConfigurator(
    private val configManager: ConfigManager,
    private val preferenceManager: PreferenceManager,
) {

    /**
     * A null module sends every getter that reads logbookConfig to its fallback value, so the
     * logbook screens show empty titles instead of failing.
     */
    private val logbookConfig: JsonObject? by lazyNoSync {
        configManager.getModule("logbook")
    }

    /**
     * With LazyThreadSafetyMode.NONE, the module is fetched once on first read with no locking, so
     * this property is meant to be read from a single thread.
     */
    private val tooltipConfig: JsonObject? by lazy(LazyThreadSafetyMode.NONE) {
        configManager.getModule("tooltip")
    }

    private val configurationsConfig: JsonObject? by lazyNoSync {
        configManager.getModule("configurations")
    }

    /**
     * Falls back to "" when the color sheet has no PRIMARY_MEDIUM entry.
     */
    fun getPrimaryMediumColor(): String = configManager.getColor(ColorSheet.PRIMARY_MEDIUM) ?: ""

    /**
     * These format getters read from the configurations module, not the logbook module.
     * formatFlareDateRange combines four of them, and the flare-in-progress texts use the
     * full-month ones.
     */
    fun getMonthDayFormat(): String = configurationsConfig?.getStringByPath("component.dateFormat.monthDayFormat") ?: ""

    fun getMonthDayYearFormat(): String =
        configurationsConfig?.getStringByPath("component.dateFormat.monthDayYearFormat") ?: ""

    fun getFullMonthDayYearFormat(): String =
        configurationsConfig?.getStringByPath("component.dateFormat.fullMonthDayYearFormat") ?: ""

    fun getDayDateFormat(): String =
        configurationsConfig?.getStringByPath("component.dateFormat.dayDateFormat") ?: ""

    fun getDayYearFormat(): String =
        configurationsConfig?.getStringByPath("component.dateFormat.dayYearFormat") ?: ""

    private fun getFullMonthShortDateFormat(): String =
        configurationsConfig?.getStringByPath("component.dateFormat.fullMonthShortDate") ?: ""

    /**
     * The element found at key is cast to JsonObject. A missing element passes null to parseJson,
     * while an element that is an array or a primitive fails the cast with a ClassCastException.
     */
    fun getDateFormatConfig(key: String): DateFormatConfig? {
        return configManager.parseJson(logbookConfig?.getElementByPath(key) as JsonObject?, DateFormatConfig::class.java)
    }

    /**
     * Builds a new map on every call. All six keys are always present, and a key maps to null when
     * its block is missing from the logbook config.
     */
    fun getDateFormatConfigs(): HashMap<String, DateFormatConfig?> {
        return hashMapOf<String, DateFormatConfig?>().apply {
            put("singleMonth", getDateFormatConfig("component.common.other.dateFormat.singleMonth"))
            put("differentMonth", getDateFormatConfig("component.common.other.dateFormat.differentMonth"))
            put("pastAndCurrentYear", getDateFormatConfig("component.common.other.dateFormat.pastAndCurrentYear"))
            put("bothPastYear", getDateFormatConfig("component.common.other.dateFormat.bothPastYear"))
            put("pastYearDifferentMonth", getDateFormatConfig("component.common.other.dateFormat.pastYearDifferentMonth"))
            put("pastYearSameMonth", getDateFormatConfig("component.common.other.dateFormat.pastYearSameMonth"))
        }
    }

    // Symptoms
    val accidentLoggedCardTitle: String get() = logbookConfig?.getStringByPath("component.accident.text.accidentLoggedCardTitle") ?: ""
    val symptomLoggedCardTitle: String get() = logbookConfig?.getStringByPath("component.symptom.text.symptomLoggedCardTitle") ?: ""
    fun getBaselineSymptomCardTitle(): String =
        logbookConfig?.getStringByPath("component.symptom.text.baselineSymptomCardTitle") ?: ""

    /**
     * Fills the alert template case-insensitively. For example, "Above {baselineLimit} for
     * {baselineInterval}" with "5" and "3 days" becomes "Above 5 for 3 days". The parsed dialog is
     * changed in place before it is returned.
     */
    fun getBaselineAlertConfig(baselineLimit: String, baselineInterval: String): EventDialog? {
        val alert = logbookConfig?.getElementByPath("component.symptom.alert.logbookBaseLine") as JsonObject?
        return configManager.parseJson(alert, EventDialog::class.java)?.apply {
            val updatedMessage = description?.replaceIgnoreCase("{baselineLimit}", baselineLimit)
                ?.replaceIgnoreCase("{baselineInterval}", baselineInterval)
            this.description = updatedMessage.toString()
        }
    }

    fun getSymptomList(): List<ItemState>? {
        return configManager.getFilteredSymptoms()
    }

    // Topicals
    val topicalLoggedCardTitle: String get() = logbookConfig?.getStringByPath("component.topical.text.topicalLoggedCardTitle") ?: ""

    //Drug Dosing
    fun getSelectedProductConditions(): List<Condition2> {
        // The stored program id selects the program. An id with no match, or a missing program
        // list, yields an empty list.
        val productId = preferenceManager.getString("selected_program")
        val conditions = configManager.getProgramConfigs()?.find { it.id == productId }?.conditions
        // Condition ids whose config lookup returns null are dropped by mapNotNull, so the result
        // may be shorter than the program's condition list.
        return conditions?.mapNotNull { configManager.getConditionConfig(it) } ?: emptyList()
    }

    val infusionLoggedCardTitle: String get() =
        logbookConfig?.getStringByPath("component.dosage.text.infusionLoggedCardTitle") ?: ""

    /**
     * This value is looked up again on every read, so it follows a change of "selected_condition"
     * without rebuilding the configurator.
     */
    val infusionAmountText: String get() {
        val selectedCondition = preferenceManager.getString("selected_condition")
        val condition = configManager.getCondition(selectedCondition)
        return condition?.getStringByPath("infusion.text.infusionAmount") ?: ""
    }

    val injectionLoggedCardTitle: String get() =
        logbookConfig?.getStringByPath("component.dosage.text.injectionLoggedCardTitle") ?: ""

    // Review Entries
    val reviewEntriesButtonTitle: String get() =
        logbookConfig?.getStringByPath("component.review.text.reviewEntriesBtnTitle") ?: ""

    val reviewDuplicateTitle: String get() =
        logbookConfig?.getStringByPath("component.review.text.reviewEntriesDuplicateTitle") ?: ""

    val reviewDuplicateSubtitle: String get() =
        logbookConfig?.getStringByPath("component.review.text.reviewEntriesDuplicateSubtitle") ?: ""

    // flare
    val flareLoggedCardTitle: String get() = logbookConfig?.getStringByPath("component.flare.text.flareLoggedCardTitle") ?: ""
    val flareLoggedCardText: String get() = logbookConfig?.getStringByPath("component.flare.text.flareLoggedCardText") ?: ""
    val flareInProgressTitle: String get() =
        logbookConfig?.getStringByPath("component.flare.text.flareInProgressCardTitle") ?: ""

    /**
     * A start date from an earlier or later year uses the full month-day-year pattern. A start
     * date in the current year uses the shorter full-month pattern. The result replaces {date} in
     * the description template.
     */
    fun formatFlareInProgressDescription(startDateString: String): String {
        val format = logbookConfig?.getStringByPath("component.flare.text.flareInProgressCardDescription") ?: ""
        // startDateString must be in yyyy-MM-dd form for both this parse and
        // formatWithOrdinalSuffix.
        val startDate = DateUtils.toDate(startDateString, "yyyy-MM-dd")
        val isDifferentYear = startDate.year != DateUtils.getYear(DateUtils.getCurrentDate())
        val formatType =
            if (isDifferentYear) getFullMonthDayYearFormat()
            else getFullMonthShortDateFormat()
        return format.replaceIgnoreCase("{date}", DateUtils.formatWithOrdinalSuffix(startDateString, formatType))
    }

    /**
     * Uses the same year-based choice of pattern as formatFlareInProgressDescription but reads the
     * subtitle template, so the two methods must be kept in step when that choice changes.
     */
    fun formatFlareInProgressSubtitle(startDateString: String): String {
        val format = logbookConfig?.getStringByPath("component.flare.text.flareInProgressCardSubtitle") ?: ""
        val startDate = DateUtils.toDate(startDateString, "yyyy-MM-dd")
        val isDifferentYear =
            startDate.year != DateUtils.getYear(DateUtils.getCurrentDate())
        val formatType =
            if (isDifferentYear) getFullMonthDayYearFormat()
            else getFullMonthShortDateFormat()
        return format.replaceIgnoreCase("{date}", DateUtils.formatWithOrdinalSuffix(startDateString, formatType))
    }

    /**
     * formatDateRange picks the start and end patterns from the four configured formats. The
     * single-day template receives one date in {date}. The range template receives both dates
     * through replaceDateRange.
     */
    fun formatFlareDateRange(startDateString: String, endDateString: String): String {
        val startDateOnlyFormat = logbookConfig?.getStringByPath("component.flare.text.flareStartedEndedOnSameDayCardDate") ?: ""
        val startDateFormat =
            logbookConfig?.getStringByPath("component.flare.text.flareStartedEndedOnDifferentDayCardDateRange") ?: ""
        val formatTypes = startDateString.formatDateRange(
            endDateString,
            getMonthDayYearFormat(),
            getMonthDayFormat(),
            getDayDateFormat(),
            getDayYearFormat()
        )
        // This compares the raw strings, so a flare counts as same-day only when both dates are
        // written identically.
        return if (startDateString == endDateString) {
            startDateOnlyFormat.replaceIgnoreCase("{date}", DateUtils.formatDateString(startDateString, formatTypes.start))
        } else {
            startDateFormat.replaceDateRange(
                DateUtils.formatDateString(startDateString, formatTypes.start),
                DateUtils.formatDateString(endDateString, formatTypes.end)
            )
        }
    }

    // Review Entries Title
    fun formatReviewEntriesTitle(count: String): String {
        // Unlike the other templates, this uses a plain case-sensitive replace. For example,
        // "{numberOfEntries} entries" with "3" becomes "3 entries", but "{NumberOfEntries}" would
        // stay unchanged.
        val title = logbookConfig?.getStringByPath("component.review.text.reviewEntriesCardTitle") ?: ""
        return title.replace("{numberOfEntries}", count)
    }

    // Graph Timeframe
    fun getGraphViewTypePickerData(): List<PickerData> {
        // A missing array, or one that parseJsonType cannot read, gives an empty list, so the view
        // selector then has no items.
        val pickerData = logbookConfig?.getElementByPath("component.common.other.graphViewType.other.pickerData") as JsonArray?
        return configManager.parseJsonType(pickerData, object : TypeToken<List<PickerData>>() {}.type) ?: emptyList()
    }

    /**
     * Each item's uniqueIdentifier is its position in the list, and only the first item starts
     * selected. For example, three picker entries give identifiers "0", "1" and "2", with only "0"
     * selected. An entry with a null value gets an empty name.
     */
    fun getGraphViewTypeItems(): List<BottomSheetItem> {
        val pickerData = getGraphViewTypePickerData()
        return buildList {
            pickerData.forEachIndexed { index, item ->
                add(
                    BottomSheetItem(
                        name = item.value ?: "",
                        isSelected = index == 0,
                        id = item.key,
                        uniqueIdentifier = index.toString()
                    )
                )
            }
        }
    }

    fun getGraphViewTypeListTitle(): String =
        logbookConfig?.getStringByPath("component.common.other.graphViewType.text.graphViewTypeListTitle") ?: ""

    fun getGraphViewTypeWeeklyLabel(): String =
        logbookConfig?.getStringByPath("component.common.other.graphViewType.text.graphViewTypeWeekly") ?: ""

    fun getGraphViewTypeMonthlyLabel(): String =
        logbookConfig?.getStringByPath("component.common.other.graphViewType.text.graphViewTypeMonthly") ?: ""

    // Tooltips
    fun getToggleChartViewTitle(): String = tooltipConfig?.getStringByPath("logbook.toggleChartView.text.lblTitle") ?: ""

    fun getToggleChartViewDescription(): String =
        tooltipConfig?.getStringByPath("logbook.toggleChartView.text.lblDescription") ?: ""

    /**
     * Defaults to 7 days when the key is absent. The Long from the config is narrowed with toInt.
     */
    fun getToggleChartViewDelayDays(): Int =
        tooltipConfig?.getLongByPath("logbook.toggleChartView.other.showTooltipAfterDays")?.toInt() ?: 7

    fun getToggleChartViewTooltipIcon(): String =
        configManager.getIcon("logbook.toggleChartView.icons.icon", "tooltip") ?: ""

    fun getDosingIconsTitle(): String = tooltipConfig?.getStringByPath("logbook.dosingIcons.text.lblTitle") ?: ""

    fun getDosingIconsDescription(): String {
        val lblDescriptionInjection =
            tooltipConfig?.getStringByPath("logbook.dosingIcons.text.lblDescriptionInjection") ?: ""
        val lblDescriptionInfusion =
            tooltipConfig?.getStringByPath("logbook.dosingIcons.text.lblDescriptionInfusion") ?: ""
        // A null list or a single phase type shows only the injection text. Two or more phase
        // types append the infusion text after a blank line.
        val phaseTypes: List<String>? = configManager.getPhaseTypes()
        // The infusion description is only shown when more than one phase type is configured
        val infusionIcon = phaseTypes?.let { phaseTypes.size > 1 } ?: false
        return if (infusionIcon) "$lblDescriptionInjection\n\n$lblDescriptionInfusion"
        else "$lblDescriptionInjection"
    }

    fun getDosingIconsTooltipIcon(): String =
        configManager.getIcon("logbook.dosingIcons.icons.icon", "tooltip") ?: ""

    fun getBaselineTitle(): String = tooltipConfig?.getStringByPath("logbook.symptomBaseline.text.lblTitle") ?: ""
    fun getBaselineDescription(): String =
        tooltipConfig?.getStringByPath("logbook.symptomBaseline.text.lblDescription") ?: ""

    fun getBaselineTooltipIcon(): String = configManager.getIcon("logbook.symptomBaseline.icons.icon", "tooltip") ?: ""

    fun getShareReportTitle(): String = tooltipConfig?.getStringByPath("logbook.shareLogbookReport.text.lblTitle") ?: ""

    fun getShareReportDescription(): String =
        tooltipConfig?.getStringByPath("logbook.shareLogbookReport.text.lblDescription") ?: ""

    /**
     * Defaults to 30 days when the key is absent.
     */
    fun getShareTooltipDelayDays(): Int =
        tooltipConfig?.getLongByPath("logbook.shareLogbookReport.other.showTooltipAfterDays")?.toInt() ?: 30

    fun getShareTooltipIcon(): String =
        configManager.getIcon("logbook.shareLogbookReport.icons.icon", "tooltip") ?: ""

    /**
     * Defaults to 500 when the key is absent.
     */
    fun getTooltipDelayTime(): Long =
        tooltipConfig?.getLongByPath("logbook.showTooltipDelayTime") ?: 500L

    fun getTooltipArrowDownIcon(): String =
        configManager.getIcon("symptoms.icons.tooltipArrowDown", "tooltip") ?: ""

    fun getTooltipArrowUpIcon(): String =
        configManager.getIcon("symptoms.icons.tooltipArrowUp", "tooltip") ?: ""

    fun getCurrentSymptomConfig(): ItemState? = configManager.getSymptomRecordOrNull()

    fun getScaleLevels(scaleType: String): List<SymptomLevelData> {
        // The shared module is fetched again on every call rather than cached. A blank scaleType
        // resolves the path "component.scale.", which normally finds nothing and so returns an
        // empty list.
        val levels = configManager.getModule("shared")?.getElementByPath("component.scale.$scaleType") as JsonArray?
        return configManager.parseJsonType(levels, object : TypeToken<List<SymptomLevelData>>() {}.type) ?: emptyList()
    }

    // Matches a scale level by its value, or by the record's numeric quantity when one is set
    fun findSymptomLevel(symptomRecord: SymptomRecord): SymptomLevelData? {
        // An unknown symptomConfigId, or a symptom with no scale, leaves scaleType blank, so no
        // level can be found and the method returns null.
        val scaleType = getSymptomList()?.find { it.id == symptomRecord.symptomConfigId }?.scale ?: ""
        return getScaleLevels(scaleType).find {
            // A level matches when its value, as text, equals the record's stored level value, or
            // when the record's quantity equals the level value as floats. The first level that
            // matches in scale order wins.
            it.value.toString() == symptomRecord.symptomLevelValue || symptomRecord.symptomValueQuantity?.toFloat() == it.value.toFloat()
        }
    }

    companion object

    // The names the logbook view model uses for the view selector and the accident entry.
    fun getViewSelectorBottomSheetItems() = getGraphViewTypeItems()
    fun getViewSelectorTitle() = getGraphViewTypeListTitle()
    fun getMonthlyViewLabel() = getGraphViewTypeMonthlyLabel()
    fun getWeeklyViewLabel() = getGraphViewTypeWeeklyLabel()
    fun getBaselineInfo(baselineLimit: String, baselineInterval: String) = getBaselineAlertConfig(baselineLimit, baselineInterval)
    /**
     * Forwards to getCurrentSymptomConfig, so it returns the symptom record config from
     * ConfigManager, or null.
     */
    fun getAccidentLoggedState(): ItemState? = getCurrentSymptomConfig()
}
