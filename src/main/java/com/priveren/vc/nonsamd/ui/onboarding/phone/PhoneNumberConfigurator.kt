/*
 * Supplies labels, messages, input limits and phone-type picker options for phone-number entry,
 * both during registration and in the account profile, by reading dotted paths from several
 * ConfigManager modules. Message getters take a raw template and replace brace placeholders with a
 * button title and program names from the caller; the body getters also insert the support phone
 * number. Picker options are parsed from a JSON array into PickerData, then mapped to
 * BottomSheetItem. Program names are found by matching a product id against the program configs.
 */
package com.priveren.vc.nonsamd.ui.onboarding.phone

import app.events2.EventDialog
import app.picker.BottomSheetItem
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getIntegerByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.extensions.replaceSupportPhoneNumber
import com.priveren.vc.common.manager.ConfigManager
import picker.PickerData

class PhoneNumberConfigurator(private val configManager: ConfigManager) {

    private val textModule by lazyNoSync { configManager.getModule("textField") }
    private val registrationModule by lazyNoSync { configManager.getModule("registration") }
    private val configurationsModule = configManager.getModule("configurations")
    private val accountModule by lazyNoSync { configManager.getModule("account") }
    private val supportModule by lazyNoSync { configManager.getModule("support") }
    /**
     * lazy with LazyThreadSafetyMode.NONE computes once on first access without locking, so
     * concurrent first reads from several threads could each build the value.
     */
    private val globalModule by lazy(LazyThreadSafetyMode.NONE) { configManager.getModule("global") }

    companion object {
        private const val UPDATE_BUTTON_TEXT = "component.profile.text.btnUpdate"
        private const val CONTINUE_BUTTON_TEXT = "component.supportServicesInfo.other.injectionSupport.text.btnContinue"
    }

    fun getUpdateButtonTitle(): String {
        return accountModule?.getStringByPath(UPDATE_BUTTON_TEXT) ?: ""
    }

    fun getInjectionContinueTitle(): String {
        return supportModule?.getStringByPath(CONTINUE_BUTTON_TEXT) ?: ""
    }

    fun getContinueText(): String {
        return registrationModule?.getStringByPath("text.btnContinue") ?: ""
    }

    /**
     * orEmpty turns a missing template into "" before the replacements, so they still run; for
     * example "Join {brandAppName}" with programTitle "Acme" becomes "Join Acme" before the
     * support number is inserted.
     */
    fun getPhoneNumberBody(programTitle: String): String {
        return registrationModule?.getStringByPath("component.phoneNumber.text.lblBody")
            .orEmpty()
            .replace("{brandAppName}", programTitle)
            .replaceSupportPhoneNumber(configManager.getPhoneNumber())
    }

    fun getProfilePhoneNumberBody(programTitle: String): String {
        return accountModule?.getStringByPath("component.profile.component.phoneNumber.text.lblBody")
            .orEmpty()
            .replace("{brandAppName}", programTitle)
            .replaceSupportPhoneNumber(configManager.getPhoneNumber())
    }

    /**
     * {buttonTitle} is filled from the registration continue text, so the registration module is
     * read twice, and the two program-name arguments fill the remaining placeholders.
     */
    fun getPhoneMessage(programName: String, programAndGenericName: String): String {
        return registrationModule?.getStringByPath("component.phoneNumber.text.lblMessage").orEmpty()
            .replace("{buttonTitle}", getContinueText())
            .replace("/n", "")
            .replace("{brandAppName}", programName)
            .replace("{programAndGenericName}", programAndGenericName)
    }

    /**
     * Reads the same profile template as getProfileUpdateMessage; only the button title differs,
     * here the support continue text uppercased, there the account update text unchanged.
     */
    fun getProfilePhoneMessage(programName: String, programTitle: String): String {
        return accountModule?.getStringByPath("component.profile.component.phoneNumber.text.lblMessage").orEmpty()
            .replace("{buttonTitle}", getInjectionContinueTitle().uppercase())
            .replace("{brandAppName}", programName)
            .replace("{programAndGenericName}", programTitle)
    }

    fun getProfileUpdateMessage(programName: String, programTitle: String): String {
        return accountModule?.getStringByPath("component.profile.component.phoneNumber.text.lblMessage").orEmpty()
            .replace("{buttonTitle}", getUpdateButtonTitle())
            .replace("{brandAppName}", programName)
            .replace("{programAndGenericName}", programTitle)
    }

    fun getPhoneNumberTitle(): String {
        return registrationModule?.getStringByPath("component.phoneNumber.text.lblTitle") ?: ""
    }

    fun getProfilePhoneNumberTitle(): String {
        return accountModule?.getStringByPath("component.profile.component.phoneNumber.text.lblTitle") ?: ""
    }

    fun getPhoneNumberError(): String {
        return textModule?.getStringByPath("phone.text.error") ?: ""
    }

    fun getPhoneTitle(): String {
        return textModule?.getStringByPath("phone.text.title") ?: ""
    }

    fun getPhoneNumberFormat(): String {
        return textModule?.getStringByPath( "phoneType.other.phoneNumberFormat") ?: ""
    }

    fun getPhoneNumberFormatSingle(): String {
        return textModule?.getStringByPath( "phoneType.other.phoneNumberFormatSingle") ?: ""
    }

    fun getPhoneTypeTitle(): String {
        return textModule?.getStringByPath("phoneType.text.title") ?: ""
    }

    /**
     * Each entry's title becomes the name, or "" when it is null, and its value becomes the id; an
     * empty picker list gives an empty list.
     */
    fun getPhoneTypeOptions(): List<BottomSheetItem> {
        return getPickerData().map { BottomSheetItem(name = it.title.orEmpty(), id = it.value) }
    }

    fun getPhoneTypeLabel(): String {
        return textModule?.getStringByPath("phoneType.text.phoneType") ?: ""
    }

    fun getPhoneTypePlaceholder(): String {
        return textModule?.getStringByPath("phoneType.text.placeholder") ?: ""
    }

    fun getPhoneMaxLength(): Int {
        return textModule?.getIntegerByPath("phone.other.maxLength") ?: 0
    }

    fun getPhonePlaceholder(): String {
        return textModule?.getStringByPath("phone.text.placeholder") ?: ""
    }

    fun getPickerData(): List<PickerData> {
        // The as-cast passes null through but throws ClassCastException if the path holds a
        // non-array element.
        val pickerData =  textModule?.getElementByPath("phoneType.other.pickerData") as JsonArray?
        val type = object : TypeToken<List<PickerData>>() {}.type
        return configManager.parseJsonType(pickerData, type) ?: emptyList()
    }

    /**
     * Both name lookups take the first config whose id matches and return "" when the configs are
     * null, nothing matches or the name is null.
     */
    fun getBrandProgramName(productId: String): String {
        return configManager.getProgramConfigs()?.find { productId == it.id }?.brandProgramName.orEmpty()
    }

    fun getProgramAndGenericName(productId: String): String {
        return configManager.getProgramConfigs()?.find { productId == it.id }?.programAndGenericName.orEmpty()
    }

    fun getEditsNotSavedAlert(): EventDialog? {
        // The cast throws if alert.editsNotSaved holds a non-object element.
        return configManager.parseJson(
            globalModule?.getElementByPath("alert.editsNotSaved") as JsonObject?,
            EventDialog::class.java
        )
    }


    /** The phone-number step's own block of the registration config. */
    fun getScreenConfig(): JsonObject? =
        registrationModule?.getElementByPath<JsonObject>("component.phoneNumber")
}
