/*
 * Reads the reminder screen's texts from the account module's config and its back icon from the
 * global icons, once at construction, exposing each as a read-only property.
 */
package com.priveren.vc.samd.ui.topicalloggingreminder

import android.graphics.drawable.Drawable
import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.ImageAssetManager

class TopicalLoggingReminderConfigurator(
    private val configManager: ConfigManager,
    private val imageAssetManager: ImageAssetManager,
) {

    private var module = configManager.getModule("account")
    /**
     * This is null when the module is null, so every text below becomes an empty string; a
     * non-null element that is not a JsonObject makes this cast throw.
     */
    private val component = module?.getElementByPath("component.topicalLoggingReminder") as JsonObject?
    val title: String = component?.getStringByPath("text.title") ?: ""
    val subtitle: String = component?.getStringByPath("text.subtitle") ?: ""
    val exampleTitle: String = component?.getStringByPath("text.exampleTitle") ?: ""
    val exampleBody: String = component?.getStringByPath("text.exampleBody") ?: ""
    val pushNotificationTitle: String = component?.getStringByPath("text.pushNotificationTitle") ?: ""
    val pushNotificationBody: String = component?.getStringByPath("text.pushNotificationBody") ?: ""
    /**
     * A missing icon name passes an empty string to getDrawable.
     */
    val navBackIcon = imageAssetManager.getDrawable(configManager.getIcon("icon.navBack", "global") ?: "")

    companion object
}
