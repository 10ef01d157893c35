/*
 * Supplies labels, error texts, placeholders, regex patterns and length limits for address, email
 * and password text fields. Each value is read from the "textField" configuration module under a
 * dotted key. The module is fetched from the config manager on the first getter call, and the same
 * object serves every later call. String getters fall back to an empty string and integer getters
 * fall back to 0 when the module or the key's value is missing.
 */
package com.priveren.vc.common.ui.common

import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getIntegerFromModule
import com.priveren.vc.common.extensions.getStringFromModule
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager
import javax.inject.Inject
import kotlin.Lazy

class TextFieldConfigurator @Inject constructor(
    private val configManager: ConfigManager,
) {

    companion object

    private val textModule: Lazy<JsonObject?> =
        lazyNoSync { configManager.getModule("textField") }

    private fun getTextModule() = textModule.value

    /**
     * The elvis operator covers the whole chain, so a null module and a null helper result both
     * give the default.
     */
    fun getZipCodeErrorText() =
        getTextModule()?.let { getStringFromModule(module = it, key = "zipCode.text.error") } ?: ""

    fun getZipCodeTitle() =
        getTextModule()?.let { getStringFromModule(module = it, key = "zipCode.text.title") } ?: ""

    fun getApartmentTitle() =
        getTextModule()?.let { getStringFromModule(module = it, key = "apartment.text.title") } ?: ""

    fun getCityTitle() =
        getTextModule()?.let { getStringFromModule(module = it, key = "city.text.title") } ?: ""

    /**
     * Returns the pattern text only. An empty result cannot tell a missing pattern apart from one
     * configured as empty.
     */
    fun getCityRegex() =
        getTextModule()?.let { getStringFromModule(module = it, key = "city.text.regex") } ?: ""

    fun getCountryTitle() =
        getTextModule()?.let { getStringFromModule(module = it, key = "country.text.title") } ?: ""

    fun getCountryListTitle() =
        getTextModule()?.let { getStringFromModule(module = it, key = "country.text.countryListTitle") } ?: ""

    /**
     * Comes straight from the config manager and does not touch the textField module.
     */
    fun getBrandProgram() = configManager.getCspBrandProgram()

    fun getEmailErrorText() =
        getTextModule()?.let { getStringFromModule(module = it, key = "email.text.error") } ?: ""

    fun getEmailTitle() =
        getTextModule()?.let { getStringFromModule(module = it, key = "email.text.title") } ?: ""

    /**
     * Limits use the "other" segment in the key where texts use "text". A result of 0 may mean the
     * key is absent, not that the limit is zero.
     */
    fun getEmailMaxLength() =
        getTextModule()?.let { getIntegerFromModule(module = it, key = "email.other.maxLength") } ?: 0

    fun getEmailPlaceholder() =
        getTextModule()?.let { getStringFromModule(module = it, key = "email.text.placeholder") } ?: ""

    fun getEmailRegex() =
        getTextModule()?.let { getStringFromModule(module = it, key = "email.text.regex") } ?: ""

    fun getApartmentMaxLength() =
        getTextModule()?.let { getIntegerFromModule(module = it, key = "apartment.other.maxLength") } ?: 0

    fun getCityMaxLength() =
        getTextModule()?.let { getIntegerFromModule(module = it, key = "city.other.maxLength") } ?: 0

    fun getStreetAddressMaxLength() =
        getTextModule()?.let { getIntegerFromModule(module = it, key = "streetAddress.other.maxLength") } ?: 0

    fun getZipCodeMaxLength() =
        getTextModule()?.let { getIntegerFromModule(module = it, key = "zipCode.other.maxLength") } ?: 0

    /**
     * Pairs with getZipCodeMaxLength. When both keys are absent, the two limits default to 0 and
     * give a 0 to 0 range.
     */
    fun getZipCodeMinLength() =
        getTextModule()?.let { getIntegerFromModule(module = it, key = "zipCode.other.minLength") } ?: 0

    fun getPasswordErrorText() =
        getTextModule()?.let { getStringFromModule(module = it, key = "password.text.error") } ?: ""

    fun getPasswordTitle() =
        getTextModule()?.let { getStringFromModule(module = it, key = "password.text.title") } ?: ""

    fun getPasswordMaxLength() =
        getTextModule()?.let { getIntegerFromModule(module = it, key = "password.other.maxLength") } ?: 0

    fun getPasswordMinLength() =
        getTextModule()?.let { getIntegerFromModule(module = it, key = "password.other.minLength") } ?: 0

    fun getStateTitle() =
        getTextModule()?.let { getStringFromModule(module = it, key = "state.text.title") } ?: ""

    fun getStateListTitle() =
        getTextModule()?.let { getStringFromModule(module = it, key = "state.text.stateListTitle") } ?: ""

    fun getStatePlaceholder() =
        getTextModule()?.let { getStringFromModule(module = it, key = "state.text.placeholder") } ?: ""

    fun getStreetAddressTitle() =
        getTextModule()?.let { getStringFromModule(module = it, key = "streetAddress.text.title") } ?: ""

    fun getAddressTitle() =
        getTextModule()?.let { getStringFromModule(module = it, key = "address.text.title") } ?: ""

    /**
     * Like every text getter here, it never returns null.
     */
    fun getAddressSubtitle() =
        getTextModule()?.let { getStringFromModule(module = it, key = "address.text.subtitle") } ?: ""

}
