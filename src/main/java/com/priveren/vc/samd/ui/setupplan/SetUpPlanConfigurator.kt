/*
 * Reads the medicationPlanSetup section of the selected program module held by ConfigManager. The
 * exit-alert flag falls back to false when it is absent. The stages object can be fetched whole or
 * split into a key-to-element map, and each element can then be parsed into Stages. Plan setup
 * counts as available when ConfigManager reports multiple phases.
 */
package com.priveren.vc.samd.ui.setupplan

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getBooleanByPath
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.manager.ConfigManager

class SetUpPlanConfigurator(private val configManager: ConfigManager) {

  fun getExitAlertFlag(): Boolean =
    configManager.selectedProgramModule()?.getBooleanByPath(
      "medicationPlanSetup.exitAlertFlag",
    ) ?: false

  fun getStagesElement(): JsonObject? {
    val programModule = configManager.selectedProgramModule()
    return try {
      // A value at this path that is not a JSON object makes the cast throw, and the catch turns
      // that into null.
      programModule?.getElementByPath("medicationPlanSetup.component.stages") as JsonObject?
    } catch (E: Exception) {
      null
    }
  }

  fun getStageElements(): HashMap<String, JsonElement> {
    // Stays empty when the stages object is missing, so callers get an empty map rather than null.
    val stageElements = HashMap<String, JsonElement>()
    getStagesElement()?.run {
      keySet().forEach { key ->
        val element = this[key]
        stageElements[key] = element
      }
    }
    return stageElements
  }

  fun parseStages(jsonElement: JsonElement?): Stages? {
    return configManager.parseJsonType(jsonElement, StagesTypeToken().type)
  }

  fun isPlanSetupAvailable(): Boolean = configManager.hasMultiplePhases()

  private class StagesTypeToken : TypeToken<Stages>()

  companion object
}
