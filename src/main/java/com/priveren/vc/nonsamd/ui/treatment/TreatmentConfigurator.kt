/*
 * Supplies the treatment screen's settings from ConfigManager: a back icon from the global icons,
 * a page title and treatment items from the account module, and the symptom names joined into one
 * string. The icon and symptom ids are read at construction, the account module on first use, and
 * names come from MySymptomConfigurator.
 */
package com.priveren.vc.nonsamd.ui.treatment

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.nonsamd.ui.mysymptom.MySymptomConfigurator
import model.TreatmentItems

class TreatmentConfigurator(
    private val configManager: ConfigManager,
    private val symptomConfigurator: MySymptomConfigurator
) {
    companion object {
        private const val NAV_BACK_ICON_FIELD = "icon.navBack"
    }

    /**
     * A missing icon becomes an empty string rather than null.
     */
    private val navBackIcon : String = configManager.getIcon(NAV_BACK_ICON_FIELD, "global") ?: ""
    private val accountModule: JsonObject? by lazyNoSync { configManager.getModule("account") }
    private val symptomConfigIds: List<String>? = configManager.getSymptoms()

    @JvmName("accountModuleJson")
    private fun getAccountModule(): JsonObject? = accountModule
    fun getNavBackIcon(): String = navBackIcon

    fun joinSymptomNames(): String {
        // Ids whose lookup returns null are dropped and the rest joined with ", ", so ids a, b, c
        // with no text for b give the texts of a and c; a null id list gives an empty string.
        return symptomConfigIds?.mapNotNull { symptomId ->
            getSymptomName(symptomId)
        }?.joinToString() ?: ""
    }

    fun getTreatmentItems(): List<TreatmentItems> {
        val json = getAccountModule()?.getElementByPath("component.treatment.component.other.treatmentItems") as JsonArray?
        val type = object  : TypeToken<List<TreatmentItems>>(){}.type
        // A missing array or a null parse result gives an empty list.
        return configManager.parseJsonType<List<TreatmentItems>>(json, type) ?: emptyList()
    }

    fun getPageTitle(): String? {
        return configManager.getText("account", "component.treatment.component.other.text.lblPageTitle")
    }

    fun getSymptomName(symptomConfigId: String): String? {
        return symptomConfigurator.findSymptomText(symptomConfigId)
    }
}
