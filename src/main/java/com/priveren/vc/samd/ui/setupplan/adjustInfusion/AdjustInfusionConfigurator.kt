/*
 * Supplies infusion-schedule texts, switch-phase texts, date formats, alert dialogs and typed
 * setup data, all read from ConfigManager's JSON modules. The account and configurations modules
 * are fetched on first use and then reused. The medicationPlanSetup module is fetched once, when
 * the object is built. The first screen and the dose-date alert are looked up in the selected
 * program on every call. Text getters return an empty string when the lookup yields null, dialog
 * getters return null, and the typed getters fall back to a default FirstStage, an empty list or
 * an empty InfusionScheduleState.
 */
package com.priveren.vc.samd.ui.setupplan.adjustInfusion

import model.CheckBoxModel
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.replaceDate
import com.priveren.vc.common.extensions.replaceMedicationPhase
import com.priveren.vc.common.manager.ConfigManager
import app.events2.EventDialog
import state.InfusionScheduleState
import stage.FirstStage

class AdjustInfusionConfigurator(private val configManager: ConfigManager) {

  /**
   * Resolved on the first call to getAccountElement and held by the Lazy after that, so later
   * getters reuse the same object.
   */
  private val accountElement: Lazy<JsonObject?> = lazyNoSync { configManager.getModule("account") }

  /**
   * Read eagerly in the constructor, so if the module is absent at construction it stays null for
   * the life of this instance.
   */
  private val medicationPlanSetupElement: JsonObject? =
    configManager.getModule("medicationPlanSetup")

  private fun getAccountElement(): JsonObject? = accountElement.value

  private val configurationsElement: Lazy<JsonObject?> =
    lazyNoSync { configManager.getModule("configurations") }

  private fun getConfigurationsElement(): JsonObject? = configurationsElement.value

  /**
   * Picks the first program whose "id" string equals the selected program id; no match leaves
   * program null, and the result is then null.
   */
  private fun findFirstScreen(): JsonObject? {
    val program = configManager.getPrograms()?.find {
      it.getStringByPath("id") == configManager.getSelectedProgramId()
    }
    return try {
      // A non-object value at this path makes the cast throw, and the catch turns that into null.
      program?.getElementByPath("medicationPlanSetup.component.firstScreen") as JsonObject?
    } catch (E: Exception) {
      null
    }
  }

  /**
   * Like the other account text getters, this returns "" when the module, the path or the string
   * is missing.
   */
  fun getSwitchPhaseButtonText(): String {
    return getAccountElement()?.getStringByPath(
      "component.medication.component.switchPhaseCard.text.btnSwitchPhase",
    ) ?: ""
  }

  /**
   * replaceMedicationPhase inserts switchToPhase into the configured text; when the text is
   * missing it is never called and "" is returned.
   */
  fun getSwitchPhaseSubtitle(switchToPhase: String): String {
    return getAccountElement()?.getStringByPath(
      "component.medication.component.switchPhaseCard.text.lblSubtitle",
    )?.replaceMedicationPhase(switchToPhase) ?: ""
  }

  fun getSwitchPhaseTitle(switchToPhase: String): String {
    return getAccountElement()?.getStringByPath(
      "component.medication.component.switchPhaseCard.text.lblTitle",
    )?.replaceMedicationPhase(switchToPhase) ?: ""
  }

  /**
   * Comes from the configurations module rather than the account module, and is empty if no
   * pattern is configured.
   */
  fun getMonthDayYearFormat(): String {
    return getConfigurationsElement()?.getStringByPath(
      "component.dateFormat.monthDayYearFormat",
    ) ?: ""
  }

  fun getAddNewButtonText(): String {
    return getAccountElement()?.getStringByPath(
      "component.medication.component.infusionSchedule.text.btnAddNew",
    ) ?: ""
  }

  fun getInfusionScheduleTitle(): String {
    return getAccountElement()?.getStringByPath(
      "component.medication.component.infusionSchedule.text.lblTitle",
    ) ?: ""
  }

  fun getRowDateTitle(): String {
    return getAccountElement()?.getStringByPath(
      "component.medication.component.infusionSchedule.text.lblRowDateTitle",
    ) ?: ""
  }

  fun getRowTitle(): String {
    return getAccountElement()?.getStringByPath(
      "component.medication.component.infusionSchedule.text.lblRowTitle",
    ) ?: ""
  }

  fun getContinueButtonText(): String {
    return getAccountElement()?.getStringByPath(
      "component.medication.component.infusionSchedule.component.editDateReminder.text.btnContinue",
    ) ?: ""
  }

  /**
   * The cast assumes an object at the path. Only the parsed dialog's description gets eventDate
   * through replaceDate, and a null dialog skips that step.
   */
  fun getDeleteDateReminderAlert(eventDate: String): EventDialog? {
    val alert = getAccountElement()?.getElementByPath(
      "component.medication.component.infusionSchedule.component.alert.deleteDateReminder",
    ) as JsonObject?

    return configManager.parseJson(alert, EventDialog::class.java)
      ?.apply { description = description.replaceDate(eventDate) }
  }

  fun getDeleteEventButtonText(): String {
    return getAccountElement()?.getStringByPath(
      "component.medication.component.infusionSchedule.component.editDateReminder.text.btnDeleteEvent",
    ) ?: ""
  }

