/*
 * Reads a list of URL strings from the "legal" configuration module. The module is loaded from the
 * config manager on first use and reused afterwards.
 */
package com.priveren.vc.common.ui.common

import com.google.common.reflect.TypeToken
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.priveren.vc.common.extensions.getElementFromModule
import com.priveren.vc.common.extensions.lazyNoSync
import com.priveren.vc.common.manager.ConfigManager
import javax.inject.Inject
import kotlin.Lazy

class ExternalLinkConfigurator @Inject constructor(
    private val configManager: ConfigManager,
) {

    companion object

    private val linksModule: Lazy<JsonObject?> = lazyNoSync { configManager.getModule("legal") }

    private fun getLinksModule() = linksModule.value

    fun getInternalLillyUrls(): List<String> {
        // The element must be a JSON array or null, since any other element type makes this cast
        // throw. A null module, element or parsed list gives an empty list.
        val jsonUrls = getLinksModule()?.let { getElementFromModule(module = it, key = "internalLillyURLs") } as JsonArray?
        val type = object : TypeToken<List<String>>() {}.type
        return (configManager.parseJsonType(jsonUrls, type) as List<String>?) ?: ArrayList()
    }

}
