/*
 * Reads the dosing reminder section of the account module once, at construction, and exposes its
 * overview texts and the global back-navigation icon as properties for the reminder view model.
 * Each text is looked up inside the component.dosingReminder node. If the account module or that
 * node is missing, the optional texts are null, while title and body fall back to an empty string.
 */
package com.priveren.vc.samd.ui.medicationreminder

import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager

/**
 * Provides the medication reminder screen texts and icon from the app configuration.
 */
class MedicationReminderConfigurator(private val configManager: ConfigManager) {
    private var account = configManager.getModule("account")
    /**
     * The nullable cast lets a null lookup result through as null, but any element at this path
     * that is not a JSON object throws ClassCastException.
     */
    private val dosingReminder = account?.let { getElementByPath(it, "component.dosingReminder") as JsonObject? }

    /**
     * Initializers run top to bottom, so these reads need dosingReminder declared above them. The
     * full path for this one is account, then component.dosingReminder, then
     * component.overview.text.lblTitle.
     */
    val title = dosingReminder?.let { getStringByPath(it, "component.overview.text.lblTitle") } ?: ""
    val body = dosingReminder?.let { getStringByPath(it, "component.overview.text.lblBody") } ?: ""
    val notSetTitle = dosingReminder?.let { getStringByPath(it, "component.overview.text.lblNotSetTitle") }
    val notSetBody = dosingReminder?.let { getStringByPath(it, "component.overview.text.lblNotSetBody") }
    val beginButton = dosingReminder?.let { getStringByPath(it, "component.overview.text.btnBegin") }
    val notificationTitle = dosingReminder?.let { getStringByPath(it, "component.overview.text.lblNotificationTitle") }
    val notificationDescription = dosingReminder?.let { getStringByPath(it, "component.overview.text.lblNotificationDescription") }
    /**
     * Read from the global module, so the icon does not depend on the account lookup above.
     */
    val navBackIcon = configManager.getIcon("icon.navBack", "global") ?: ""
    val exampleTitle = dosingReminder?.let { getStringByPath(it, "component.overview.text.lblExampleTitle") }
    val exampleBody = dosingReminder?.let { getStringByPath(it, "component.overview.text.lblExampleBody") }
    val reminder = dosingReminder?.let { getStringByPath(it, "component.overview.text.lblReminder") }
    val alertOn = dosingReminder?.let { getStringByPath(it, "component.overview.text.lblAlertOn") }
    val dosingDay = dosingReminder?.let { getStringByPath(it, "component.overview.text.lblDosingDay") }
    val time = dosingReminder?.let { getStringByPath(it, "component.overview.text.lblTime") }

    companion object
}

// The string lookups above pass the node first, as in the Java form of the path extensions.
private fun getStringByPath(element: JsonObject, path: String): String? = element.getStringByPath(path)
