/*
 * Reads values out of parsed Gson trees by dot-separated paths, and turns objects into JSON text.
 * getElementByPath does the walking. The typed getters convert what it finds and turn conversion
 * failures into null. Arrays are never indexed by path; they are always entered through their
 * first element.
 */
package com.priveren.vc.common.extensions

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * Each object consumes one path segment and recurses on the rest, while an array passes the whole
 * path to its first element. For {"a":[{"b":1}]} and "a.b", "a" is taken, then "b" is read from
 * the array's first object. A primitive or JsonNull falls through to null. A missing member also
 * gives null, and so do an empty array and a non-object element, through the catch.
 */
fun <T> JsonElement.getElementByPath(member: String): T? {
    return try {
        val nodes = member.split(".")
        for (i in nodes.indices) {
            val node = nodes[i]
            if (i == nodes.lastIndex) {
                if (this is JsonObject) {
                    return this[node] as T?
                } else if (this is JsonArray) {
                    return this[0].asJsonObject[node] as T?
                }
            } else {
                if (this is JsonObject) {
                    return this[node]?.let {
                        val path = member.substring(node.length + 1)
                        it.getElementByPath<T>(path)
                    }
                } else if (this is JsonArray) {
                    val path = member
                    return this[0].getElementByPath<T>(path)
                }
            }
        }
        null
    } catch (exception: Exception) {
        null
    }
}

fun JsonElement.getBooleanByPath(member: String): Boolean? {
    return try {
        val element = getElementByPath<JsonElement>(member)
        element?.asBoolean
    } catch (exception: Exception) {
        null
    }
}

fun JsonElement.getIntegerByPath(member: String): Int? {
    return try {
        val element = getElementByPath<JsonElement>(member)
        element?.asInt
    } catch (exception: Exception) {
        null
    }
}

fun JsonElement.getLongByPath(member: String): Long? {
    return try {
        val element = getElementByPath<JsonElement>(member)
        element?.asLong
    } catch (exception: Exception) {
        null
    }
}

fun JsonElement.getStringByPath(member: String): String? {
    val element = getElementByPath<JsonElement>(member)
    // JsonNull, objects and arrays give null, while numbers and booleans come back as their text.
    return if (element?.isJsonPrimitive == true) {
        element.asString
    } else {
        null
    }
}

fun JsonElement.getPlatformString(): String? {
    return if (this.isJsonObject) {
        // platform json, get android part
        getStringByPath("android")
    } else {
        this.asString
    }
}

fun Gson.toJsonOrNull(json: JsonElement?): String? {
    return try {
        this.toJson(json)
    } catch (exception: Exception) {
        null
    }
}

fun Any.toJsonString(): String {
    // serializeNulls writes null properties as explicit nulls instead of omitting them.
    return GsonBuilder().serializeNulls().create().toJson(this)
}
