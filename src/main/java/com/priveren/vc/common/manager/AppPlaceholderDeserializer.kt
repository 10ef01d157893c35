package com.priveren.vc.common.manager

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Deserializes a node after substituting the app placeholders in its JSON text.
 */
class AppPlaceholderDeserializer<T>(private val configManager: ConfigManager) : JsonDeserializer<T> {
    /**
     * Works on the serialized text, so a placeholder is replaced wherever it appears, in keys as
     * well as values.
     */
    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): T {
        // handle variables: {appName}
        var jsonStr = json.toString()
        // Plain text replacement: if appName holds quotes or backslashes they go into the JSON
        // unescaped.
        jsonStr = jsonStr.replace("{appName}", configManager.getAppName())
        // handle variables: {unicodeTrademark}, {unicodeRegistered}
        jsonStr = jsonStr.replace("{unicodeTrademark}", configManager.getTrademarkUnicode())
        // Substitutions run in order, so a value inserted earlier that contains a later
        // placeholder is replaced too.
        jsonStr = jsonStr.replace("{unicodeRegistered}", configManager.getRegisteredUnicode())
        // A fresh Gson is used so this deserializer is not invoked again on the same node.
        return Gson().fromJson(jsonStr, type)
    }
}
