/*
 * Turns configuration JSON from configManager into the strings, icons and card entities that the
 * home dashboard shows. The home, dashboard and programs sections, the program title and the
 * medication flag are captured at construction. The selected_program preference is read again on
 * every program lookup, so a program switch is seen without rebuilding this object. Missing
 * sections, paths or matches fall back to empty strings, 0, empty lists or null.
 */
package com.priveren.vc.ui.dashboard.home

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.db.entity.SymptomRecord
import com.priveren.vc.common.enums.ProgramFeature
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getIntegerByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.FeatureAvailabilityChecker
import com.priveren.vc.common.manager.PreferenceManager
import card.entity.PrimaryActionCardEntity
import app.events2.Icon
import app.reporting.getSymptomRecords

class HomeConfigurator(
    private val gson: Gson,
    private val configManager: ConfigManager,
    private val preferenceManager: PreferenceManager,
    featureFlagManager: FeatureAvailabilityChecker,
) {

    /**
     * Captured once, so later changes inside configManager are not seen by the methods that read
     * these fields.
     */
    private val homeConfig: JsonObject? = configManager.getModule("home")
    private val programs: JsonArray? = configManager.getPrograms()
    private var dashboardConfig: JsonObject? = configManager.getModule("dashboard")
    /**
     * Fetched on first use, and only getShareMessage triggers that first use.
     */
    private val globalModule by lazyNoSync { configManager.getModule("global") }

    private val medicationEnabled = featureFlagManager.isFeatureEnabled(ProgramFeature.Medication)

    /**
     * Unlike the captured fields, this lambda queries the selected program module each time it
     * runs; a missing module or path yields an empty string.
     */
    private val layout: () -> String = {
        configManager.selectedProgramModule()
            ?.let { it.getStringByPath("layout.symptom") }.orEmpty()
    }

    private val programTitle: String = configManager.getAndText()

    fun getBrandName(): String {
        return configManager.getProgramName()
    }

    fun getAppTitle(): String {
        return configManager.getPhoneNumber()
    }

    fun getProgramTitle(): String {
        return programTitle
    }

    /**
     * Parses icons.backgroundImage of the program whose id equals the stored selected_program;
     * when nothing matches, null is passed to parseJsonType.
     */
    fun getProgramIcon(): Icon? {
        val selectedProgramId = preferenceManager.getString("selected_program")
        // programId holds the whole program element, not its id; with duplicate ids the first one
        // in array order wins.
        val programId = programs?.find { it.asJsonObject.getStringByPath("id") == selectedProgramId }
        val icon = programId?.let { programId.getElementByPath("icons.backgroundImage") as JsonObject? }

        return configManager.parseJsonType(icon, object : TypeToken<Icon?>() {}.type) as Icon?
    }

    fun getRegion(): String {
        return configManager.getFullMonthDayYear()
    }

    /**
     * Returns the icon of a menu item whose id is among the top symptoms, or null when none match
     * or either list is missing.
     */
    fun getMenuIcon(): Icon? {
        val diaryItems = configManager.getTopSymptoms()
        val menuItems = dashboardConfig?.let { it.getElementByPath("menuItems") as JsonArray? }

        // Each matching menu item overwrites the result, so the last matching item decides it
        var menuIcon: Icon? = null
        // Example: with menu ids a, b, c and top symptoms [a, c], a sets its icon, b keeps it and
        // c replaces it.
        menuItems?.forEach { menuItem ->
            menuIcon = if (diaryItems?.contains(menuItem.getStringByPath("id")) == true) {
                val icon = menuItem?.let { it.getElementByPath("icon") as JsonObject? }
                configManager.parseJsonType(icon, object : TypeToken<Icon>() {}.type) as Icon?
            } else {
                menuIcon
            }
        }
        return menuIcon
    }

    fun getDisclaimer(): String {
        return configManager.getFullMonthDayYearFormat()
    }

    fun getGreeting(): String {
        homeConfig?.let { it.getStringByPath("others.text.lblGreeting") }?.let { return it }

        return ""
    }

    fun getShareMessage(): String {
        // The link is inserted before the brand name, so a {brandAppName} inside the link is
        // replaced too; "Try {brandAppName}: {brandShareLink}" with name N and link L gives "Try
        // N: L".
        getGlobalConfig()?.let { it.getStringByPath("text.shareLink") }?.let {
            val text = it.replace("{brandShareLink}", getShareLink())
            return text.replace(
                "{brandAppName}",
                Uri.parse(getBrandName()).toString(),
            )
        }

        return ""
    }

    /**
     * Reparsed on every call with no caching; a null parse result becomes an empty list.
     */
    private fun getSecondaryCards(): List<HomeNotificationCardData> {
        val secondaryCard: JsonArray? = homeConfig?.let {
            val component: JsonObject? = it.getElementByPath("component") as JsonObject?
            component?.let {
                it.getElementByPath("secondaryCards") as JsonArray?
            }
        }
        return configManager.parseJsonType(
            secondaryCard,
            object : TypeToken<List<HomeNotificationCardData?>?>() {}.type,
        ) as List<HomeNotificationCardData>?
            ?: emptyList()
    }

    /**
     * The first match wins, so later cards that reuse the same id are never returned.
     */
    fun findSecondaryCard(id: String): HomeNotificationCardData? {
        return getSecondaryCards().firstOrNull { it.id == id }
    }

    /**
     * Parses component.primaryCards on each call and returns the first card whose getId equals
     * cardId, or null.
     */
    fun findPrimaryCard(cardId: String): PrimaryActionCardEntity? {
        val primaryCards = homeConfig?.let { it.getElementByPath("component.primaryCards") as JsonArray? }
        return configManager.parseJsonType<List<PrimaryActionCardEntity>>(
            primaryCards,
            object : TypeToken<List<PrimaryActionCardEntity?>?>() {}.type,
        ).let {
            (it as List<PrimaryActionCardEntity>?)?.firstOrNull { card -> card.getId() == cardId }
        }
    }

    private fun getGlobalConfig(): JsonObject? {
        return globalModule
    }

    /**
     * Empty when no program matches, which leaves an empty link in the text built by
     * getShareMessage.
     */
    private fun getShareLink(): String {
        val selectedProgramId = preferenceManager.getString("selected_program")
        val programId = programs?.find { it.asJsonObject.getStringByPath("id") == selectedProgramId }
        return programId?.let { it.getStringByPath("shareLink") } ?: ""
    }

    fun getSymptomBaselineLimit(): Int {
        val selectedProgramId = preferenceManager.getString("selected_program")
        val programId = programs?.find { it.asJsonObject.getStringByPath("id") == selectedProgramId }
        // Falls back to 0 when no program matches or the limit path yields null.
        return programId?.let { it.getIntegerByPath("treatment.component.symptomBaselineValidity.limit") } ?: 0
    }

    fun getProgramAndGenericName(): String {
        val selectedProgramId = preferenceManager.getString("selected_program")
        val programId = programs?.find { it.asJsonObject.getStringByPath("id") == selectedProgramId }
        return programId?.let { it.getStringByPath("programAndGenericName") } ?: ""
    }

    fun getSymptomRecords(): List<SymptomRecord> {
        return configManager.getSymptomRecords() ?: emptyList()
    }

    /**
     * Returns the lambda rather than its value, so each caller invocation sees the program module
     * selected at that moment.
     */
    fun getLayoutSymptomProvider(): () -> String = layout

    val isMedicationEnabled: Boolean
        get() = medicationEnabled

    companion object
}
