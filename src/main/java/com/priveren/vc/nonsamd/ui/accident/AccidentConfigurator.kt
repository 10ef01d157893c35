/*
 * Supplies the accident screens with configuration. Most methods look up a text by section name
 * and key. Alerts, the daily limit and the other-time entries are parsed from the "accident"
 * module with ConfigManager.parseJson. The observation helpers take the stored symptom record,
 * match it on observation id and resolve its selected values against the scale levels, and the
 * legend is built from those levels. The only state kept is the module, the close icon and the
 * value returned by getLocale.
 */
package com.priveren.vc.nonsamd.ui.accident

import chartinfo.LegendItem
import com.priveren.lillytogether.R
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getIntegerByPath
import com.priveren.vc.common.extensions.replaceDate
import com.priveren.vc.common.manager.ConfigManager
import model.AccidentEntry
import app.events2.EventDialog
import app.events2.SymptomLevelData
import symptoms.ItemState
import app.reporting.getSymptomRecordOrNull

class AccidentConfigurator constructor(
    private val configManager: ConfigManager
) {
    /**
     * Read once at construction; getLocale returns this stored value instead of asking
     * ConfigManager again.
     */
    private val locale = configManager.getDateOfBirthInitialDate()
    /**
     * Loaded on first use without synchronization, so it should be read from one thread only. If
     * getModule gives null, getMaxAccidentsPerDay returns null and the alert and other-time
     * readers pass null on to parseJson.
     */
    private val accidentModule by lazy(LazyThreadSafetyMode.NONE) { configManager.getModule("accident") }
    /**
     * Falls back to an empty string when the global icon is absent, so getNavCloseIcon never
     * returns null.
     */
    private val navCloseIcon = configManager.getIcon("icon.navClose", "global") ?: ""

    fun getDateOfAccidentTitle() =
        configManager.getText("textField", "dateOfAccident.text.title")

    fun getDateOfAccidentPlaceholder() =
        configManager.getText("textField", "dateOfAccident.text.placeholder")

    fun getMaxAccidentsPerDay(): Int? {
        return accidentModule?.getIntegerByPath("noOfAccidentsAllowedPerDay")
    }

    fun getChangeEntrySubtitle() =
        configManager.getText("accident", "component.changeEntry.text.lblSubtitle")

    fun getSuccessChangeEntryTitle() =
        configManager.getText(
            "accident",
            "component.success.text.lblChangeEntryTitle"
        )

    fun getChangeEntryTitle() =
        configManager.getText("accident", "component.changeEntry.text.lblTitle")

    fun getInformationBody() =
        configManager.getText("accident", "component.information.text.lblBody")

    fun getInformationTitle() =
        configManager.getText("accident", "component.information.text.lblTitle")


    /**
     * Resolves the levels chosen in the stored symptom record for this observation. The record
     * list holds at most one item, which is kept only if its observationId equals the argument; a
     * null argument matches only a null id. Each selected value is looked up by id among its
     * scale's levels, unmatched values are dropped, and order follows selectedValues. For example,
     * selectedValues ["a","b"] with a level only for "b" returns just that level.
     */
    fun getAccidentsForObservation(observationId: String?): MutableList<SymptomLevelData> {
        val scaleLevels = mutableListOf<SymptomLevelData>()

        val symptomRecord = mutableListOf<ItemState>()
        configManager.getSymptomRecordOrNull()?.let {
            symptomRecord.add(it)
        }

        val scale =
            symptomRecord.filter { it.observationId == observationId }.getOrNull(0)

        // Without a matching record, scale is null, so the loop below never runs and the result is
        // empty.
        val selectedScale = configManager.getScaleLevels(scale?.scaleId ?: "")
        scale?.selectedValues?.forEach { selected ->
            selectedScale.find {
                selected == it.id
            }?.let {
                scaleLevels.add(it)
            }
        }
        return scaleLevels
    }

    fun getLimitAlert(): EventDialog? {
        val limitAlert =
            accidentModule?.getElementByPath<JsonObject>("alert.limit")
        return configManager.parseJson(limitAlert, EventDialog::class.java)
    }

    fun getLogEntrySubtitle() =
        configManager.getText("accident", "component.logEntry.text.lblSubtitle")

    fun getLogEntryTitle() =
        configManager.getText("accident", "component.logEntry.text.lblTitle")

    /**
     * Returns the matching record's count, or null when the single stored record is absent or
     * belongs to another observation.
     */
    fun getObservationCount(observationId: String?): Int? {
        val symptomRecord = mutableListOf<ItemState>()
        configManager.getSymptomRecordOrNull()?.let {
            symptomRecord.add(it)
        }

        val observedScaleList =
            symptomRecord.filter { it.observationId == observationId }
        val scaleId =
            observedScaleList.getOrNull(0)
        return scaleId?.count
    }


    fun getSuccessBody() =
        configManager.getText("accident", "component.success.text.body")

    fun getSaveEntryTitle() =
        configManager.getText(
            "accident",
            "component.success.text.lblSaveEntryTitle"
        )

    /**
     * Reparses the list on every call and returns the value of the first entry whose accidentId
     * equals the argument, or null if there is none.
     */
    fun getOtherTimeValue(accidentTimeId: String?): String? {
        return getOtherTimes()
            ?.firstOrNull { accidentTimeId == it.accidentId }?.value
    }

    fun getOtherTimes(): List<AccidentEntry>? {
        val lostDaysList =
            accidentModule?.getElementByPath<JsonElement>("other.time")
        return configManager.parseJson(lostDaysList, Array<AccidentEntry>::class.java)?.toList()
    }


    fun getChangeEntryButton() =
        configManager.getText(
            "accident",
            "component.changeEntry.text.btnChangeEntry"
        )

    fun getDeleteEntryButton() =
        configManager.getText(
            "accident",
            "component.changeEntry.text.btnDeleteEntry"
        )


    fun getSuccessDoneButton() =
        configManager.getText("accident", "component.success.text.btnDone")

    fun getDateFormat() =
        configManager.getText("textField", "dateOfAccident.text.dateFormat")

    fun getLogEntryContinueButton() =
        configManager.getText("accident", "component.logEntry.text.btnContinue")

    /**
     * Substitutes the given date into the dialog description; apply runs only on a non-null parse
     * result, so a missing alert yields null.
     */
    fun getDeleteEntryAlert(date: String): EventDialog? {
        val deleteEntryAlert =
            accidentModule?.getElementByPath<JsonObject>("alert.deleteEntry")
        return configManager.parseJson(deleteEntryAlert, EventDialog::class.java)?.apply {
            val message =
                description
            val replacedDate = message.replaceDate(date)
            this.description = replacedDate
        }
    }

    fun getEditEntryAlert(): EventDialog? {
        val editEntryAlert =
            accidentModule?.getElementByPath<JsonObject>("alert.editEntry")
        return configManager.parseJson(editEntryAlert, EventDialog::class.java)
    }

    fun getNavCloseIcon() = navCloseIcon

    fun getLocale() = locale

    /** The chart legend of the accident observation: its levels with their graph labels. */
    fun getLegendItems(observationId: String?): List<LegendItem> =
        getAccidentsForObservation(observationId).map { LegendItem(it.id, it.graphDisplay) }

    fun getLegendTitleRes(observationId: String?): Int = R.string.logbook_legend_accident_title
}
