/*
 * Turns the global, account and textField configuration modules into the labels, validation
 * settings and alert dialogs of the email update screen. Each module is fetched once, lazily. Text
 * missing from a module falls back to an empty string, and a missing maximum length falls back to
 * zero. Fields with initializers are read when the configurator is built, while the getters and
 * getVerifyDescription read the configuration again on each call. Dialogs are parsed from JSON
 * objects into EventDialog, and only verifyDialog refuses a missing entry.
 */
package com.priveren.vc.nonsamd.ui.profile.email

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getIntegerByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.replaceEmailFromNoReply
import com.priveren.vc.common.extensions.replaceUserEmail
import com.priveren.vc.common.manager.ConfigManager
import app.events2.EventDialog

class EmailUpdateConfigurator(private val configManager: ConfigManager) {

    /**
     * These delegates must stay declared above the eager fields below: Kotlin runs property
     * initializers in source order, so a field that reads a module declared after it would meet an
     * uninitialized delegate.
     */
    private val globalModule by lazyNoSync { configManager.getModule(CONFIG_MODULE_GLOBAL) }
    private val accountModule by lazyNoSync { configManager.getModule(CONFIG_MODULE_ACCOUNT) }
    private val textFieldModule by lazyNoSync { configManager.getModule(CONFIG_MODULE_TEXT_FIELD) }

    val resendSuccessDialog: EventDialog?
        get() {
            // This alert comes from the global module, while the other dialogs come from the
            // account module.
            val dialogJsonObj: JsonObject? = globalModule
                ?.getElementByPath("alert.resendSuccess")
            return configManager.parseJsonType<EventDialog>(dialogJsonObj, object : TypeToken<EventDialog>() {}.type)
        }

    val title: String =
        accountModule?.getStringByPath("component.profile.component.updateEmail.text.lblTitle") ?: ""

    val description: String =
        accountModule?.getStringByPath("component.profile.component.updateEmail.text.lblDescription") ?: ""

    val currentEmail: String =
        accountModule?.getStringByPath("component.profile.component.updateEmail.text.lblCurrentEmail") ?: ""

    val newEmail: String =
        accountModule?.getStringByPath("component.profile.component.updateEmail.text.lblNewEmail") ?: ""

    val confirmEmail: String =
        accountModule?.getStringByPath("component.profile.component.updateEmail.text.lblConfirmEmail") ?: ""

    val updateButton: String =
        accountModule?.getStringByPath("component.profile.component.updateEmail.text.btnUpdate") ?: ""

    val emailLabel: String =
        accountModule?.getStringByPath("component.profile.component.updateEmail.text.lblEmail") ?: ""

    val sameAddressError: String =
        accountModule?.getStringByPath("component.profile.component.updateEmail.text.lblSameAddressError") ?: ""

    val mismatchError: String =
        accountModule?.getStringByPath("component.profile.component.updateEmail.text.lblEmailMismatchError") ?: ""

    /**
     * A missing value yields 0, which cannot be told apart here from a configured zero.
     */
    val maxLength: Int =
        textFieldModule?.getIntegerByPath("email.other.maxLength") ?: 0

    val placeholder: String =
        textFieldModule?.getStringByPath("email.text.placeholder") ?: ""

    val regex: String =
        textFieldModule?.getStringByPath("email.text.regex") ?: ""

    val error: String =
        textFieldModule?.getStringByPath("email.text.error") ?: ""

    /**
     * Reads the template on every call and substitutes the given address through replaceUserEmail;
     * an absent template becomes an empty string before the replacement.
     */
    fun getVerifyDescription(email: String): String =
        (accountModule?.getStringByPath("component.profile.component.updateEmail.text.lblVerifyDescription") ?: "").replaceUserEmail(
            email
        )

    val verifyDescription3: String =
        accountModule?.getStringByPath("component.profile.component.updateEmail.text.lblVerifyDescription3") ?: ""

    /**
     * Recomputed on each access, using the no-reply address that configManager returns at that
     * moment.
     */
    val verifyDescriptionWithDomain: String
        get() = (accountModule?.getStringByPath("component.profile.component.updateEmail.text.lblVerifyDescription2") ?: "").replaceEmailFromNoReply(configManager.getEmailFromNoReply())

    val verifyTitle: String
        get() = accountModule?.getStringByPath("component.profile.component.updateEmail.text.lblVerifyTitle") ?: ""

    /**
     * The alert that asks the user to verify the new address; the account configuration must hold it.
     */
    val verifyDialog: EventDialog
        get() = requireNotNull(
            configManager.parseJson(
                accountModule?.getElementByPath("component.profile.component.updateEmail.alert.verify"),
                EventDialog::class.java,
            ),
        ) { "updateEmail.alert.verify missing from the account configuration" }

    /**
     * The lookup and parse run on every access, and unlike verifyDialog a missing entry is not
     * rejected here.
     */
    val loggingOutDialg: EventDialog?
        get() {
            val loggingOutJsonObj: JsonObject? =
                accountModule?.getElementByPath("component.profile.component.updateEmail.alert.loggingOut")
            return configManager.parseJson(loggingOutJsonObj, EventDialog::class.java)
        }

    companion object {
        private const val CONFIG_MODULE_GLOBAL = "global"
        private const val CONFIG_MODULE_ACCOUNT = "account"
        private const val CONFIG_MODULE_TEXT_FIELD = "textField"
    }
}
