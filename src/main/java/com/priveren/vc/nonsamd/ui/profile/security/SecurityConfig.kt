/*
 * Reads the security screen's texts and its password-reset alert from the app configuration. Both
 * modules are fetched once, at construction. Each text property walks to either the component or
 * the text object under component.security and takes one key, falling back to an empty string when
 * the module, object or key is absent. The alert is parsed anew from global on every call.
 */
package com.priveren.vc.nonsamd.ui.profile.security

import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager
import app.events2.EventDialog

class SecurityConfig(private val configManager: ConfigManager) {
    private val accountComponents: JsonObject? = configManager.getModule("account")
    private val globalComponents: JsonObject? = configManager.getModule("global")

    /**
     * If a non-null element at this path is not a JsonObject, this cast throws rather than falling
     * back to the empty string.
     */
    val title = (accountComponents?.getElementByPath("component.security.component") as JsonObject?)?.getStringByPath("title") ?: ""
    val textTitle = (accountComponents?.getElementByPath("component.security.text") as JsonObject?)?.getStringByPath("title") ?: ""
    val btnResetPassword = (accountComponents?.getElementByPath("component.security.text") as JsonObject?)?.getStringByPath("btnResetPassword") ?: ""
    val subtitle = (accountComponents?.getElementByPath("component.security.component") as JsonObject?)?.getStringByPath("subtitle") ?: ""
    val textSubtitle = (accountComponents?.getElementByPath("component.security.text") as JsonObject?)?.getStringByPath("subtitle") ?: ""
    val btnReturnToLogin = (accountComponents?.getElementByPath("component.security.component") as JsonObject?)?.getStringByPath("btnRtnToLogin") ?: ""


    fun getPasswordResetAlert() : EventDialog? {
        val alertComponent = globalComponents?.getElementByPath("alert") as JsonObject?
        val passwordResetAlertComponent = alertComponent?.getElementByPath("passwordReset") as JsonObject?
        return configManager.parseJson(passwordResetAlertComponent, EventDialog::class.java)
    }

    companion object
}
