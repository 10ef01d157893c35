/*
 * Serves the study-info screen's configuration. Most values come from the "account" module of
 * ConfigManager; the generic alert comes from the "error" module and the synced flag from
 * PreferenceManager. Icons are read once when the object is built. The two modules are fetched on
 * first use and then kept. Alerts are parsed from their JSON nodes into EventDialog, and the
 * screen texts are looked up by path under component.studyInfo, grouped as entry, other, submitted
 * and success.
 */
package com.priveren.vc.nonsamd.ui.studyinfo

import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getIntegerByPath
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import app.events2.EventDialog

class StudyInfoConfigurator(
    private val configManager: ConfigManager,
    private val preferenceManager: PreferenceManager,
) {

    /**
     * Resolved once, on first access, with no locking, so later calls reuse that first result even
     * if it was null.
     */
    private val accountModule by lazy(LazyThreadSafetyMode.NONE) {
        configManager.getModule("account")
    }

    private val errorModule by lazy(LazyThreadSafetyMode.NONE) {
        configManager.getModule("error")
    }

    /**
     * Evaluated during construction, so the config must already be loaded when this class is
     * created; a missing icon gives "" instead of null.
     */
    private val navBackIcon = configManager.getIcon("icon.navBack", "global") ?: ""

    private val infoIcon = configManager.getIcon("icon.info", "global") ?: ""

    fun getNavBackIcon() = navBackIcon

    fun getInfoIcon() = infoIcon

    fun getLocale() = configManager.getMonthDateYear()

    /**
     * Falls back to 6 when the account module is absent or the path has no integer.
     */
    fun getStudyCodeMaxLength(): Int = accountModule?.getIntegerByPath(
        "component.studyInfo.component.entry.studyCodeMaxLength",
    ) ?: 6

    /**
     * The nullable cast gives null when the node is missing, but a node that is present and not an
     * object makes the cast throw ClassCastException.
     */
    fun getGenericAlert(): EventDialog? {
        val genericAlertData =
            errorModule?.getElementByPath("component.alert.generic") as JsonObject?
        return configManager.parseJson(genericAlertData, EventDialog::class.java)
    }

    fun isStudyCodeSynced() = preferenceManager.getBoolean("isStudyCodeSynced")

    /**
     * Same lookup-and-parse pattern as getGenericAlert, but read from the account module.
     */
    fun getStudyCodeValidationAlert(): EventDialog? {
        val alertJson =
            accountModule?.getElementByPath(
                "component.studyInfo.alert.studyCodeValidationAlert",
            ) as JsonObject?
        return configManager.parseJson(alertJson, EventDialog::class.java)
    }

    /**
     * Each text getter passes the module name and the full path to ConfigManager.getText on every
     * call, with no caching here.
     */
    fun getEntryDescription(): String =
        configManager.getText("account", "component.studyInfo.component.entry.text.lblDescription")

    fun getFieldDescription(): String = configManager.getText(
        "account",
        "component.studyInfo.component.entry.text.lblFieldDescription",
    )

    fun getFieldHint(): String =
        configManager.getText("account", "component.studyInfo.component.entry.text.lblFieldHint")

    fun getFieldName(): String =
        configManager.getText("account", "component.studyInfo.component.entry.text.lblFieldName")

    fun getSubmitButtonText(): String =
        configManager.getText("account", "component.studyInfo.component.entry.text.btnSubmit")

    fun getPageTitle(): String =
        configManager.getText("account", "component.studyInfo.component.other.text.lblPageTitle")

    fun getCardDescription(): String = configManager.getText(
        "account",
        "component.studyInfo.component.submitted.text.lblCardDescription",
    )

    fun getDateEnteredLabel(): String = configManager.getText(
        "account",
        "component.studyInfo.component.submitted.text.lblDateEntered",
    )

    fun getStudyCodeLabel(): String =
        configManager.getText(
            "account",
            "component.studyInfo.component.submitted.text.lblStudyCode",
        )

    fun getSubmittedTitle(): String =
        configManager.getText("account", "component.studyInfo.component.submitted.text.lblTitle")

    fun getCongratulationsText(): String = configManager.getText(
        "account",
        "component.studyInfo.component.success.text.lblCongratulationsText",
    )

    fun getCongratulationsButtonText(): String = configManager.getText(
        "account",
        "component.studyInfo.component.success.text.btnCongratulationsButtonText",
    )

    fun getCongratulationsTitle(): String = configManager.getText(
        "account",
        "component.studyInfo.component.success.text.lblCongtratulationTitle",
    )

    companion object
}
