package com.priveren.vc.common.extensions

import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The element of a config module at a dot-separated path such as "zipCode.text.title"; null when
 * the path is absent.
 */
fun getElementFromModule(module: JsonObject, key: String): JsonElement? =
    module.getElementByPath<JsonElement>(key)

/**
 * The text at a path of a config module; null when it is absent or not a plain value.
 */
fun getStringFromModule(module: JsonObject, key: String): String? =
    getElementFromModule(module, key)?.takeIf { it.isJsonPrimitive }?.asString

/**
 * The whole number at a path of a config module; null when it is absent or not a number.
 */
fun getIntegerFromModule(module: JsonObject, key: String): Int? =
    getElementFromModule(module, key)?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isNumber }?.asInt
