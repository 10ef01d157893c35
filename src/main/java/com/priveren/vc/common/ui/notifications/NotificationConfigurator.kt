/*
 * Reads the notification screen settings from the account and global config modules: the back icon
 * name, the notifications title, the editable notification items, the primary colour and the SMS
 * help number. The icon name and the title are resolved once, at construction. The item list is
 * re-read from config on every call.
 */
package com.priveren.vc.common.ui.notifications

import androidx.annotation.ColorInt
import com.google.gson.JsonArray
import com.google.gson.reflect.TypeToken
import com.priveren.digh.ltshared.ui.design.color.ColorSheet
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.parseColorSafe
import com.priveren.vc.common.manager.ConfigManager
import app.menu.SettingMenuItem

class NotificationConfigurator(private val configManager: ConfigManager) {

    /**
     * Must stay declared above notificationsTitle. Property initializers run in order, and
     * loadAccountItems would otherwise still see this as null. A missing module makes every lookup
     * fall back to null or empty.
     */
    private var accountConfig = configManager.getModule("account")

    /**
     * Returns the nav back icon name.
     */
    val navBackIcon = configManager.getIcon(
        iconName = "icon.navBack",
        moduleId = "global"
    ).orEmpty()

    /**
     * Empty when no account item has the id notifications.
     */
    val notificationsTitle = loadAccountItems().find { it.id == "notifications" }?.title.orEmpty()

    private fun loadAccountItems(): List<SettingMenuItem> {
        // The cast throws if the path holds something other than an array. A null parse result
        // yields an empty list.
        val jsonElement = accountConfig?.getElementByPath("other.accountItems") as JsonArray?
        val type = object : TypeToken<List<SettingMenuItem>>() {}.type
        return configManager.parseJsonType(jsonElement, type) ?: emptyList()
    }

    /**
     * Holds data definition for edit notification list item using notificationItem and toggle switch
     */
    fun getEditNotificationItems(): List<NotificationItem>? {
        val jsonElement = accountConfig?.getElementByPath(
            member = "component.editNotifications.other.editNotificationItems"
        ) as JsonArray?
        val type = object : TypeToken<List<NotificationItem>>() {}.type
        return configManager.parseJsonType(jsonElement, type)
    }

    @ColorInt
    fun getPrimaryColor(): Int {
        return parseColorSafe(configManager.getColor(ColorSheet.PRIMARY_DEFAULT))
    }

    fun getHelpPhone(): String {
        return configManager.getSmsPhoneNumber()
    }

    companion object
}
