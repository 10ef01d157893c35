/*
 * Supplies the logging-disabled screen's button, title and body texts from the medicationPlanSetup
 * config module. The module is fetched on the first getter call and reused afterwards. Each getter
 * reads one path under loggingDisabled.text and falls back to an empty string when the module or
 * the path gives null.
 */
package com.priveren.vc.samd.ui.setupplan.permissions

import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager

class LoggingDisabledConfigurator(private val configManager: ConfigManager) {

    private val medicationPlanLazy = lazyNoSync { configManager.getModule("medicationPlanSetup") }
    private val medicationPlan get() = medicationPlanLazy.value

    fun getContinueButtonText() = medicationPlan?.getStringByPath("loggingDisabled.text.btnContinue") ?: ""
    fun getGoToSettingsButtonText() = medicationPlan?.getStringByPath("loggingDisabled.text.btnGoToSettings") ?: ""
    fun getLoggingDisabledBody() = medicationPlan?.getStringByPath("loggingDisabled.text.lblLoggingDisabledBody") ?: ""
    fun getTitle() = medicationPlan?.getStringByPath("loggingDisabled.text.lblTitle") ?: ""
    fun getLoggingNotAllowedBody() = medicationPlan?.getStringByPath("loggingDisabled.text.lblLoggingNotAllowedBody") ?: ""
    fun getTurnOnButtonText() = medicationPlan?.getStringByPath("loggingDisabled.text.btnTurnOn") ?: ""
}
