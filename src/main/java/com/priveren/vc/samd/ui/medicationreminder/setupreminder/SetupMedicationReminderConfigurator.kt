/*
 * Reads the dosing reminder's setup-success title, body and button text from the "account" config
 * module once, at construction, and the getters return these cached values. Each value is null if
 * the module, the dosingReminder element or the string is absent.
 */
package com.priveren.vc.samd.ui.medicationreminder.setupreminder

import com.google.gson.JsonElement
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager

class SetupMedicationReminderConfigurator(private val configManager: ConfigManager) {
    private var accountConfig = configManager.getModule("account")
    private val dosingReminderConfig =
        accountConfig?.run { getElementByPath<JsonElement>(DOSING_REMINDER_PATH) }

    /**
     * Initializers run in declaration order, so dosingReminderConfig must be declared above these
     * reads.
     */
    private val title = dosingReminderConfig?.run { getStringByPath(TITLE_PATH) }
    private val body = dosingReminderConfig?.run { getStringByPath(BODY_PATH) }
    private val buttonText =
        dosingReminderConfig?.run { getStringByPath(BUTTON_TEXT_PATH) }

    fun getButtonText() = buttonText
    fun getBody() = body
    fun getTitle() = title

    companion object {
        private const val DOSING_REMINDER_PATH = "component.dosingReminder"
        private const val TITLE_PATH = "component.setupSuccess.text.title"
        private const val BODY_PATH = "component.setupSuccess.text.lblBody"
        private const val BUTTON_TEXT_PATH = "component.setupSuccess.text.btnOk"
    }
}
