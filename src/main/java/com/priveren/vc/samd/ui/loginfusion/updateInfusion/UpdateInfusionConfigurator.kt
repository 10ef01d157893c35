/*
 * Reads the update-infusion screen's texts, alert dialogs and success content from modules held by
 * ConfigManager, and passes date formatting on to it. The evveZa and configurations modules are
 * each fetched on first use and then kept. Every string getter returns an empty string when the
 * module or path is missing. Success content and alerts are JSON objects found by joining a fixed
 * path prefix with a type given by the caller, then mapped onto InfusionScheduleState or
 * EventDialog. The already-logged title is instead looked up in the program whose id equals the
 * program that was selected when this object was built.
 */
package com.priveren.vc.samd.ui.loginfusion.updateInfusion

import app.events2.EventDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.replaceDate
import com.priveren.vc.common.manager.ConfigManager
import state.InfusionScheduleState

class UpdateInfusionConfigurator(private val configManager: ConfigManager) {

    private val configurations by lazyNoSync { configManager.getModule(MODULE_CONFIGURATIONS) }
    private val evveZa by lazy(LazyThreadSafetyMode.NONE) { configManager.getModule(MODULE_MEDICATION_LOG) }
    /**
     * Read once at construction, so getAlreadyLoggedTitle does not see a later change of the
     * selected program.
     */
    private val infusionId = configManager.getSelectedProgramId()
    fun getTitle(): String = evveZa?.getStringByPath(UPDATE_INFUSION_TITLE) ?: ""
    fun getPrimaryButtonText(): String = evveZa?.getStringByPath(UPDATE_INFUSION_PRIMARY_BUTTON) ?: ""
    fun getSecondaryButtonText(): String = evveZa?.getStringByPath(UPDATE_INFUSION_SECONDARY_BUTTON) ?: ""
    /**
     * The path is prefix + successType + suffix, so a successType of "update" reads
     * component.infusion.component.success.update.text. Any exception from the cast or from Gson
     * yields an empty InfusionScheduleState.
     */
    fun getSuccessMessage(successType: String): InfusionScheduleState = try {
        Gson().fromJson(evveZa?.getElementByPath(UPDATE_INFUSION_SUCCESS_BASE + successType + UPDATE_INFUSION_SUCCESS_SUFFIX) as JsonObject?, InfusionScheduleState::class.java)
    } catch (e: Exception) {
        InfusionScheduleState()
    }
    fun getDateLabel(): String = evveZa?.getStringByPath(UPDATE_INFUSION_DATE_LABEL) ?: ""
    fun getDatePattern(): String = configManager.getEvveZaStartDate()
    fun formatDate(selectedDate: Long): String = configManager.formatMonthDate(selectedDate)
    fun formatDateTime(selectedDate: Long): String = configManager.formatWeekDayDate(selectedDate)

    fun getMonthDayFormat(): String = configurations?.getStringByPath(MONTH_DAY_FORMAT) ?: ""
    /**
     * The path is the alert prefix followed by alertType, and the parsed dialog's description is
     * passed through replaceDate with eventDate. The result is null whenever parseJson returns
     * null.
     */
    fun getAlert(eventDate: String, alertType: String): EventDialog? {
        val alertJson = evveZa?.getElementByPath(UPDATE_INFUSION_ALERT_BASE + alertType) as JsonObject?
        return configManager.parseJson(alertJson, EventDialog::class.java)?.apply {
            description = description.replaceDate(eventDate)
        }
    }
    fun getEventAlreadyLoggedWarning(): String = evveZa?.getStringByPath(UPDATE_INFUSION_EVENT_ALREADY_LOGGED_WARNING) ?: ""
    fun getAlreadyLoggedTitle(): String {
        // Without a selected program there is nothing to look up, so the title is empty.
        val programId = infusionId ?: return ""
        // The medication log is read from the entry in programs whose id matches the selected
        // program, not from the shared evveZa module.
        val program = configManager.getPrograms()?.firstOrNull { it.getStringByPath("id").equals(programId) }
        val evveZaObj = program?.getElementByPath("evveZa") as JsonObject?
        return evveZaObj?.getStringByPath(MEDICATION_LOG_WARNING_TITLE) ?: ""
    }

    companion object {
        private const val MODULE_MEDICATION_LOG = "evveZa"
        private const val MODULE_CONFIGURATIONS = "configurations"
        private const val UPDATE_INFUSION_TITLE = "component.infusion.component.update.text.lblTitle"
        private const val UPDATE_INFUSION_DATE_LABEL = "component.infusion.component.update.text.dateLabel"
        private const val UPDATE_INFUSION_PRIMARY_BUTTON = "component.infusion.component.update.text.btnPrimary"
        private const val UPDATE_INFUSION_SECONDARY_BUTTON = "component.infusion.component.update.text.btnSecondary"
        private const val UPDATE_INFUSION_ALERT_BASE = "component.infusion.component.alert."
        private const val UPDATE_INFUSION_EVENT_ALREADY_LOGGED_WARNING = "component.infusion.component.warning.text.eventAlreadyLogged"
        private const val MEDICATION_LOG_WARNING_TITLE = "warningCards.lblAlreadyLoggedDoseTitle"
        private const val UPDATE_INFUSION_SUCCESS_BASE = "component.infusion.component.success."
        private const val UPDATE_INFUSION_SUCCESS_SUFFIX = ".text"
        private const val MONTH_DAY_FORMAT = "component.dateFormat.monthDayFormat"
    }
}
