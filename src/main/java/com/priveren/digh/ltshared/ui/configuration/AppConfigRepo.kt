/*
 * Older configuration holder that parses JSON once in setup and serves text by key through a
 * process-wide shared instance, falling back to a placeholder string when lookup fails; every
 * reader catches all exceptions and returns null instead.
 */
package com.priveren.digh.ltshared.ui.configuration

import com.priveren.digh.ltshared.constant.AppConfigurationKey

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

@Deprecated("The new AppConfigRepository is preferred.")
class AppConfigRepo {

    /**
     * Unset until setup runs; reads before then throw inside the try blocks and yield null.
     */
    private lateinit var element : JsonElement

    companion object {
        var shared = AppConfigRepo()
    }

    // Looks the key up under phone -> text; any failure yields null
    private fun getText(key: String): String? {
        return try {
            element.jsonObject[AppConfigurationKey.ROOT_NODE_PHONE.key]!!
                .jsonObject[AppConfigurationKey.ROOT_NODE_TEXT.key]!!
                .jsonObject[key]?.let {
                it.jsonPrimitive?.contentOrNull
            }
        } catch (throwable : Throwable) {
            null
        }
    }

    @Deprecated("We can remove this function if there's no use case for it.")
    internal fun getObject(key: String) : JsonElement? {
        return try {
            element.jsonObject[key]
        } catch (throwable : Throwable) {
            null
        }
    }

    @Deprecated("We can remove this function if there's no use case for it.")
    internal fun getString(key: String) : String? {
        return try {
            element.jsonObject[key]?.let {
                it.jsonPrimitive?.contentOrNull
            }
        } catch (throwable : Throwable) {
            null
        }
    }

    internal fun string(key: AppConfigurationKey

    ): String {
        // Missing text becomes PLACEHOLDER!!! plus the key, e.g. PLACEHOLDER!!!login_title.
        return getText(key.key) ?: "PLACEHOLDER!!!${key.key}"
    }

    /**
     * Replaces shared with this instance, so the last instance set up wins; a parse error throws
     * before shared changes.
     */
    fun setup(jsonString: String) {
        element = Json.parseToJsonElement(jsonString)
        shared = this
    }
}
