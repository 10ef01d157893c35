/*
 * Loads the configured error alerts once and returns the one that matches a client error type. The
 * map is parsed lazily from the error module's component.alert object, with
 * AppPlaceholderDeserializer registered for Map, so the config must be loaded before the first
 * lookup. Config changes made after that lookup are not picked up.
 */
package com.priveren.vc.common.error

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.manager.AppPlaceholderDeserializer

class LC3ErrorConfigurator(private val configManager: ConfigManager) {

    private val serviceErrors: Lazy<Map<String, LC3ServiceError>> = lazy {
        val gson: Gson = GsonBuilder()
            .registerTypeAdapter(
                Map::class.java, AppPlaceholderDeserializer<Map<String, LC3ServiceError>>(configManager)
            )
            .serializeNulls()
            .create()
        // Gson returns null for a null element, so a missing module or path leaves an empty map
        // instead of failing.
        gson.fromJson<Map<String, LC3ServiceError>>(
            configManager.getModule("error")?.getElementByPath<JsonObject>("component.alert"),
            ServiceErrorsTypeToken().type
        ) ?: HashMap()

    }

    companion object {
        const val LIMIT = 8
    }

    fun getFallbackErrorTitle(): String {
        return configManager.getOkButtonText() ?: "OK"
    }


    fun getErrorByType(errorType: LC3ClientErrorType): LC3ServiceError {
        // A missing key returns an alert with an empty title, an empty dismiss string and empty
        // JSON objects, never null.
        return serviceErrors.value.getOrElse(errorType.type) {
            LC3ServiceError(
                "",
                JsonObject(),
                JsonObject(),
                ""
            )
        }
    }


}
