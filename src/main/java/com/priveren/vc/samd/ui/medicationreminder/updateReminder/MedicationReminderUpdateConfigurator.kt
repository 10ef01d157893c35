/*
 * Supplies the time label and placeholder for the reminder update screen from the "account" config
 * module, which is fetched on the first getter call and then reused. Each getter resolves its full
 * path from the module root on every call and returns an empty string when the module or the value
 * is missing.
 */
package com.priveren.vc.samd.ui.medicationreminder.updateReminder

import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager

class MedicationReminderUpdateConfigurator(private val configManager: ConfigManager) {

    private val accountConfig = lazyNoSync { configManager.getModule("account") }
    private fun getAccountConfig() = accountConfig.value
    fun getTimePlaceholder(): String =
        getAccountConfig()?.getStringByPath(DOSING_REMINDER_UPDATE_LBL_TIME_PLACEHOLDER)
            ?: ""

    fun getTimeLabel(): String =
        getAccountConfig()?.getStringByPath(DOSING_REMINDER_UPDATE_LBL_TIME) ?: ""

    companion object {
        private const val DOSING_REMINDER_UPDATE_LBL_TIME = "component.dosingReminder.component.update.text.lblTime"
        private const val DOSING_REMINDER_UPDATE_LBL_TIME_PLACEHOLDER = "component.dosingReminder.component.update.text.lblTimePlaceHolder"
    }

}
