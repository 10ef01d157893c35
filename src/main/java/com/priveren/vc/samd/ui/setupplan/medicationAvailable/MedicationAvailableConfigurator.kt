/*
 * Pulls the medication confirmation section out of the medication plan setup config module, which
 * is read once at construction. Its text block and its option items are reached by key path, cast
 * to a Gson JsonObject or JsonArray, and parsed through configManager.parseJsonType.
 */
package com.priveren.vc.samd.ui.setupplan.medicationAvailable

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.manager.ConfigManager
import model.ConfirmationOption
import firsttimemodel.ConfirmationText

class MedicationAvailableConfigurator(
    private val configManager: ConfigManager
) {
    private val config = configManager.getModule("medicationPlanSetup")

    fun getMedicationConfirmationText(): ConfirmationText? {
        val confirmationText = config?.let {
            (it.getElementByPath("medicationConfirmation") as JsonObject?)
                ?.getElementByPath("text") as JsonObject?
        }
        return configManager.parseJsonType(confirmationText, object : TypeToken<ConfirmationText?>() {}.type)
    }

    fun getMedicationOptions(): List<ConfirmationOption>? {
        // Despite the firstTime local names, the path is medicationConfirmation, then other, then
        // medicationConfirmationItems. A missing key yields null through the safe calls.
        val firstTimeConfirmation = config?.getElementByPath("medicationConfirmation") as JsonObject?
        val firstTimeConfirmationOty = firstTimeConfirmation?.getElementByPath("other") as JsonObject?
        val firstTimeConfirmationItems = firstTimeConfirmationOty?.getElementByPath("medicationConfirmationItems") as JsonArray?
        return configManager.parseJsonType(firstTimeConfirmationItems, object : TypeToken<List<ConfirmationOption?>?>() {}.type)
    }
    companion object
}
