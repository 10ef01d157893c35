/*
 * Builds the about screen's texts, icon name, menu item lists and program description from
 * configuration modules held by ConfigManager. The module JSON, the plain texts, the icon name and
 * buildInfo are read once when the object is built, while the getters ask ConfigManager or
 * PreferenceManager again on every read. accountDescription uses the program chosen in preferences
 * if there is one, and otherwise the default from the configurations module. Item lists are parsed
 * into SettingMenuItem lists through ConfigManager, with an empty list as the fallback.
 */
package com.priveren.vc.nonsamd.ui.about

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getPlatformString
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.replaceIgnoreCase
import com.priveren.vc.common.extensions.replaceTrademark
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import app.menu.SettingMenuItem

class AboutConfigurator(
    private val configManager : ConfigManager,
    private val preferenceManager: PreferenceManager
) {
    /**
     * These modules are fetched once at construction, so the fields below do not see later changes
     * in ConfigManager, and a missing module leaves every value taken from it empty.
     */
    private var accountJson : JsonObject? = configManager.getModule("account")
    private val configurationsJson: JsonObject? = configManager.getModule("configurations")
    private val accounts : JsonArray? = configManager.getPrograms()

    /**
     * Each text falls back to an empty string when the module or the path is missing, so with no
     * "account" module appVersion is "".
     */
    val appVersion : String = accountJson?.let { json -> json.getStringByPath("component.about.text.appVersion") } ?: ""
    val manufacturerInfo : String = accountJson?.let { json -> json.getStringByPath("component.about.text.manufacturerInfo") } ?: ""
    val title : String = accountJson?.let { json -> json.getStringByPath("component.about.text.title") } ?: ""
    val navIcon: String = configManager.getIcon("icon.navBack", "global") ?: ""
    val buildInfo: String = configManager.getMmnNumber()
    private val phoneNumber: String = configurationsJson?.let { json -> json.getStringByPath("phoneNumber") } ?: ""

    /**
     * Read on every access rather than stored, so it follows whatever program ConfigManager
     * reports at that moment.
     */
    val programName: String
        get() = configManager.getProgramName()

    val accountDescription: String
        get() {
            // A stored "selected_program" id means a program was chosen, and its own description
            // is used; null falls through to the default description below.
            val selectedAccountId = preferenceManager.getString("selected_program")
            if (selectedAccountId != null) {
                // Matches the program entry whose "id" equals the stored id; with no match or no
                // programs array, the result is "" and the placeholder step leaves it empty.
                val account = accounts?.find { jsonElement ->
                    jsonElement.asJsonObject.getStringByPath("id") == selectedAccountId
                }
                val accountAboutDescription = account?.let {
                    it.getStringByPath("accountAboutDescription")
                }?.replaceTrademark(configManager.getTrademarkUnicode()) ?: ""
                // The "{brandAppName}" placeholder is replaced with the current program name, so
                // "About {brandAppName}" becomes "About X" when programName is "X".
                return accountAboutDescription.replaceIgnoreCase("{brandAppName}", programName)
            }
            // Reached only when no program is selected; reads the same key from the configurations
            // module and applies the same trademark and placeholder handling.
            val defaultAboutDescription = configurationsJson?.let {
                it.getStringByPath("accountAboutDescription")
            }?.replaceTrademark(configManager.getTrademarkUnicode()) ?: ""
            return defaultAboutDescription.replaceIgnoreCase("{brandAppName}", configManager.getProgramName())
        }

    val dateFormat: String
        get() = configManager.getDateTimestampStringFormat()

    val appInfoItems: List<SettingMenuItem>
        get() {
            // Read from the account module on every access; a missing module or path gives a null
            // element here.
            val itemsJson = accountJson?.let { account ->
                account.getElementByPath<JsonArray>("component.about.other.aboutAppInfoItems")
            }
            // The anonymous TypeToken subclass keeps the generic List<SettingMenuItem> type, so
            // Gson can build elements of that class rather than plain maps.
            val listType = object : TypeToken<List<SettingMenuItem>>() {}.type
            // The cast to a nullable list lets a null parse result, for example when no array
            // exists at the path, fall back to an empty list.
            return configManager.parseJsonType(itemsJson, listType) as List<SettingMenuItem>? ?: emptyList()
        }

    val aboutItems: List<SettingMenuItem>
        get() {
            val itemsJson = accountJson?.let { account ->
                account.getElementByPath<JsonArray>("component.about.other.aboutItems")
            }
            val listType = object : TypeToken<List<SettingMenuItem>>() {}.type
            // Same parsing as appInfoItems, but from the "aboutItems" path.
            return configManager.parseJsonType(itemsJson, listType) as List<SettingMenuItem>? ?: emptyList()
        }

    val buildNumber: String
        get() = configManager.getLocale()

    val buildDate: String
        get() = configManager.getLastUpdatedTimestamp()

    /**
     * The identifier is stored as a JSON object and reduced to one string by getPlatformString; a
     * missing module, path or result gives "".
     */
    val uniqueDeviceId: String
        get() = accountJson?.let {
            val udi = it.getElementByPath<JsonObject>("component.about.text.uniqueDeviceIdentifier")
            udi?.getPlatformString()
        } ?: ""

    val copyright: String
        get() = configManager.getPhoneNumber()

    companion object
}
