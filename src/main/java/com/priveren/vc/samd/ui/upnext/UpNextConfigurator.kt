package com.priveren.vc.samd.ui.upnext

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import model.ItemText
import model.MedicationCard

/**
 * Configuration class responsible for extracting configuration data from the app's configuration modules.
 * This class centralizes the configuration access logic for the up next dosing schedule.
 *
 * The configurator uses lazy initialization to cache some configuration elements
 * and provides methods to extract text values from various configuration modules (global,
 * medication plan, configurations).
 *
 * @param configManager The configuration data manager responsible for retrieving configuration data
 * @param preferenceManager The preference manager for accessing user preferences (like selected condition)
 */
class UpNextConfigurator(
    private val configManager: ConfigManager,
    private val preferenceManager: PreferenceManager
) {
    /**
     * Configuration elements. The configurations and global modules are computed once when first
     * accessed and then cached; the medication plan module is read at construction.
     */
    private val configurationsLazy = lazyNoSync { configManager.getModule("configurations") }
    /**
     * The global module is fetched on first use only, so callers that never ask for the weeks text
     * never read it.
     */
    private val globalModuleLazy = lazyNoSync { configManager.getModule("global") }
    /**
     * Unlike the two lazy modules, this one is read when the configurator is built, so a module
     * that appears later is not seen by this instance.
     */
    private val medicationPlanElement =
        configManager.getModule("medicationPlan")

    private fun getConfigurations() = configurationsLazy.value
    private fun getGlobalModule() = globalModuleLazy.value

    /**
     * Gets the text display for the "Next Event" button in the dosing schedule.
     *
     * @return The button text as a String, or null if not found in configuration
     */
    fun getNextEventButtonText(): String? {
        // A missing medication plan module gives null here rather than an empty string, so callers
        // must handle null.
        return medicationPlanElement?.getStringByPath(
            member = "component.upNext.text.btnNextEvent"
        )
    }

    /**
     * Gets the text display for the "Dosing Schedule" label.
     *
     * @return The dosing schedule text as a String, or null if not found in configuration
     */
    fun getDosingScheduleText(): String? {
        return medicationPlanElement?.getStringByPath(
            member = "component.upNext.text.lblDosingScheduleText"
        )
    }

    /**
     * Gets the full month day year date format.
     *
     * @return The full month day year format as a String, or empty string if not found in configuration
     */
    fun getFullMonthDayYearFormat(): String {
        // A missing module or path yields an empty string, which callers passing it to a date
        // formatter must expect.
        return getConfigurations()?.getStringByPath(
            member = "component.dateFormat.fullMonthDayYearFormat"
        )
            .orEmpty()
    }

    /**
     * Gets the infusion amount text from the configuration of the selected condition.
     *
     * @return The infusion amount text as a String, or empty string if not found in configuration
     */
    fun getInfusionAmount(): String {
        // The condition is read from preferences on every call, so a changed selection is picked
        // up without rebuilding the configurator.
        val selectedCondition = preferenceManager.getString("selected_condition")
        return configManager.getCondition(selectedCondition)?.getStringByPath(
            member = "infusion.text.infusionAmount"
        ).orEmpty()
    }

    /**
     * Gets the text display for the "Last Dosage" label.
     *
     * @return The last dosage text as a String, or null if not found in configuration
     */
    fun getLastDosageText(): String? {
        return medicationPlanElement?.getStringByPath(
            member = "component.upNext.text.lblLastDosageText"
        )
    }

    /**
     * A named subclass keeps the generic List<MedicationCard> type available at runtime for Gson,
     * which plain List::class would lose.
     */
    private class DosageListTypeToken :
        TypeToken<List<MedicationCard>>()

    /**
     * Finds a specific phase card in the configuration by its phase type.
     *
     * @param phaseType The type of phase to find
     * @return The matching MedicationCard if found, null otherwise
     */
    fun findPhaseCard(
        phaseType: String
    ): MedicationCard? {
        /**
         * Null when the array path is absent or parsing returns nothing; the result is not cached,
         * so each call parses again.
         */
        val phaseCards: List<MedicationCard>? =
            configManager.parseJsonType(
                medicationPlanElement?.getElementByPath<JsonArray>(
                    member = "component.upNext.component.medicationCard.phaseType"
                ),
                typeOfT = DosageListTypeToken().type
            )

        /**
         * Returns the first card whose phaseType matches; later duplicates are ignored.
         */
        return phaseCards?.find { it.phaseType == phaseType }
    }

    /**
     * Gets the text configuration for the milestone card in the dosing schedule.
     *
     * @return The milestone card text configuration as an ItemText, or null if not found in configuration
     */
    fun getMilestoneCardText(): ItemText? {
        val milestoneCardTextElement =
            medicationPlanElement?.getElementByPath<JsonObject>(
                "component.upNext.component.milestoneCard.text"
            )
        // The element may be null here, and the result is whatever parseJson returns for it.
        return configManager.parseJson(
            json = milestoneCardTextElement,
            clazz = ItemText::class.java
        )
    }

    /**
     * Gets the section header for the dosing schedule.
     * This is the main header text displayed at the top of the dosing schedule.
     *
     * @return The section header text as a String, or null if not found in configuration
     */
    fun getSectionHeader(): String? {
        return medicationPlanElement?.getStringByPath(
            member = "component.upNext.text.lblSectionHeader"
        )
    }

    /**
     * Gets the text representation for "weeks" used in date calculations.
     *
     * @return The weeks text as a String, or empty string if not found in configuration
     */
    fun getWeeksText(): String {
        // Empty string when the global module or the key is missing.
        return getGlobalModule()?.getStringByPath(member = "text.weeks").orEmpty()
    }

    companion object
}
