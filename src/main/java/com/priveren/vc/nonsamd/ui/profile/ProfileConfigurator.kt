/*
 * Reads profile and account settings from ConfigManager's JSON modules for the profile screens.
 * The account and textField modules are fetched through delegates, and several values are computed
 * once at construction from them. Gson parsing uses private TypeToken subclasses, and every getter
 * falls back to an empty string, list or null result when its path is missing.
 */
package com.priveren.vc.nonsamd.ui.profile

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager
import model.ProfileItem
import app.reporting.getPersonalContactCellItems
import app.reporting.getPersonalContactItems
import app.events2.EventDialog
import app.menu.SettingMenuItem

class ProfileConfigurator(private val configManager: ConfigManager) {
    /**
     * Declared before the properties that read it at construction (profileLabel through
     * parseAccountItems), so its delegate already exists when they run.
     */
    private val accountModule by lazyNoSync {
        configManager.getModule("account")
    }

    private fun parseAccountItems(): List<SettingMenuItem> {
        val elem = accountModule?.getElementByPath<JsonArray>("other.accountItems")
        // A missing array or a null parse result yields an empty list instead of failing.
        return configManager.parseJsonType(elem, AccountItemsTypeToken().type) ?: listOf<SettingMenuItem>()
    }

    private val textFieldModule by lazyNoSync {
        configManager.getModule("textField")
    }

    val dateFormat = textFieldModule?.getStringByPath("dateOfBirth.text.dateFormat").orEmpty()

    val navBackIcon = configManager.getIcon("icon.navBack", "global").orEmpty()

    /**
     * Fixed at construction; it is "" when no account item has id "profile".
     */
    val profileLabel = parseAccountItems().find { it.id == "profile" }?.title ?: ""

    fun getAccountItems() = configManager.getPersonalContactCellItems()

    fun getSections() = configManager.getPersonalContactItems()

    fun getDeleteAccountAlert() = configManager.parseJson(
        accountModule?.getElementByPath<JsonObject>("component.profile.deleteAccount.alert.settingDeleteAccountAlert"),
        EventDialog::class.java
    )

    /**
     * Empty when the deleteAccount object or its id is absent.
     */
    fun getDeleteAccountId() = accountModule?.getElementByPath<JsonObject>("component.profile.deleteAccount")?.getStringByPath("id").orEmpty()

    // Profile items of the selected program, limited to the ids listed in the account module
    fun getProfileItems(): List<ProfileItem> {
        val selectedProgram = configManager.selectedProgramModule()
        val profileIds = accountModule?.getElementByPath<JsonArray>("component.profile.component.other.profileItemIDs")?.map { it.asString }
        val elem = selectedProgram?.getElementByPath<JsonObject>("profile")
        val profileItems: Map<String, ProfileItem>? = configManager.parseJsonType(elem, ProfileItemsTypeToken().type)
        // Keeps map values whose id is listed. For profile {a, b, c} and ids ["b"], the result is
        // [b]. When the id list is missing, the check is never true, so the result is empty. The
        // order follows the map, not the id list.
        return profileItems?.values?.toList()?.filter { profileIds?.contains(it.id) == true } ?: emptyList()
    }

    /**
     * Re-reads and re-parses the configuration on every call.
     */
    fun getItemText(key: String) = getProfileItems().find { it.id == key }?.label?.text.orEmpty()

    /**
     * Gson needs a subclass here to keep the generic element type, which erasure would otherwise
     * drop.
     */
    private class AccountItemsTypeToken : TypeToken<List<SettingMenuItem>>()

    private class ProfileItemsTypeToken : TypeToken<Map<String, ProfileItem>>()

    companion object
}
