/*
 * Supplies the topical log-entry screen with texts and dialogs from ConfigManager. Strings are
 * looked up by key in the "topical" or "textField" text sections. Dialogs are parsed as
 * EventDialog from paths inside the "topical" module, which is fetched once and reused.
 */
package com.priveren.vc.samd.ui.topical

import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.manager.ConfigManager
import kotlin.LazyThreadSafetyMode
import app.events2.EventDialog

class TopicalConfigurator(private val configManager: ConfigManager) {
    private val topicalId: String = configManager.getDateOfBirthInitialDate()
    /**
     * NONE skips locking, so the first access must not race across threads; the first call to
     * getConfigEntry or getExitAlert loads the module, which is kept for this object's lifetime.
     */
    private val topicalModule by lazy(LazyThreadSafetyMode.NONE) { configManager.getModule("topical") }

    fun getContinueButtonText(): String =
        configManager.getText("topical", "component.logEntry.text.btnContinue")

    fun getDefaultTitle(): String = configManager.getEvveZaStartDate()

    /**
     * The key is a dotted path inside the module; for example, getConfigEntry("alert.exitEntry")
     * reads the same element as getExitAlert.
     */
    fun getConfigEntry(key: String): EventDialog? {
        return configManager.parseJson(topicalModule?.getElementByPath(key), EventDialog::class.java)
    }

    fun getText(key: String) = configManager.getText("topical", key)

    fun getExitAlert(): EventDialog? {
        return configManager.parseJson(
            topicalModule?.getElementByPath("alert.exitEntry"),
            EventDialog::class.java
        )
    }

    fun getTopicalId(): String = topicalId
    fun getInvalidDateErrorText(): String =
        configManager.getText("topical", "component.logEntry.text.lblInvalidDateError")

    /**
     * The date-field strings come from the "textField" section under "dateOfTopical" keys, not
     * from the "topical" section.
     */
    fun getDateFormat(): String = configManager.getText("textField", "dateOfTopical.text.dateFormat")

    fun getDatePlaceholder(): String =
        configManager.getText("textField", "dateOfTopical.text.placeholder")

    fun getDatePickerLabel(): String =
        configManager.getText("textField", "dateOfTopical.text.lblDatePicker")

    fun getSubtitle() = configManager.getText("topical", "component.logEntry.text.lblSubtitle")

    fun getLogEntryTitle() = configManager.getText("topical", "component.logEntry.text.lblTitle")

    fun getSaveSuccessBody() =
        configManager.getText("topical", "component.success.saveEntrySuccessText.lblSaveEntryBody")

    fun getSaveSuccessDoneButtonText() =
        configManager.getText("topical", "component.success.saveEntrySuccessText.btnDone")

    fun getSaveSuccessTitle() =
        configManager.getText("topical", "component.success.saveEntrySuccessText.lblSaveEntryTitle")

    companion object
}
