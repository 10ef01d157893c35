/*
 * Reads dashboard settings from ConfigManager's JSON modules and turns them into menu items,
 * titles, texts, alerts and first-screen setup data. The dashboard, account and error modules are
 * fetched once at construction and queried by path on each call. Program-specific values are
 * looked up from the currently selected program at call time. Alerts and the first stage are
 * deserialised through ConfigManager's parse helpers. Missing text values mostly fall back to
 * empty strings, and missing objects to null.
 */
package com.priveren.vc.common.ui.dashboard

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.PreferenceManager
import app.events2.EventDialog
import menu.MenuItem
import stage.FirstStage

class DashboardConfigurator(private val configManager: ConfigManager, private val preferenceManager: PreferenceManager) {
    /**
     * Looked up once when the object is built, like the two modules below; every getter reads
     * through these references.
     */
    private var dashboardConfig = configManager.getModule("dashboard")
    private val accountConfig = configManager.getModule("account")
    private val errorConfig = configManager.getModule("error")

    companion object

    /**
     * A lambda rather than a value, so each invocation re-reads the selected program; it yields an
     * empty string when no program is selected or the program lacks layout.symptom.
     */
    val _layout: () -> String = {
        val programConfig = configManager.selectedProgramModule.invoke()
        programConfig?.getStringByPath("layout.symptom") ?: ""
    }

    /**
     * Returns the dashboard menu items in their configured order, keeping only those whose id
     * appears in ConfigManager's bottom-menu list; an absent menuItems array gives an empty list.
     */
    fun getMenuItems(): List<MenuItem> {
        val items = arrayListOf<MenuItem>()
        val dashMenuItems = dashboardConfig?.getElementByPath("menuItems") as JsonArray?
        val dashboardConfigList = configManager.getBottomMenuItems();
        dashMenuItems?.filter { dashboardConfigList.contains(it.getStringByPath("id")) }?.forEach {
            val id = it.getStringByPath("id") ?: ""
            val title = it.getStringByPath("title") ?: ""
            var icon = ""
            // System default mode picks the dark icon path, otherwise the light one; a missing
            // icon, id or title becomes an empty string.
            val iconPathToFetch = if (configManager.isSystemDefaultMode()) "icon.darkIcon" else "icon.lightIcon"
            it.getStringByPath(iconPathToFetch)?.let { it1 ->
                icon = it1
            }
            items.add(MenuItem(id, title, icon))
        }
        return items
    }

    fun getDashboardTitle(): String {
        dashboardConfig?.getStringByPath("title")?.let { return it }
        return ""
    }

    fun getFirstScreenComponent(): JsonObject? {
        // Picks the program whose id equals the selected program id; no match leaves programConfig
        // null and the result null.
        val programConfig = configManager.getPrograms()?.find {
            it.getStringByPath("id") == configManager.getSelectedProgramId()
        }
        // The catch turns any failure while reading or casting the element, such as a value that
        // is not a JSON object, into null.
        return try {
            programConfig?.getElementByPath("medicationPlanSetup.component.firstScreen") as JsonObject?
        } catch (e: Exception) {
            null
        }
    }

    fun getFirstStage(): FirstStage? {
        val firstScreen = getFirstScreenComponent()
        // The anonymous TypeToken subclass carries the full FirstStage type to the parser.
        return configManager.parseJsonType(firstScreen, object : TypeToken<FirstStage>() {}.type) as FirstStage?
    }

    /**
     * Unlike the other alerts, this one comes from the error module rather than the dashboard
     * module.
     */
    fun getExitAppAlert(): EventDialog? {
        return configManager.parseJson(
            errorConfig?.getElementByPath("component.alert.exitApp") as JsonObject?,
            EventDialog::class.java
        )
    }

    /**
     * Banner texts come from the flare module through ConfigManager.getText rather than from the
     * dashboard module.
     */
    fun getBannerTitle(): String {
        return configManager.getText("flare", "component.banner.text.lblBannerTitle")
    }


    fun getEndFlareButtonText(): String {
        return configManager.getText("flare", "component.banner.text.btnEndFlare")
    }

    fun getLogOutAlert(): EventDialog? {
        return configManager.parseJson(
            dashboardConfig?.getElementByPath("alert.logOutOfPhaseInfusion") as JsonObject?,
            EventDialog::class.java
        )
    }

    /** Title of the dashboard header, from the dashboard module's texts; empty when not set. */
    fun getHeaderTitle(): String = dashboardConfig?.getStringByPath("text.lblHeaderTitle") ?: ""

    /** Title of the selected condition (the indication); empty when none is selected. */
    fun getIndicationName(): String =
        configManager.getConditionConfig(preferenceManager.getString("selected_condition"))?.title ?: ""

    /** Alert shown before logging an injection when the HCP has to adjust the infusions first. */
    fun getHcpConfigInfo(): EventDialog? = configManager.parseJson(
        dashboardConfig?.getElementByPath("alert.hcpInfo") as JsonObject?,
        EventDialog::class.java
    )

    fun getAccountTitle():String{
        // Walks to the account module's text object and reads its lblTitle primitive as a string.
        return ((accountConfig?.getElementByPath("text") as JsonObject?)?.getElementByPath("lblTitle") as JsonPrimitive?)?.asString.toString()
    }
}
