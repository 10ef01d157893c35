/*
 * Reads the manual dose log screen's texts from configuration. Strings and a parsed DoseItem come
 * by dotted path from one module's JSON, while date formatting and the start date go to the
 * ConfigManager. A null string lookup yields an empty string.
 */
package com.priveren.vc.samd.ui.logdose.manual

import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager
import dose.DoseItem

class ManualLogDoseConfigurator(private val configManager: ConfigManager) {

    /**
     * Looked up once at construction. Every text getter here reads from this object.
     */
    private val evveZaComponent: JsonObject? = configManager.getModule("evveZa")

    fun getInvalidTimeError(): String = evveZaComponent?.getStringByPath("component.inLineError.text.invalidTimeError") ?: ""

    fun formatDate(selectedDate: Long): String {
        return configManager.formatWeekDayDate(selectedDate)
    }

    fun formatTime(selectedDate: Long): String {
        return configManager.formatDayNameDateTime(selectedDate)
    }

    fun getLogTitle(): String {
        return configManager.getEvveZaStartDate()
    }

    fun getLogComponent(): DoseItem? {
        // The JSON object at component.manual.component.log.text is turned into a DoseItem by the
        // ConfigManager.
        return configManager.parseJson(evveZaComponent?.getElementByPath("component.manual.component.log.text") as JsonObject?, DoseItem::class.java)
    }

    fun getInfusionLoggedTitle(): String = evveZaComponent?.getStringByPath("component.warningCards.text.lblAlreadyInfusionLoggedTitle") ?: ""

    /**
     * Both branches walk to component.warningCards.text and differ only in the key:
     * lblOffScheduleDoseTitle for off-schedule doses and lblAlreadyLoggedDoseTitle otherwise.
     */
    fun getWarningTitle(isOffSchedule: Boolean): String = when {
        isOffSchedule -> ((evveZaComponent?.getElementByPath("component.warningCards") as JsonObject?)
            ?.getElementByPath("text") as JsonObject?)
            ?.getStringByPath("lblOffScheduleDoseTitle")
            .orEmpty()
        else -> ((evveZaComponent?.getElementByPath("component.warningCards") as JsonObject?)
            ?.getElementByPath("text") as JsonObject?)
            ?.getStringByPath("lblAlreadyLoggedDoseTitle")
            .orEmpty()
    }

    companion object
}
