/*
 * Supplies the email verification screen's texts and its resend-success dialog from configuration.
 * The "registration" and "global" modules are each fetched once, on first use, and kept for this
 * instance. Every getter re-reads its key on each access, and the string getters fall back to an
 * empty string when the module or key is missing.
 */
package com.priveren.vc.nonsamd.ui.onboarding.emailverification

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.replaceEmailFromNoReply
import com.priveren.vc.common.manager.ConfigManager
import app.events2.EventDialog

class EmailVerificationFragmentConfigurator constructor(
    private val configManager: ConfigManager,
) {
    companion object;

    /**
     * Lazily fetched, so constructing this class does no config lookup.
     */
    private val registrationModule by lazyNoSync {
        configManager.getModule(MODULE_NAME)
    }

    private val globalModule by lazyNoSync {
        configManager.getModule("global")
    }

    val emailBody: String
        get() {
            // An absent body still goes through the no-reply substitution, as an empty string.
            val body: String = registrationModule?.getStringByPath(BODY_LABEL) ?: ""
            return body.replaceEmailFromNoReply(configManager.getEmailFromNoReply())
        }

    val contactText: String
        get() = registrationModule?.getStringByPath(CONTACT_LABEL) ?: ""

    val resendButtonText: String
        get() = registrationModule?.getStringByPath(RESEND_BUTTON_LABEL) ?: ""

    /**
     * A present element that is not a JsonObject makes the cast throw instead of yielding null.
     */
    val resendSuccessDialog: EventDialog?
        get() =
            configManager.parseJsonType<EventDialog>(
                globalModule?.getElementByPath(RESEND_DIALOG) as JsonObject?,
                object : TypeToken<EventDialog>() {}.type
            )

    val resendSuccessMessage: String
        get() = globalModule?.getStringByPath(RESEND_SUCCESS_MESSAGE) ?: ""

    /**
     * Fixed at 5000 ms; not read from configuration.
     */
    val resendDelayMillis: Long get() = 5000

    val subtitle: String
        get() = registrationModule?.getStringByPath(SUBTITLE_LABEL) ?: ""
}

/**
 * Keys are dotted paths inside a module. RESEND_SUCCESS_MESSAGE extends the RESEND_DIALOG path,
 * and both are read from the global module.
 */
private const val MODULE_NAME = "registration"
private const val SUBTITLE_LABEL = "component.emailVerification.text.lblSubtitle"
private const val BODY_LABEL = "component.emailVerification.text.lblBody"
private const val CONTACT_LABEL = "component.emailVerification.text.lblContact"
private const val RESEND_BUTTON_LABEL = "component.emailVerification.text.btnResendEmail"
private const val RESEND_SUCCESS_MESSAGE = "alert.resendSuccess.message"
private const val RESEND_DIALOG = "alert.resendSuccess"
