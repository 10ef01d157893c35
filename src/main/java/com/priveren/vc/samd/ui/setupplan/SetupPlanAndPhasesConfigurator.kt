/*
 * Reads text and dialog definitions for the medication plan setup screens out of modules held by
 * ConfigManager. Most getters follow a dotted path into the medicationPlanSetup module and fall
 * back to an empty string, null or an empty list when the module or entry is missing. Object and
 * array entries go to ConfigManager's parsers, while the success content comes from the account
 * module and is mapped by Gson directly. The only state held is the three module references, one
 * of them resolved lazily, so the getters can be called in any order.
 */
package com.priveren.vc.samd.ui.setupplan

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.replaceProgramAndGenericName
import com.priveren.vc.common.manager.ConfigManager
import state.InfusionScheduleState
import model.CheckBoxModel
import model.PhaseTypeModel
import app.events2.DateConstraint
import app.events2.EventDialog

class SetupPlanAndPhasesConfigurator(internal val configManager: ConfigManager) {
    /**
     * Resolved once at construction; if it is null, every getter that reads it returns its
     * fallback.
     */
    private val medicationPlanSetup = configManager.getModule("medicationPlanSetup")
    private val accountConfig = configManager.getModule("account")
    /**
     * Looked up only on first access, so building the configurator does not read this module; only
     * getHourMinuteFormat uses it.
     */
    private val configurations by lazyNoSync { configManager.getModule("configurations") }

    fun getPlanPhaseSelectionTitle(): String {
        return medicationPlanSetup?.getStringByPath("planPhaseSelection.text.title") ?: ""
    }

    fun getPlanPhaseSelectionBody(): String {
        return medicationPlanSetup?.getStringByPath("planPhaseSelection.text.body") ?: ""
    }

    fun getAddAnotherInfusionTitle(): String {
        return medicationPlanSetup?.getStringByPath("addAnotherInfusion.text.title") ?: ""
    }

    /**
     * The program and generic name substitution runs only when the text exists; a missing entry
     * still yields an empty string.
     */
    fun getAddAnotherInfusionBody(): String {
        return medicationPlanSetup?.getStringByPath("addAnotherInfusion.text.body")
            ?.replaceProgramAndGenericName(configManager.getProgramAndGenericName()) ?: ""
    }

    fun getAddNewInfusionButton(): String {
        return medicationPlanSetup?.getStringByPath("addAnotherInfusion.text.btnAddNew") ?: ""
    }

    fun getNoDatesToAddText(): String {
        return medicationPlanSetup?.getStringByPath("addAnotherInfusion.text.btnNoDatesToAdd") ?: ""
    }

    fun getInfusionDateTitle(): String {
        return medicationPlanSetup?.getStringByPath("infusionDate.text.title") ?: ""
    }

    fun getInfusionDateBody(): String {
        return medicationPlanSetup?.getStringByPath("infusionDate.text.body") ?: ""
    }

    fun getInfusionPlanLaterTitle(): String {
        return medicationPlanSetup?.getStringByPath("infusionPlanLater.text.title") ?: ""
    }

    fun getInfusionPlanLaterBody(): String {
        return medicationPlanSetup?.getStringByPath("infusionPlanLater.text.body") ?: ""
    }

    fun getInfusionAddInfusionLaterButton(): String {
        return medicationPlanSetup?.getStringByPath("infusionPlanLater.text.btnAddInfusionLater") ?: ""
    }

    fun getInfusionDateLabel(): String {
        return medicationPlanSetup?.getStringByPath("infusionDate.text.dateLabel") ?: ""
    }

    fun getInfusionDatePlaceholder(): String {
        return medicationPlanSetup?.getStringByPath("infusionDate.text.placeholder") ?: ""
    }

    fun getInfusionDateFormat(): String {
        return medicationPlanSetup?.getStringByPath("infusionDate.text.dateFormat") ?: ""
    }

    fun getInfusionDateContinueButton(): String {
        return medicationPlanSetup?.getStringByPath("infusionDate.text.btnContinue") ?: ""
    }

    fun getInfusionDateNotSureButton(): String {
        return medicationPlanSetup?.getStringByPath("infusionDate.text.btnNotSure") ?: ""
    }

