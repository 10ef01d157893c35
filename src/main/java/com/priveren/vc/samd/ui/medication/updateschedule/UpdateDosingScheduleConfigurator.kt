/*
 * Reads the update-dosing-schedule screen's labels, error and warning texts, date limits, product
 * config and alert dialogs from app configuration through ConfigManager. Most values sit under
 * paths in the "account" module, reached through accountLazy. Two alerts come from other modules.
 * Every property except dateFormat walks its path again on each access. String properties return
 * an empty string when the module or path is missing.
 */
package com.priveren.vc.samd.ui.medication.updateschedule

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getIntegerByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.repository.entity.ProductConfig
import app.events2.DateConstraint
import app.events2.EventDialog

class UpdateDosingScheduleConfigurator(
    private val configManager: ConfigManager
) {

    private val accountLazy = lazyNoSync { configManager.getModule("account") }
    private val account get() = accountLazy.value

    val dateConstraint: DateConstraint
        get() {
            // The constraint object holds futureLimit as a nested object with period and unit.
            // When either is missing, toString on null passes the text "null" to DateConstraint.
            // An element that is present but not a JSON object makes the as-cast throw.
            val futureLimit = (account
                ?.getElementByPath("component.medication.component.updateSchedule.textField.dateSelectionConstraint") as JsonObject?)
                ?.getElementByPath("futureLimit") as JsonObject?

            return DateConstraint(
                futureLimit?.getIntegerByPath("period").toString(),
                futureLimit?.getStringByPath("unit").toString()
            )
        }

    val nextDoseBeforeStartError: String
        get() = account?.getStringByPath("component.medication.component.updateSchedule.textField.error.text.lblNextDoseDateLessThanStartDate").orEmpty()

    /**
     * The dialog is parsed from the alert's JSON object, so the same cast rule applies: a
     * non-object element throws rather than yielding null.
     */
    val updatedAlert: EventDialog?
        get() = configManager.parseJson(
            account?.getElementByPath("component.medication.component.infusionSchedule.component.alert.editDateReminder") as JsonObject?,
            EventDialog::class.java
        )

    val countryCode: String
        get() = configManager.getFullMonthDayYearFormat()

    /**
     * Read once when the configurator is built, unlike countryCode and the other getters, which
     * call ConfigManager on each access.
     */
    val dateFormat: String = configManager.getDateOfBirthInitialDate()

    /**
     * Comes from the "medicationPlanSetup" module rather than "account", and is cast to JsonElement
     * instead of JsonObject.
     */
    val infusionLoggedAlert: EventDialog?
        get() = configManager.parseJson(
            configManager.getModule("medicationPlanSetup")?.getElementByPath("infusionDate.alert.infusionLogged") as JsonElement?,
            EventDialog::class.java
        )

    /**
     * Looked up under the selected program's module, not "account", so it depends on which program
     * is currently selected.
     */
    val dateDifferenceAlert: EventDialog?
        get() = configManager.parseJson(
            configManager.selectedProgramModule()?.getElementByPath("medicationPlanSetup.doseDate.alert.dateDifference") as JsonElement?,
            EventDialog::class.java
        )

    val invalidNextDoseDateError: String
        get() = account?.getStringByPath("component.medication.component.updateSchedule.textField.error.text.lblInvalidNextDoseDate").orEmpty()

    val nextDoseDateAfterLoggedError: String
        get() = account?.getStringByPath("component.medication.component.updateSchedule.textField.error.text.lblInjectionLoggedNextDoseDate").orEmpty()

    val nextDoseDateLabel: String
        get() = account?.getStringByPath("component.medication.component.updateSchedule.text.lblNextDoseDate").orEmpty()

    val nextDoseDateUpdatedWarning: String
        get() = account?.getStringByPath("component.medication.component.updateSchedule.textField.warning.text.lblNextDoseDateUpdated").orEmpty()

    /**
     * Falls back to 0 when the restrictionConstraint object or its period is missing.
     */
    val restrictionPeriod: Int
        get() = (account?.getElementByPath("component.medication.component.updateSchedule.textField.restrictionConstraint") as JsonObject?)
            ?.getIntegerByPath("period") ?: 0

    val localeTag: String
        get() = configManager.getEvveZaStartDate()

    val startDateLabel: String
        get() = account?.getStringByPath("component.medication.component.updateSchedule.text.lblStartDate").orEmpty()

    val startDateLoggedError: String
        get() = account?.getStringByPath("component.medication.component.updateSchedule.textField.restriction.text.lblStartDateDosageAlreadyLogged").orEmpty()

    val startDateUpdatedWarning: String
        get() = account?.getStringByPath("component.medication.component.updateSchedule.textField.warning.text.lblStartDateUpdated").orEmpty()

    /**
     * Returns the first program config whose id equals productId. With duplicate ids only the
     * first counts, and it returns null when no configs exist or none match.
     */
    fun findProductConfig(productId: String): ProductConfig? {
        return configManager.getProgramConfigs()?.firstOrNull { productId == it.id }
    }

    /**
     * pastLimit is read as plain text from the same constraint object whose futureLimit
     * dateConstraint reads as a nested period and unit.
     */
    val pastLimitMessage: String
        get() = (account?.getElementByPath("component.medication.component.updateSchedule.textField.dateSelectionConstraint") as JsonObject?)
            ?.getStringByPath("pastLimit").orEmpty()

    /**
     * Chooses between the injection and dosage title paths on each read, following
     * isInjectionFlow. For example, when hasMultiplePhases is true the lblInjectionTitle text is
     * returned.
     */
    val dosageTitle: String
        get() = if (isInjectionFlow) {
            account?.getStringByPath("component.medication.component.updateSchedule.text.lblInjectionTitle").orEmpty()
        } else {
            account?.getStringByPath("component.medication.component.updateSchedule.text.lblDosageTitle").orEmpty()
        }

    val isInjectionFlow: Boolean
        get() = configManager.hasMultiplePhases()

    companion object
}
