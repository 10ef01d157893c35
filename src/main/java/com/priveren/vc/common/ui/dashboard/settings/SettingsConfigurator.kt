package com.priveren.vc.common.ui.dashboard.settings

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken

import com.priveren.vc.common.enums.BottomNavItem
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager

import app.events2.EventDialog

import app.menu.SettingMenuItem

/**
 * Extracts settings menu configuration.
 */
class SettingsConfigurator(
    private val configManager: ConfigManager,
    private val preferenceManager: PreferenceManager,
) {
    companion object

    private val accountSection = configManager.getModule("account")
    private var dashboardSection = configManager.getModule("dashboard")
    /**
     * A missing icon becomes an empty name rather than null.
     */
    private val navBackIcon = configManager.getIcon("icon.navBack", "global") ?: ""

    /**
     * Fetches all supported account menu items as configured in json file.
     */
    fun getAccountItems(): List<SettingMenuItem> {
        val accountItems = accountSection?.getElementByPath<JsonObject>("other")?.getElementByPath<JsonArray>("accountItems")
        val type = object :
            TypeToken<List<SettingMenuItem>>() {}.type
        // A missing "other.accountItems" path or failed parse yields an empty list, never null.
        return configManager.parseJsonType<List<SettingMenuItem>>(accountItems, type) ?: emptyList()
    }

    fun getNavBackIcon(): String = navBackIcon

    fun getLogoutConfig(): EventDialog? = configManager.parseJson(
        accountSection?.getElementByPath<JsonObject>("alert")?.getElementByPath<JsonObject>("logout"),
        EventDialog::class.java
    )

    /**
     * Walks all menu items; the result is the title of the settings item, wherever it stands.
     */
    fun getSettingsTitle(): String? {
        var title: String? = null
        // Only the settings item sets title, so its place does not count: with items
        // [settings, home] the result is its title. Without a settings item it is null.
        dashboardSection?.getElementByPath<JsonArray>("menuItems")?.forEach { item ->
            title = if (item.getStringByPath("id") == BottomNavItem.KEY_SETTINGS.type) {
                // A settings item without a title gives "" rather than null.
                item.getStringByPath("title") ?: ""
            } else {
                title
            }
        }
        return title
    }

    /**
     * Returns account items in their configured order, kept only if their key is in the selected
     * program's list; a null program list removes every item.
     */
    fun getSelectedProgramItems(): List<SettingMenuItem> {
        // get the available program items for the program stored in shared preferences
        return configManager.getAccountItemsList(preferenceManager.getString("selected_program")).let { programItems ->
            // return only those configured account items that match the selected program
            getAccountItems().filter { accountItems ->
                programItems?.contains(accountItems.key) ?: false
            }
        }
    }

    fun getLogoutButtonText(): String? =
        accountSection?.getElementByPath<JsonObject>("text")?.getElementByPath<JsonPrimitive>("btnLogout")?.asString
}
