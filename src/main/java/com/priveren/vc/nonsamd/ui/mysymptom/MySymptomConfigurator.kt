/*
 * Supplies the symptom-logging screens with settings read through the ConfigManager: texts, date
 * formats, tooltip icons and delay, dialog definitions, a color, and each symptom's scale levels.
 * Texts come from three config modules, each fetched at most once and then reused. Most getters
 * re-read their value on every access and fall back to "" or 0L when a module or path is missing.
 * Level lists are built by finding a symptom among the filtered symptoms by id and then looking up
 * each of its level ids in that symptom's scale.
 */
package com.priveren.vc.nonsamd.ui.mysymptom

import chartinfo.LegendItem
import com.priveren.lillytogether.R
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getLongByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.parseColorSafe
import com.priveren.vc.common.manager.ConfigManager
import app.events2.EventDialog
import app.events2.SymptomLevelData
import kotlin.LazyThreadSafetyMode.NONE
import app.reporting.getFilteredSymptomRecords
import app.reporting.getFilteredSymptoms
import symptoms.ItemState

class MySymptomConfigurator(private val configManager: ConfigManager) {

    companion object {
        const val SYMPTOMS = "symptoms"
        const val CONFIGURATIONS = "configurations"
        const val TODAY_DATE = "text.todayDate"
        const val ACTION_SHEET_MESSAGE = "photo.viewPhoto.actionSheet.message"
        const val DELETE_ENTRY = "alert.deleteEntry"
        const val DELETE_PHOTO = "photo.viewPhoto.alert.deletePhoto"
        const val OVERWRITE = "alert.overwrite"
        const val BODY_TEXT = "component.layout.verticalStack.component.success.text.body"
        const val NO_SYMPTOM_TEXT = "component.layout.verticalStack.component.success.text.noSymptomBody"
        const val IMAGE_UPDATE_BODY_TEXT = "component.layout.verticalStack.component.success.text.imageUpdateBody"
        const val SUB_TITLE_TEXT = "component.layout.verticalStack.text.subtitle"

        const val MONTH_DAY_WITH_DOT_FORMAT = "component.dateFormat.monthDayFormat"
        const val MONTH_DAY_YEAR_WITH_COMMA_FORMAT = "component.dateFormat.monthDayYearFormat"
        const val TOOLTIP = "tooltip"
        const val TOOLTIP_ARROW_UP_ICON = "symptoms.icons.tooltipArrowUp"
        const val TOOLTIP_ARROW_DOWN_ICON = "symptoms.icons.tooltipArrowDown"
        const val TOOLTIP_ADD_SYMPTOM_ANNOT_TEXT = "symptoms.text.tooltipAddSymptomsDatePicker"
        const val TOOLTIP_ADD_ANOTHER_SYMPTOM_ANNOT_TEXT = "symptoms.text.tooltipAddSymptomsMoreButton"
        const val TOOLTIP_ADD_SYMPTOM_DELAY_TIME = "symptoms.datePickerTooltipDelayTime"
    }

    /**
     * Read once at construction, so a later locale change in the ConfigManager is not reflected
     * here.
     */
    val locale: String = configManager.getLocale()

    /**
     * Computed on first access and cached, with no locking between threads.
     */
    private val symptomsJson by lazy(NONE) { configManager.getModule(SYMPTOMS) }
    private val configurationsJson by lazyNoSync { configManager.getModule(CONFIGURATIONS) }
    private val tooltipJson by lazy(NONE) { configManager.getModule(TOOLTIP) }


    /**
     * Only the first symptom with the id counts; the result is null when the filtered list is null
     * or has no match.
     */
    fun getSymptomOrder(symptomId: String) = configManager.getFilteredSymptoms()?.filter { it.id == symptomId }?.getOrNull(0)?.order

