/*
 * Supplies texts, icons, info items, scale levels and an edit alert for the symptom baseline
 * screens, all read from configuration modules through ConfigManager. The {baselineLimit} and
 * {baselineInterval} placeholders in account-module texts are filled with the selected program's
 * validity limit and interval. findMatchingLevel links a stored SymptomRecord to its scale: it
 * finds the record's symptom config among the filtered symptoms, takes its scale id, loads that
 * scale's levels from the shared module, and picks the first level that matches. Icons are read
 * once, at construction; other lookups query the configuration on every call.
 */
package com.priveren.vc.nonsamd.ui.symptombaseline

import app.events2.EventDialog
import app.events2.SymptomLevelData
import app.reporting.getFilteredSymptoms
import com.google.common.reflect.TypeToken
import com.google.gson.JsonElement
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getIntegerByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.replaceIgnoreCase
import com.priveren.vc.common.extensions.toFloat
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator
import kotlin.LazyThreadSafetyMode
import model.BaselineInfo as BaselineInformationItem
import symptoms.ItemState

class SymptomBaselineConfigurator(
    private val configManager: ConfigManager,
    private val symptomConfigurator: MySymptomConfigurator
) {

    /**
     * The lazy value is unsynchronised, so it is meant to be read from one thread. It is fetched
     * on first use and reused by getBaselineInformationItems, while getEditBaselineAlert fetches
     * the module again.
     */
    private val accountModule by lazy(LazyThreadSafetyMode.NONE) { configManager.getModule(ACCOUNT_MODULE) }
    /**
     * Read eagerly when the configurator is built; a missing icon becomes an empty string.
     */
    val navBackIcon: String = configManager.getIcon(NAV_BACK_ICON_PATH, GLOBAL_MODULE) ?: ""
    val infoIcon: String = configManager.getIcon(INFO_ICON_PATH, GLOBAL_MODULE) ?: ""
    /**
     * The key is the location prefix plus the label name, which gives
     * "component.treatment.component.symptomBaseline.text.lblTitle".
     */
    fun getTitle(): String = configManager.getText(ACCOUNT_MODULE, SYMPTOMS_BASELINE_TEXT_LOCATION + TITLE)
    fun getDescription(): String = configManager.getText(ACCOUNT_MODULE, SYMPTOMS_BASELINE_TEXT_LOCATION + DESCRIPTION)
    fun getInfoCardTitle(): String = configManager.getText(
        ACCOUNT_MODULE,
        SYMPTOMS_BASELINE_INFO_CARD_TEXT_LOCATION + TITLE
    )

    /**
     * Fills both placeholders, so with a limit of 7 and an interval of "days", "{baselineLimit}
     * {baselineInterval}" would read "7 days".
     */
    fun getInfoCardDescription(): String {
        return configManager.getText(ACCOUNT_MODULE, SYMPTOMS_BASELINE_TEXT_LOCATION + INFO_CARD_DESCRIPTION)
            .replaceIgnoreCase(BASELINE_LIMIT, getBaselineValidityLimit().toString())
            .replaceIgnoreCase(BASELINE_INTERVAL, getBaselineValidityInterval())
    }

    fun getConfirmButtonText(): String = configManager.getText(ACCOUNT_MODULE, BUTTON_CONFIRM)
    fun getContinueButtonText(): String = configManager.getText(ACCOUNT_MODULE, BUTTON_CONTINUE)

    /**
     * Falls back to 0 when no program module is selected or the path is absent, so the placeholder
     * would then show "0".
     */
    fun getBaselineValidityLimit(): Int {
        val productConfigData = configManager.selectedProgramModule()
        return productConfigData?.getIntegerByPath(BASELINE_VALIDITY_LIMIT_PATH) ?: 0
    }

    /**
     * Falls back to an empty string, which leaves nothing where the interval placeholder was.
     */
    fun getBaselineValidityInterval(): String {
        val productConfigData = configManager.selectedProgramModule()
        return productConfigData?.getStringByPath(BASELINE_VALIDITY_INTERVAL_PATH) ?: ""
    }

    /**
     * Fills both placeholders in each item's title and subtitle, leaving null fields null. The
     * limit and interval are read from the configuration again for each field, so each item costs
     * four lookups.
     */
    fun getBaselineInformationItems(): ArrayList<BaselineInformationItem> {
        val infoItemsElement = accountModule?.getElementByPath<JsonElement>(BASELINE_INFO_ITEM_PATH)
        val type = BaselineInformationListType().type
        val list = configManager.parseJsonType<ArrayList<BaselineInformationItem>>(infoItemsElement, type)
        list?.forEach { item ->
            item.title = item.title?.replaceIgnoreCase(
                BASELINE_LIMIT,
                getBaselineValidityLimit().toString()
            )?.replaceIgnoreCase(BASELINE_INTERVAL, getBaselineValidityInterval())
            item.subtitle = item.subtitle?.replaceIgnoreCase(
                BASELINE_LIMIT,
                getBaselineValidityLimit().toString()
            )?.replaceIgnoreCase(BASELINE_INTERVAL, getBaselineValidityInterval())
        }
        // An element that is missing or does not parse gives an empty list, never null.
        return list ?: ArrayList()
    }

    /**
     * The path is the scale prefix plus the scale type, so "pain" reads "component.scale.pain".
     */
    fun getSymptomLevelsForScale(scaleType: String): List<SymptomLevelData> {
        val config = configManager.getModule(CONTENT_SHARED)
        val scaleElement = config?.getElementByPath<JsonElement>("$COMPONENT_SCALE.$scaleType")
        val type = SymptomLevelListType().type
        return configManager.parseJsonType<List<SymptomLevelData>>(scaleElement, type) ?: emptyList()
    }

    fun getDoneButtonText(): String {
        return configManager.getText(ACCOUNT_MODULE, BUTTON_DONE_TEXT)
    }

    fun getSaveEntryTitle(): String {
        return configManager.getText(ACCOUNT_MODULE, SAVE_ENTRY_SUCCESS_TITLE)
    }

    fun getSaveEntryBody(): String {
        return configManager.getText(ACCOUNT_MODULE, SAVE_ENTRY_SUCCESS_BODY)
    }

    fun getEditBaselineAlert(): EventDialog? {
        val module = configManager.getModule(ACCOUNT_MODULE)
        val alertElement = module?.getElementByPath<JsonElement>(EDIT_BASELINE_ALERT_PATH)
        // The nullable parse result is passed straight through, so callers must handle a missing
        // alert.
        return configManager.parseJson(alertElement, EventDialog::class.java)
    }

    // A level matches by its value text or, failing that, by the recorded numeric quantity.
    fun findMatchingLevel(symptomRecord: SymptomRecord): SymptomLevelData? {
        val selectedSymptomConfigId = symptomRecord.symptomConfigId
        // Finds the record's symptom config among the filtered symptoms to learn which scale it
        // uses.
        val scaleType = getSymptomConfigList()?.firstOrNull { it.id == selectedSymptomConfigId }
            ?.scaleId
        // When the config is not among the filtered symptoms or has no scale id, an empty scale
        // type is used for the lookup.
        val levels = getSymptomLevelsForScale(scaleType ?: "")
        // Levels are tested in order and the first match wins. A record whose level text differs
        // still matches when its quantity converts to the same float as a level's value, for
        // example 3.0 against 3.
        return levels.firstOrNull { level ->
            level.value.toString() == symptomRecord.symptomLevelValue ||
                symptomRecord.symptomValueQuantity?.toFloat() == level.value.toFloat()
        }
    }

    fun getSummaryTitle(): String = configManager.getText(ACCOUNT_MODULE, SUMMARY_TITLE)

    /**
     * Delegates to the reporting module's getFilteredSymptoms extension, so only symptoms it keeps
     * can be matched.
     */
    fun getSymptomConfigList(): List<ItemState>? {
        return configManager.getFilteredSymptoms()
    }

    fun getSymptomName(symptomConfigId: String): String {
        // Gives an empty string when the symptom configurator has no text for the id.
        return symptomConfigurator.findSymptomText(symptomConfigId) ?: ""
    }

    /**
     * Keys are dot-separated paths inside a named module; some text keys are built by joining a
     * location prefix to a label name.
     */
    companion object {
        private const val ACCOUNT_MODULE = "account"
        private const val GLOBAL_MODULE = "global"
        private const val CONTENT_SHARED = "shared"
        private const val SYMPTOMS_BASELINE_TEXT_LOCATION =
            "component.treatment.component.symptomBaseline.text."
        private const val SYMPTOMS_BASELINE_INFO_CARD_TEXT_LOCATION =
            "component.treatment.component.symptomBaselineInfoCard.text."
        private const val TITLE = "lblTitle"
        private const val DESCRIPTION = "lblDescription"
        /**
         * Placeholder tokens that the getters replace in configured texts.
         */
        private const val BASELINE_LIMIT = "{baselineLimit}"
        private const val BASELINE_INTERVAL = "{baselineInterval}"
        private const val INFO_CARD_DESCRIPTION = "lblInfoCardDescription"
        private const val BUTTON_DONE_TEXT = "component.treatment.component.success.text.btnDone"
        private const val BUTTON_CONFIRM =
            "component.treatment.component.symptomBaseline.text.btnConfirmText"
        private const val BUTTON_CONTINUE =
            "component.treatment.component.symptomBaseline.text.btnContinueText"
        private const val COMPONENT_SCALE = "component.scale"
        private const val BASELINE_VALIDITY_LIMIT_PATH =
            "treatment.component.symptomBaselineValidity.limit"
        private const val BASELINE_VALIDITY_INTERVAL_PATH =
            "treatment.component.symptomBaselineValidity.interval"
        private const val BASELINE_INFO_ITEM_PATH =
            "component.treatment.component.symptomBaselineInfoCard.other.infoCardQA"
        private const val NAV_BACK_ICON_PATH = "icon.navBack"
        private const val INFO_ICON_PATH = "icon.info"
        private const val EDIT_BASELINE_ALERT_PATH =
            "component.treatment.component.symptomBaseline.alert.editBaseline"
        private const val SUMMARY_TITLE = "component.treatment.component.summary.text.lblTitle"
        private const val SAVE_ENTRY_SUCCESS_TITLE =
            "component.treatment.component.success.text.lblSaveEntryTitle"
        private const val SAVE_ENTRY_SUCCESS_BODY =
            "component.treatment.component.success.text.lblSaveEntryBody"
    }

    /**
     * These subclasses keep the full generic list types at runtime so parseJsonType can build
     * typed lists; getSymptomLevelsForScale and getBaselineInformationItems each use one.
     */
    private class SymptomLevelListType : com.google.gson.reflect.TypeToken<List<SymptomLevelData>>()
    private class BaselineInformationListType : TypeToken<ArrayList<BaselineInformationItem>>()
}
