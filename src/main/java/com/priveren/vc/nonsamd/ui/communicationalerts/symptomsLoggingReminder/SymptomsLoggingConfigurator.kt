/*
 * Reads the symptoms logging reminder texts once, at construction, from the "account" module and
 * exposes them as fixed strings. Each text is found under "component.symptomsLoggingReminder" then
 * "text.<key>", and a missing module, component or key gives an empty string. The back icon name
 * comes from the "global" module instead.
 */
package com.priveren.vc.nonsamd.ui.communicationalerts.symptomsLoggingReminder

import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager

class SymptomsLoggingConfigurator(
    private val configManager: ConfigManager
) {
    /**
     * Properties initialize in declaration order, so this and the component must stay above the
     * texts that read them.
     */
    private var accountConfig: JsonObject? = configManager.getModule("account")
    private val symptomsLoggingComponent: JsonObject? =
        accountConfig?.getElementByPath("component.symptomsLoggingReminder") as JsonObject?

    val title: String = symptomsLoggingComponent?.getStringByPath("text.title") ?: ""
    val subtitle: String = symptomsLoggingComponent?.getStringByPath("text.subtitle") ?: ""
    val exampleTitle: String = symptomsLoggingComponent?.getStringByPath("text.exampleTitle") ?: ""
    val exampleBody: String = symptomsLoggingComponent?.getStringByPath("text.exampleBody") ?: ""
    val pushNotificationTitle: String =
        symptomsLoggingComponent?.getStringByPath("text.pushNotificationTitle") ?: ""
    val pushNotificationBody: String =
        symptomsLoggingComponent?.getStringByPath("text.pushNotificationBody") ?: ""

    val navBackIcon: String = configManager.getIcon("icon.navBack", "global") ?: ""

    companion object
}
