/*
 * Reads the timezone screen's settings from the selected program's configuration. It finds the
 * program whose "id" matches and parses its "timezone" element as a JSON object. Title,
 * description and button text are copied out once at construction, while the logo is parsed again
 * on every call.
 */
package com.priveren.vc.samd.ui.timezone

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager
import app.events2.Icon

class TimezoneConfigurator(private val configManager: ConfigManager) {

    /**
     * Kotlin runs property initializers top to bottom, so this must stay above the text fields;
     * below them it would still be null while they run, and every text would become an empty
     * string.
     */
    private val timezoneId: String? = configManager.getSelectedProgramId()

    /**
     * Each of these three lines repeats the whole program search and parse; a missing program,
     * section or key gives an empty string, never null.
     */
    private val title: String = findTimezoneConfig()?.getStringByPath("title") ?: ""
    private val description: String = findTimezoneConfig()?.getStringByPath("description") ?: ""
    private val okButtonText: String = findTimezoneConfig()?.getStringByPath("btnOk") ?: ""

    /** Timezone section of the selected program's configuration, or null when no program is selected. */
    private fun findTimezoneConfig() =
        timezoneId?.let { id ->
            configManager.parseJsonType<JsonObject>(
                configManager
                    .getPrograms()
                    ?.find { it.getStringByPath("id") == id }
                    ?.getElementByPath("timezone"),
                object : TypeToken<JsonObject>() {}.type
            )
        }

    fun getOkButtonText() = okButtonText

    fun getDescription() = description

    /**
     * Not cached: each call repeats the search and parses "timezoneLogo" into an Icon, giving null
     * when no timezone section is found.
     */
    fun getLogo() =
        findTimezoneConfig()
            ?.let {
                configManager.parseJsonType<Icon>(
                    it.getElementByPath("timezoneLogo"),
                    object : TypeToken<Icon>() {}.type
                )
            }

    fun getTitle() = title

    companion object
}
