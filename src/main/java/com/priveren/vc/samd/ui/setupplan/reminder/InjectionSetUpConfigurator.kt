/*
 * Reads the reminder screen's time label and placeholder from the medicationPlanSetup module. Both
 * are plain properties set at construction, so the module is fetched then and the strings stay
 * fixed for the object's life; missing values become empty strings.
 */
package com.priveren.vc.samd.ui.setupplan.reminder

import com.google.gson.Gson
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager

class InjectionSetUpConfigurator(
    private val configManager: ConfigManager,
    private val gson: Gson
) {
    private val medicationPlanLazy = lazyNoSync { configManager.getModule("medicationPlanSetup") }
    private val medicationPlan get() = medicationPlanLazy.value

    val reminderTime = medicationPlan?.getStringByPath("setUpReminder.text.reminderTime") ?: ""
    val selectTimePlaceholder = medicationPlan?.getStringByPath("setUpReminder.text.selectTimePlaceholder") ?: ""
}
