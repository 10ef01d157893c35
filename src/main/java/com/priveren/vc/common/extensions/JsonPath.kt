package com.priveren.vc.common.extensions

import com.google.gson.JsonElement

/**
 * The element at the dot-separated [member] path under [element] (see JsonElement.getElementByPath),
 * for callers that pass the root element as the first argument; null when the path is absent.
 */
fun getElementByPath(element: JsonElement, member: String): JsonElement? =
    element.getElementByPath<JsonElement>(member)
