/*
 * Reads the review-entry screen's texts, its icon, date format and exit alert from ConfigManager
 * modules. evveZa, errorConfig, navBackIcon and connectedLorriDexFaqBody are fetched once, when
 * the object is built. The other properties are getters that look up their path again on every
 * read. A missing module or path gives an empty string, while exitAppAlert is left to parseJson.
 */
package com.priveren.vc.samd.ui.dashboard.progress.reviewEntryMedication

import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.replaceSupportPhoneNumber
import com.priveren.vc.common.manager.ConfigManager
import app.events2.EventDialog

class ReviewEntryMedicationConfigurator(private val configManager: ConfigManager) {

    /**
     * Only dateFormat reads this, so the configurations module is requested when dateFormat is
     * first read rather than at construction.
     */
    private val configurations: Lazy<JsonObject?> = lazyNoSync {
        configManager.getModule("configurations")
    }

    private val evveZa: JsonObject? =
        configManager.getModule("evveZa")

    private val errorConfig: JsonObject? =
        configManager.getModule("error")

    /**
     * Set once at construction. An icon that is not configured gives an empty string.
     */
    val navBackIcon: String = configManager.getIcon("icon.navBack", "global") ?: ""

    val confirmButtonText: String
        get() = evveZa?.getStringByPath(
            "component.reviewEntries.component.confirmLog.text.btnConfirm"
        ) ?: ""

    val removeAllButtonText: String
        get() = evveZa?.getStringByPath(
            "component.reviewEntries.component.confirmLog.text.btnRemoveAll"
        ) ?: ""

    val passiveDoseConfirmationBody: String
        get() = evveZa?.getStringByPath(
            "component.reviewEntries.component.confirmLog.text.lblPassiveDoseConfirmationBody"
        ) ?: ""

    val passiveDoseConfirmationTitle: String
        get() = evveZa?.getStringByPath(
            "component.reviewEntries.component.confirmLog.text.lblPassiveDoseConfirmationTitle"
        ) ?: ""

    val confirmBody: String
        get() = evveZa?.getStringByPath(
            "component.reviewEntries.component.confirmLog.text.body"
        ) ?: ""

    /**
     * Returns an empty string when the condition id has no config or its title is null.
     */
    fun getConditionName(conditionId: String): String =
        configManager.getConditionConfig(conditionId)?.title ?: ""

    val confirmTitle: String
        get() = evveZa?.getStringByPath(
            "component.reviewEntries.component.confirmLog.text.title"
        ) ?: ""

    /**
     * Set once at construction. The evveZa text is passed through replaceSupportPhoneNumber with
     * the configured phone number. A missing module or path skips that call and gives an empty
     * string.
     */
    val connectedLorriDexFaqBody: String = evveZa
        ?.getStringByPath(
            "component.lorriDex.component.connectedLorriDexFAQ.text.lblBody"
        )
        ?.replaceSupportPhoneNumber(configManager.getPhoneNumber())
        ?: ""

    val exitAppAlert: EventDialog?
        get() {
            // Built again on every read. A missing error module leaves trigger null, and that null
            // is passed straight to parseJson.
            val trigger = errorConfig?.run {
                getElementByPath("component.alert.exitApp") as JsonObject?
            }
            return configManager.parseJson(trigger, EventDialog::class.java)
        }

    val autoLoggedLabel: String
        get() = evveZa?.getStringByPath(
            "component.reviewEntries.component.confirmLog.text.lblAutoLogged"
        ) ?: ""

    val manuallyLoggedLabel: String
        get() = evveZa?.getStringByPath(
            "component.reviewEntries.component.confirmLog.text.lblManuallyLogged"
        ) ?: ""

    val dateFormat: String
        get() = configurations.value?.getStringByPath(
            "component.dateFormat.weekDayMonthDayYearFormat"
        ) ?: ""

    companion object
}
