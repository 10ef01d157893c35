/*
 * Reads the password-reset description and the resend-success alert from configuration for the
 * reset-email success screen.
 */
package com.priveren.vc.nonsamd.ui.resetemailsuccess

import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager
import app.events2.EventDialog

class ResetEmailSuccessConfigurator(private val configManager: ConfigManager) {

    private val account = configManager.getModule("account")

    /**
     * Looked up from ConfigManager on every access rather than stored, unlike account, so each
     * call gets whatever module ConfigManager returns at that moment.
     */
    private val forgotPasswordModule: JsonObject?
        get() = configManager.getModule("forgotPassword")

    private val globalModule: JsonObject?
        get() = configManager.getModule("global")

    fun getDescription(): String {
        return forgotPasswordModule?.getStringByPath("text.lblPasswordResetDescription") ?: ""
    }

    fun getResendSuccessAlert(): EventDialog? {
        // The element at the path is cast to JsonObject? and handed to parseJson to build an
        // EventDialog; a null module or missing path passes null.
        return configManager.parseJson(globalModule?.getElementByPath("alert.resendSuccess") as JsonObject?, EventDialog::class.java)
    }

    companion object
}