  fun getNoUpcomingInfusionText(): String {
    return getAccountElement()?.getStringByPath(
      "component.medication.component.infusionSchedule.text.lblNoUpcomingInfusion",
    ) ?: ""
  }

  /**
   * Returned exactly as configured, with no date or phase substitution, unlike the delete alert.
   */
  fun getEditDateReminderAlert(): EventDialog? {
    val alert = getAccountElement()?.getElementByPath(
      "component.medication.component.infusionSchedule.component.alert.editDateReminder",
    ) as JsonObject?
    return configManager.parseJson(alert, EventDialog::class.java)
  }

  /**
   * When there is no first screen or the parse gives null, a default FirstStage is returned
   * instead of null.
   */
  fun getFirstStage(): FirstStage {
    val firstStage = findFirstScreen()
    return configManager.parseJsonType(firstStage, FirstStageTypeToken().type) ?: FirstStage()
  }

  fun getHourMinuteFormat(): String {
    return getConfigurationsElement()?.getStringByPath(
      "component.dateFormat.hourMinuteFormat",
    ) ?: ""
  }

  /**
   * Read from the medicationPlanSetup module captured at construction, not from the selected
   * program.
   */
  fun getInfusionLoggedAlert(): EventDialog? {
    val alert = medicationPlanSetupElement?.getElementByPath(
      "infusionDate.alert.infusionLogged",
    ) as JsonObject?
    return configManager.parseJson(alert, EventDialog::class.java)
  }

  fun getDateDifferenceAlert(): EventDialog? {
    val alert = medicationPlanSetupElement?.getElementByPath(
      "infusionDate.alert.dateDifference",
    ) as JsonObject?
    return configManager.parseJson(alert, EventDialog::class.java)
  }

  fun getEditReminderSubtitle(): String {
    return getAccountElement()?.getStringByPath(
      "component.medication.component.infusionSchedule.component.editDateReminder.text.lblSubtitle",
    ) ?: ""
  }

  fun getEditReminderTitle(): String {
    return getAccountElement()?.getStringByPath(
      "component.medication.component.infusionSchedule.component.editDateReminder.text.lblTitle",
    ) ?: ""
  }

  /**
   * The cast assumes a JSON array at the path, and a null parse result becomes an empty list.
   */
  fun getCheckBoxItems(): List<CheckBoxModel> {
    val checkBoxes = medicationPlanSetupElement?.getElementByPath(
      "infusionSetupReminder.checkBoxItems",
    ) as JsonArray?

    return configManager.parseJsonType(checkBoxes, CheckBoxListTypeToken().type) ?: emptyList()
  }

  /**
   * Uses the textField module, which is fetched again on each call and not cached.
   */
  fun getInitialDateOfBirth(): String {
    return configManager.getModule("textField")?.getStringByPath(
      "dateOfBirth.other.initialDate",
    ) ?: ""
  }

  /**
   * Unlike the other infusion alerts, this one comes from the selected program's module, so it
   * follows the current program selection.
   */
  fun getDoseDateDifferenceAlert(): EventDialog? {
    val doseDateAlert = configManager.selectedProgramModule()?.getElementByPath(
      "medicationPlanSetup.doseDate.alert.dateDifference",
    ) as JsonObject?
    return configManager.parseJson(doseDateAlert, EventDialog::class.java)
  }

  fun getSwitchPhaseToInjectionAlert(switchToPhase: String, currentPhase: String): EventDialog? {
    val alert = getAccountElement()?.getElementByPath(
      "component.medication.component.switchPhaseCard.alert.switchPhaseToInjection",
    ) as JsonObject?
    return configManager.parseJson(alert, EventDialog::class.java)
      ?.apply {
        // The title gets the target phase while the description gets the current phase; a null
        // title stays null.
        title = title?.replaceMedicationPhase(switchToPhase)
        description = description.replaceMedicationPhase(currentPhase)
      }
  }

  fun getDateOfInfusionLabel(): String {
    return getAccountElement()?.getStringByPath(
      "component.medication.component.infusionSchedule.component.editDateReminder.textField.text.lblDateOfInfusion",
    ) ?: ""
  }

  fun getReminderTimeLabel(): String {
    return getAccountElement()?.getStringByPath(
      "component.medication.component.infusionSchedule.component.editDateReminder.textField.text.lblReminderTime",
    ) ?: ""
  }

  /**
   * successType becomes a path segment, so it must match a key under "success". Any exception,
   * including a failed cast, falls to the catch.
   */
  fun getSuccessMessage(successType: String): InfusionScheduleState {
    return try {
      val jsonObject = getAccountElement()?.getElementByPath(
        "component.medication.component.infusionSchedule.component.success.$successType.text",
      ) as JsonObject?
      Gson().fromJson(jsonObject, InfusionScheduleState::class.java)
    } catch (e: Exception) {
      // Missing or malformed config falls back to an empty state
      InfusionScheduleState()
    }
  }

  /**
   * Type tokens carry the full generic type to parseJsonType; without them, the CheckBoxModel
   * element type of the list would be lost to erasure.
   */
  private class FirstStageTypeToken : TypeToken<FirstStage>()

  private class CheckBoxListTypeToken : TypeToken<List<CheckBoxModel>>()

  companion object
}
