/*
 * Reads the edit-dose screen's labels, alerts and success data from configuration modules held by
 * ConfigManager, and turns epoch-millisecond values into display strings through it. Two modules
 * are fetched: textField lazily for date parsing, and evveZa at construction for most labels and
 * alerts. For two texts, each call instead searches the selected program's own evveZa. A missing
 * path yields an empty string, or whatever ConfigManager's parsers return for a null element.
 */
package com.priveren.vc.samd.ui.logdose.updateDose

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.DateUtils
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager
import app.events2.EventDialog
import editlog.EditLogSuccessData
import java.time.LocalDate

class UpdateDoseConfigurator(private val configManager: ConfigManager) {
    
    private val textModule: JsonObject? by lazyNoSync { configManager.getModule("textField") }
    /**
     * Computed at construction, so textModule is resolved then as well; an absent module or path
     * gives an empty format.
     */
    private val parsingDateFormat: String = textModule?.getStringByPath("dateOfBirth.other.parsingDateFormat").orEmpty()
    private var evveZa: JsonObject? = configManager.getModule("evveZa")
    /**
     * Captured once when the configurator is built, so a later change to the selected program is
     * not seen by the lookups below.
     */
    private val editedLogId: String? = configManager.getSelectedProgramId()

    fun getDateTimeLabel() = evveZa?.getStringByPath("editMedication.text.lblDateTime").orEmpty()

    /**
     * The date string and its format both come from textModule and are empty when missing; what an
     * empty or unparsable string yields is left to DateUtils, hence the nullable result.
     */
    fun getInitialDate(): LocalDate? {
        val dateString = textModule?.getStringByPath("dateOfBirth.other.initialDate").orEmpty()
        val epochMillis = DateUtils.parseEpochMillis(dateString, parsingDateFormat)
        return DateUtils.toLocalDate(epochMillis)
    }

    /**
     * The cast throws ClassCastException if the path holds a non-object element; a missing path
     * passes null to parseJson.
     */
    fun getDeleteEntryAlert() = configManager.parseJson(
        evveZa?.getElementByPath("editMedication.alert.deleteEntry") as JsonObject?,
        EventDialog::class.java
    )

    fun formatDate(selectedDate: Long): String = configManager.formatMonthDate(selectedDate)

    fun getEditSuccessData(): EditLogSuccessData? {
        val editSuccessData = evveZa?.getElementByPath("editMedication.successScreen.editMedicationSuccessScreen") as JsonObject?
        val type = object : TypeToken<EditLogSuccessData>() {}.type
        return configManager.parseJsonType(editSuccessData, type)
    }

    // Reads the text from the medication log of the selected program
    fun getSuccessMessage(): String {
        // Yields an empty string when no program is selected, no program has a matching "id", or
        // that program lacks the text; the lookup reads the program's own evveZa, not the
        // one cached in this class.
        return editedLogId?.let { programId ->
            val program = configManager.getPrograms()
                ?.find { it.getStringByPath("id") == programId }
            (program?.getElementByPath("evveZa") as JsonObject?)
                ?.getStringByPath("editMedication.successScreen.lblSuccessMessageChange")
        }.orEmpty()
    }

    fun getExitAlert(): EventDialog? =
        configManager.parseJson(
            evveZa?.getElementByPath("editMedication.alert.exitEditMedication") as JsonObject?,
            EventDialog::class.java
        )

    fun getInvalidTimeError(): String = evveZa?.getStringByPath("component.inLineError.text.invalidTimeError").orEmpty()

    fun formatTime(selectedDate: Long): String = configManager.formatWeekDayDate(selectedDate)

    fun formatDateTime(selectedDate: Long): String = configManager.formatDayNameDateTime(selectedDate)
    /**
     * Uses the same per-program evveZa search as getSuccessMessage to read the already-logged
     * warning title, and gives an empty string if any step is missing.
     */
    fun getAlreadyLoggedTitle(): String {
        return editedLogId?.let { programId ->
            val program = configManager.getPrograms()
                ?.find { it.getStringByPath("id") == programId }
            (program?.getElementByPath("evveZa") as JsonObject?)
                ?.getStringByPath("warningCards.lblAlreadyLoggedDoseTitle")
        }.orEmpty()
    }

    /**
     * Unlike getAlreadyLoggedTitle, this reads the evveZa module cached at construction.
     */
    fun getAlreadyInfusionLoggedTitle(): String {
        return evveZa?.getStringByPath("component.warningCards.text.lblAlreadyInfusionLoggedTitle") ?: ""
    }

    fun getDoseUnit(): String {
        return configManager.getYearMonthDate()
    }

    fun isEditAllowed(): Boolean = configManager.hasMultiplePhases()

    companion object
}