    /**
     * Output follows the symptom's levelIds order, skipping ids absent from the scale. For
     * example, levelIds [b, a, z] with scale levels [a, b] yield [b, a]. An unknown or null
     * symptom id gives an empty list, although the scale lookup still runs with "".
     */
    fun getSymptomOptions(symptomId: String?): MutableList<SymptomLevelData> {
        val symptomLevelDataList: MutableList<SymptomLevelData> = mutableListOf()
        val itemState: ItemState? = configManager.getFilteredSymptoms()?.filter { it.id == symptomId }?.getOrNull(0)
        val scaleDataList = configManager.getScaleLevels(itemState?.scaleId ?: "")
        itemState?.levelIds?.forEach { id ->
            val scaleLevelData = scaleDataList.firstOrNull { it.id == id }
            scaleLevelData?.let { symptomLevelDataList.add(it) }
        }
        return symptomLevelDataList
    }

    val subtitle
        get() = symptomsJson?.getStringByPath(SUB_TITLE_TEXT) ?: ""

    /**
     * Yields null when the record list is null or none matches the id.
     */
    fun findSymptomText(symptomId: String?) = symptomsRecord?.firstOrNull { it.symptomConfigId == symptomId }?.text

    /**
     * Re-fetched from the ConfigManager on every access, not cached.
     */
    val symptomsRecord
        get() = configManager.getFilteredSymptomRecords()

    val successBody
        get() = symptomsJson?.getStringByPath(BODY_TEXT) ?: ""

    val noSymptomBody
        get() = symptomsJson?.getStringByPath(NO_SYMPTOM_TEXT) ?: ""

    val imageUpdateBody
        get() = symptomsJson?.getStringByPath(IMAGE_UPDATE_BODY_TEXT) ?: ""

    val monthDayYearFormat
        get() = configurationsJson?.getStringByPath(MONTH_DAY_YEAR_WITH_COMMA_FORMAT) ?: ""

    val monthDayFormat
        get() = configurationsJson?.getStringByPath(MONTH_DAY_WITH_DOT_FORMAT) ?: ""

    val tooltipArrowDown
        get() = configManager.getIcon(TOOLTIP_ARROW_DOWN_ICON, TOOLTIP) ?: ""

    val tooltipArrowUp
        get() = configManager.getIcon(TOOLTIP_ARROW_UP_ICON, TOOLTIP) ?: ""

    val tooltipAddSymptomsDatePicker
        get() = tooltipJson?.getStringByPath(TOOLTIP_ADD_SYMPTOM_ANNOT_TEXT) ?: ""

    val tooltipAddSymptomsMoreButton
        get() = tooltipJson?.getStringByPath(TOOLTIP_ADD_ANOTHER_SYMPTOM_ANNOT_TEXT) ?: ""

    /**
     * The value is 0L when the tooltip module or the path is missing.
     */
    val datePickerTooltipDelayTime
        get() = tooltipJson?.getLongByPath(TOOLTIP_ADD_SYMPTOM_DELAY_TIME) ?: 0L

    /**
     * Unlike the other text getters, this one has no fallback and may return null.
     */
    val todayDate
        get() = symptomsJson?.getStringByPath(TODAY_DATE)

    /**
     * Evaluated once during construction, which forces the symptoms module to load. It must stay
     * below the symptomsJson declaration, because property initializers run in declaration order.
     */
    val actionSheetMessage: String = symptomsJson?.getStringByPath(ACTION_SHEET_MESSAGE) ?: ""

    /**
     * Parsed again on every access. A missing module or path passes null to parseJson.
     */
    val deleteEntryAlert
        get() = configManager.parseJson(symptomsJson?.getElementByPath(DELETE_ENTRY), EventDialog::class.java)

    val deletePhotoAlert
        get() = configManager.parseJson(symptomsJson?.getElementByPath(DELETE_PHOTO), EventDialog::class.java)

    val overwriteAlert
        get() = configManager.parseJson(symptomsJson?.getElementByPath(OVERWRITE), EventDialog::class.java)

    val black10Color
        get() = parseColorSafe(configManager.getColor(ColorSheet.BLACK_10))

    /** The chart legend of a symptom: its levels with their graph labels. */
    fun getLegendItems(observationId: String?): List<LegendItem> =
        getSymptomOptions(observationId).map { LegendItem(it.id, it.graphDisplay) }

    /**
     * The same string resource is returned whatever the id.
     */
    fun getLegendTitleRes(observationId: String?): Int = R.string.logbook_legend_symptom_title
}
