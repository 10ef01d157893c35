/*
 * Reads text and limits for the email-and-password registration step from configuration modules
 * held by ConfigManager. The registration and textField modules sit in delegated properties, so
 * getters don't look a module up themselves. Each getter walks a dotted path into a module and
 * falls back to an empty string when the module or value is missing, or to 0 for the length limit.
 * The registration body text also gets its brand and medication placeholders substituted.
 */
package com.priveren.vc.nonsamd.ui.onboarding.password

import com.priveren.vc.common.extensions.getIntegerByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.replaceBrandAppName
import com.priveren.vc.common.extensions.replaceMedicationPharmaceuticalName
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.repository.entity.ProductConfig
import app.condition.Condition2

class CreateEmailPasswordConfigurator(private val configManager: ConfigManager) {

    companion object {
        private const val CREATE_PASSWORD = "createPassword"
    }

    private val privacyJson by lazy(LazyThreadSafetyMode.NONE) {
        configManager.getModule(CREATE_PASSWORD)
    }

    private val registrationModule by lazyNoSync { configManager.getModule("registration") }
    private val textModule by lazyNoSync { configManager.getModule("textField") }

    fun getBrandName(): String {
        return configManager.getProgramName()
    }

    fun getCondition(conditionId: String): Condition2? {
        return configManager.getConditionConfig(conditionId)
    }

    /**
     * The replacement calls sit behind safe calls, so when the body path is missing neither
     * getBrandName nor the medication lookup is evaluated and the result is "".
     */
    fun getEmailBody(): String {
        return registrationModule
            ?.getStringByPath("component.emailAndPasswordEntry.text.lblBody")
            ?.replaceBrandAppName(getBrandName())
            ?.replaceMedicationPharmaceuticalName(configManager.getMedicationPharmaceuticalName())
            ?: ""
    }

    fun getTitle(): String {
        return registrationModule?.getStringByPath("component.emailAndPasswordEntry.text.lblTitle") ?: ""
    }

    fun getEmailError(): String {
        return textModule?.getStringByPath("email.text.error") ?: ""
    }

    fun getEmailTitle(): String {
        return textModule?.getStringByPath("email.text.title") ?: ""
    }

    /**
     * Returns 0 rather than null when the module or value is absent.
     */
    fun getEmailMaxLength(): Int {
        return textModule?.getIntegerByPath("email.other.maxLength") ?: 0
    }

    fun getEmailPlaceholder(): String {
        return textModule?.getStringByPath("email.text.placeholder") ?: ""
    }

    fun getEmailRegex(): String {
        return textModule?.getStringByPath("email.text.regex") ?: ""
    }

    fun getPasswordRequirements(): String {
        return registrationModule?.getStringByPath("component.emailAndPasswordEntry.text.lblPasswordRequirements")
            ?: ""
    }

    /**
     * Scans the program configs for the first whose id equals productId, and returns null when the
     * configs are null or no id matches.
     */
    fun getProductConfig(productId: String): ProductConfig? {
        return configManager.getProgramConfigs()?.find { productId == it.id }
    }
}
