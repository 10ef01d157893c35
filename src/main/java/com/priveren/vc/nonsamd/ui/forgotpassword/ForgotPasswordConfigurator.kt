/*
 * Reads screen texts on demand. Each getter looks up "text.<key>" in the forgotPassword config
 * module, while the resend alert is parsed into an EventDialog from "alert.resendSuccess" in the
 * global module.
 */
package com.priveren.vc.nonsamd.ui.forgotpassword

import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager
import app.events2.EventDialog

/**
 * Texts of the forgot-password and reset-e-mail-sent screens, read from the "forgotPassword"
 * module of the remote configuration; a missing entry gives an empty string.
 */
class ForgotPasswordConfigurator(private val configManager: ConfigManager) {

    /**
     * A getter rather than a stored value, so every lookup asks the ConfigManager again and sees
     * its current module.
     */
    private val forgotPasswordModule: JsonObject?
        get() = configManager.getModule("forgotPassword")

    private val globalModule: JsonObject?
        get() = configManager.getModule("global")

    /**
     * text("lblTitle") reads the path text.lblTitle. A missing module or entry gives "" rather
     * than null.
     */
    private fun text(key: String): String = forgotPasswordModule?.getStringByPath("text.$key") ?: ""

    fun getTitle() = text("lblTitle")

    fun getDescription() = text("lblDescription")

    fun getSendEmailLabel() = text("btnSendEmail")

    fun getPasswordResetTitle() = text("lblPasswordResetTitle")

    fun getPasswordResetDescription() = text("lblPasswordResetDescription")

    fun getReturnToLoginLabel() = text("btnReturnToLogin")

    fun getResendEmailLabel() = text("btnResendEmail")

    /** The alert shown once a reset e-mail was sent again; null when the config has none. */
    fun getResendSuccessAlert(): EventDialog? =
        configManager.parseJson(globalModule?.getElementByPath("alert.resendSuccess") as JsonObject?, EventDialog::class.java)
}
