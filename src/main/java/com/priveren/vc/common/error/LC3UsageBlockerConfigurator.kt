/*
 * Reads usage-blocker alerts and their icon from the usageBlockers config module. Unlike the error
 * configurator, it builds a new Gson and parses again on every getUsageBlocker call, so each call
 * sees the current config. Missing entries fall back to empty values rather than null.
 */
package com.priveren.vc.common.error

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.extensions.getStringByPath
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.AppPlaceholderDeserializer
import com.priveren.vc.networking.repository.LC3UsageBlockerType

class LC3UsageBlockerConfigurator (private val configManager: ConfigManager) {

    fun getErrorIcon(): String {
        // Returns an empty string when the module, the icon object or the errorIcon entry is
        // missing.
        return configManager.getModule("usageBlockers")?.getElementByPath<JsonObject>("icon")
            ?.getStringByPath("errorIcon") ?: ""
    }

    companion object {
        const val LIMIT = 8
    }

    /**
     * One of the possible LC3UsageBlockerTypes
     * @param errorType
     */
    fun getUsageBlocker(errorType: LC3UsageBlockerType): LC3ServiceError {
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(
                LC3ServiceError::class.java,
                AppPlaceholderDeserializer<LC3ServiceError>(configManager)
            )
            .serializeNulls()
            .create()
        // Reads component.<value>.text for the given blocker; a missing path gives a null element,
        // so Gson returns null and the empty alert is returned instead.
        return gson.fromJson<LC3ServiceError>(
            configManager.getModule("usageBlockers")?.getElementByPath<JsonObject>("component.${errorType.value}.text"),
            UsageBlockerTypeToken().type
        ) ?: LC3ServiceError (
            "",
            JsonObject(),
            JsonObject(),
            "")
    }
    
}
