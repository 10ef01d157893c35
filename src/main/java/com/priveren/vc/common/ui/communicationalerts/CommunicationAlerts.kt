/*
 * Reads the communication-alert settings from the account module of the loaded configuration and
 * hands them out as typed values. The account module and its component.communicationAlerts node
 * are looked up once, when the object is built. Each text getter then walks a text.* path under
 * that node and returns the string, or null when the node is absent or the lookup yields null. The
 * category list is parsed into AlertItem objects by the config manager, while the brand, phase and
 * back-icon queries go straight to the config manager.
 */
package com.priveren.vc.common.ui.communicationalerts

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.priveren.digh.ltshared.brand.Brand
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.manager.ConfigManager
import notification.AlertItem
import notification.CnaNotification
import java.util.Locale

class CommunicationAlerts(private val configManager: ConfigManager) {
    private val navBackIcon: String
    private var accountComponent: JsonObject? = configManager.getModule("account")
    /**
     * This is null when the account module is missing. If the node exists but is not a JSON
     * object, the cast throws while the object is being built.
     */
    private var alertsComponent: JsonObject? = accountComponent?.let { getElementByPath(it, "component.communicationAlerts") as JsonObject? }

    init {
        // Resolved once at construction; a missing icon becomes an empty string, so callers always
        // get a non-null value.
        navBackIcon = configManager.getIcon("icon.navBack",  "global") ?: ""
    }

    /**
     * Subclassing TypeToken keeps the List<AlertItem?> element type at runtime, which Gson needs
     * to build typed items.
     */
    private class CategoryListToken : TypeToken<List<AlertItem?>?>()

    fun getAlertCategories(): CnaNotification {
        val categoriesJson =
            alertsComponent?.let { getElementByPath(it, "component") as JsonArray? }
        return CnaNotification(
            list = configManager.parseJsonType<List<AlertItem?>>(
                categoriesJson, CategoryListToken().type
            ) as List<AlertItem?>?
        )
    }

    fun getBodyMessage(): String? {
        // Every text getter follows this shape. It is null-safe for the node and the path, but a
        // value that is an object or array instead of a primitive makes the cast throw.
        return alertsComponent?.let {
            (getElementByPath(
                it,
                "text.bodyMessage"
            ) as JsonPrimitive?)?.asString
        }
    }

    fun getBody(): String? {
        return alertsComponent?.let {
            (getElementByPath(
                it,
                "text.body"
            ) as JsonPrimitive?)?.asString
        }
    }

    fun getSettingsButtonText(): String? {
        return alertsComponent?.let {
            (getElementByPath(
                it,
                "text.btnSettings"
            ) as JsonPrimitive?)?.asString
        }
    }

    fun getNavBackIcon(): String {
        return navBackIcon
    }

    fun getSettingsLabel(): String? {
        return alertsComponent?.let {
            (getElementByPath(
                it,
                "text.lblSettings"
            ) as JsonPrimitive?)?.asString
        }
    }

    fun getLanguage(): String {
        return configManager.getPhoneNumber()
    }

    fun getSubtextBody(): String? {
        return alertsComponent?.let {
            (getElementByPath(
                it,
                "text.subtextBody"
            ) as JsonPrimitive?)?.asString
        }
    }

    fun getSubtext(): String? {
        return alertsComponent?.let { (getElementByPath(it, "text.subtext") as JsonPrimitive?)?.asString }
    }

    fun getSubtitleBody(): String? {
        return alertsComponent?.let {
            (getElementByPath(
                it,
                "text.subtitleBody"
            ) as JsonPrimitive?)?.asString
        }
    }

    fun getSubtitle(): String? {
        return alertsComponent?.let {
            (getElementByPath(
                it,
                "text.subtitle"
            ) as JsonPrimitive?)?.asString
        }
    }

    fun getTitle(): String? {
        return alertsComponent?.let { (getElementByPath(it, "text.title") as JsonPrimitive?)?.asString }
    }

    fun getNotificationLabel(): String? {
        return alertsComponent?.let {
            (getElementByPath(
                it,
                "text.lblNotification"
            ) as JsonPrimitive?)?.asString
        }
    }

    fun isEbglyssBrand(): Boolean {
        // Compares the selected program id with the lowercased enum name; Locale.ROOT keeps that
        // lowercasing the same whatever the device language.
        return configManager.getSelectedProgramId() == Brand.EBGLYSS.name.lowercase(Locale.ROOT)
    }

    fun isFeatureEnabled(): Boolean {
        // Delegates entirely to the config manager's multi-phase check.
        return configManager.hasMultiplePhases()
    }

    companion object
}