    fun getInfusionSetupReminderTitle(): String {
        return medicationPlanSetup?.getStringByPath("infusionSetupReminder.text.title") ?: ""
    }

    fun getInfusionSetupReminderBody(): String {
        return medicationPlanSetup?.getStringByPath("infusionSetupReminder.text.body") ?: ""
    }

    fun getInfusionSetupReminderTimeLabel(): String {
        return medicationPlanSetup?.getStringByPath("infusionSetupReminder.text.timeLabel") ?: ""
    }

    fun getInfusionSetupReminderSkipButton(): String {
        return medicationPlanSetup?.getStringByPath("infusionSetupReminder.text.btnSkip") ?: ""
    }

    /**
     * Unlike the other text getters, this one falls back to the pattern h:mm a rather than an
     * empty string when the entry or module is missing.
     */
    fun getHourMinuteFormat(): String {
        return configurations?.getStringByPath("component.dateFormat.hourMinuteFormat") ?: "h:mm a"
    }

    /**
     * The element at the path is cast to JsonObject, and a missing entry passes null on to
     * parseJson, whose result is returned as is.
     */
    fun getInfusionDateSetupConstraint(): DateConstraint? {
        val future = medicationPlanSetup?.getElementByPath("infusionDate.dateSelectionConstraint.future") as JsonObject?
        return configManager.parseJson(future, DateConstraint::class.java)
    }

    fun getInfusionLoggedAlert(): EventDialog? {
        val alert = medicationPlanSetup?.getElementByPath("infusionDate.alert.infusionLogged") as JsonObject?
        return configManager.parseJson(alert, EventDialog::class.java)
    }

    fun getSetupExitAlert(): EventDialog? {
        val alert = medicationPlanSetup?.getElementByPath("alert.setupExit") as JsonObject?
        return configManager.parseJson(alert, EventDialog::class.java)
    }

    fun getDateDifferenceAlert(): EventDialog? {
        val alert = medicationPlanSetup?.getElementByPath("infusionDate.alert.dateDifference") as JsonObject?
        return configManager.parseJson(alert, EventDialog::class.java)
    }

    /**
     * Reads from the selected program's module instead of medicationPlanSetup, so the path carries
     * the medicationPlanSetup prefix and the alert can differ per program.
     */
    fun getDoseDateDifferenceAlert(): EventDialog? {
        val alert = configManager.selectedProgramModule()?.getElementByPath("medicationPlanSetup.doseDate.alert.dateDifference") as JsonObject?
        return configManager.parseJson(alert, EventDialog::class.java)
    }

    fun getPlanPhaseSelectionItems(): List<PhaseTypeModel> {
        val jsonArray = medicationPlanSetup?.getElementByPath("planPhaseSelection.other.planPhaseSelectionItems") as JsonArray?
        val type = object : TypeToken<List<PhaseTypeModel>>() {}.type
        // A null parse result becomes an empty list, so callers can iterate without null checks.
        return configManager.parseJsonType(jsonArray, type) ?: emptyList()
    }

    fun getCheckBoxItems(): List<CheckBoxModel> {
        val checkBoxArray = medicationPlanSetup?.getElementByPath("infusionSetupReminder.checkBoxItems") as JsonArray?
        val type = object : TypeToken<List<CheckBoxModel>>() {}.type
        return configManager.parseJsonType(checkBoxArray, type) ?: emptyList()
    }

    /**
     * The lookup path is built from both arguments: for example, selectedPhase loading and
     * successType first give component.medication.component.loading.component.success.first.text
     * in the account module.
     */
    fun getSuccessContent(successType: String, selectedPhase: String): InfusionScheduleState {
        // Any exception, such as the element not being a JsonObject or Gson failing to map it, is
        // caught and replaced by a default InfusionScheduleState.
        return try {
            val successItem = (accountConfig?.getElementByPath("component.medication.component.$selectedPhase.component.success.$successType.text") as JsonObject?)
            Gson().fromJson(successItem, InfusionScheduleState::class.java)
        } catch (exception: Exception) {
            InfusionScheduleState()
        }
    }
}
