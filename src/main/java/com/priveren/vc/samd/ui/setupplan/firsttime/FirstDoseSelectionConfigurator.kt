/*
 * Reads medication plan set-up texts, date ranges and a dose alert from the configuration manager.
 * Each text getter walks into the selected program module under "medicationPlanSetup", takes a
 * sub-object and returns its string, or an empty string when any step is missing. The range and
 * alert getters pass the found JSON object to ConfigManager's parse methods. Each getter re-reads
 * the selected module on every call, so results follow the current program; the date-of-birth
 * fields are read once, at construction.
 */
package com.priveren.vc.samd.ui.setupplan.firsttime

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager
import app.events2.DateRangeSetup
import app.events2.EventDialog

class FirstDoseSelectionConfigurator(
    private val configManager: ConfigManager
) {

    /**
     * Although lazy, it is first read by dateFormat during construction, so the "textField" module
     * is fetched when the object is built.
     */
    private val textModule: JsonObject? by lazyNoSync { configManager.getModule("textField") }
    internal val dateOfBirthInitialDate: String = configManager.getDateOfBirthInitialDate()
    internal val dateFormat = textModule?.getStringByPath("dateOfBirth.text.dateFormat") ?: ""
    internal val placeholder = textModule?.getStringByPath("dateOfBirth.text.placeholder") ?: ""

    fun doseDateText() =
        configManager.selectedProgramModule()?.getElementByPath<JsonElement>("medicationPlanSetup.doseDate")
            ?.getStringByPath("text.dateOfDose") ?: ""

    /**
     * The TypeToken carries the target type to parseJsonType; the element under "future" must be a
     * JSON object or null, since any other element kind makes the cast throw.
     */
    fun existingUserRange(): DateRangeSetup? = configManager.parseJsonType(
        configManager.selectedProgramModule()
            ?.getElementByPath<JsonElement>("medicationPlanSetup.existingUserSetup")?.getElementByPath("future") as JsonObject?,
        object : TypeToken<DateRangeSetup?>() {}.type
    ) as DateRangeSetup?

    fun doseAlert(): EventDialog? = configManager.parseJson(
        configManager.selectedProgramModule()
            ?.getElementByPath<JsonElement>("medicationPlanSetup.doseDate")
            ?.getElementByPath("alert.dateDifference") as JsonObject?,
        EventDialog::class.java
    )

    /**
     * Same as existingUserRange, but reads the "future" object under "newUserSetup".
     */
    fun newUserRange(): DateRangeSetup? = configManager.parseJsonType(
        configManager.selectedProgramModule()?.getElementByPath<JsonElement>("medicationPlanSetup.newUserSetup")
            ?.getElementByPath("future") as JsonObject?,
        object : TypeToken<DateRangeSetup?>() {}.type
    ) as DateRangeSetup?

    fun planDoseBody() =
        configManager.selectedProgramModule()?.getElementByPath<JsonElement>("medicationPlanSetup.doseDate")
            ?.getStringByPath("text.planDoseBody") ?: ""

    /**
     * Like doseDateText, this and the getters below read keys under "text" in the "doseDate"
     * object, each with an empty-string fallback.
     */
    fun planDoseTitle() =
        configManager.selectedProgramModule()?.getElementByPath<JsonElement>("medicationPlanSetup.doseDate")
            ?.getStringByPath("text.planDoseTitle") ?: ""

    fun btnContinue() =
        configManager.selectedProgramModule()?.getElementByPath<JsonElement>("medicationPlanSetup.doseDate")
            ?.getStringByPath("text.btnContinue") ?: ""

    fun btnNotSure() =
        configManager.selectedProgramModule()?.getElementByPath<JsonElement>("medicationPlanSetup.doseDate")
            ?.getStringByPath("text.btnNotSure") ?: ""

    /**
     * Returns the raw "pastLimit" string; nothing here parses or checks it.
     */
    fun pastLimitExisting() =
        configManager.selectedProgramModule()?.getElementByPath<JsonElement>("medicationPlanSetup.existingUserSetup")
            ?.getStringByPath("pastLimit") ?: ""

    fun pastLimitNew() =
        configManager.selectedProgramModule()?.getElementByPath<JsonElement>("medicationPlanSetup.newUserSetup")
            ?.getStringByPath("pastLimit") ?: ""

    fun takenDoseBody() =
        configManager.selectedProgramModule()?.getElementByPath<JsonElement>("medicationPlanSetup.doseDate")
            ?.getStringByPath("text.takenDoseBody") ?: ""

    fun takenDoseTitle() =
        configManager.selectedProgramModule()?.getElementByPath<JsonElement>("medicationPlanSetup.doseDate")
            ?.getStringByPath("text.takenDoseTitle") ?: ""

    companion object
}
