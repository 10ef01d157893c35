/*
 * Turns the first-time confirmation section of the medication plan setup config module into typed
 * objects. The text block and the option items are each reached by a chain of keys, cast to a Gson
 * JsonObject or JsonArray, and passed to configManager.parseJsonType with a TypeToken that keeps
 * the generic target type. It also finds a program config by product id.
 */
package com.priveren.vc.samd.ui.setupplan.firsttime

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.priveren.vc.common.extensions.getElementByPath
import com.priveren.vc.common.manager.ConfigManager
import com.priveren.vc.common.repository.entity.ProductConfig
import model.ConfirmationOption
import firsttimemodel.ConfirmationText

class FirstTimeConfirmationConfigurator(
    private val configManager: ConfigManager
) {

    private val config = configManager.getModule("medicationPlanSetup")

    fun getConfirmationOptions(): List<ConfirmationOption>? {
        // The path is firstTimeConfirmation, then other, then firstTimeConfirmationItems. A
        // missing key gives null through the safe calls, but an element of another JSON kind makes
        // the cast throw ClassCastException.
        val firstTimeConfirmation = config?.getElementByPath("firstTimeConfirmation") as JsonObject?
        val firstTimeConfirmationOty = firstTimeConfirmation?.getElementByPath("other") as JsonObject?
        val firstTimeConfirmationItems = firstTimeConfirmationOty?.getElementByPath("firstTimeConfirmationItems") as JsonArray?
        return configManager.parseJsonType(firstTimeConfirmationItems, object : TypeToken<List<ConfirmationOption?>?>() {}.type)
    }

    fun getConfirmationText(): ConfirmationText? {
        val confirmationText = config?.let {
            (it.getElementByPath("firstTimeConfirmation") as JsonObject?)
                ?.getElementByPath("text") as JsonObject?
        }
        return configManager.parseJsonType(confirmationText, object : TypeToken<ConfirmationText?>() {}.type)
    }

    /**
     * Linear scan that stops at the first match, so with ids a, b, a and productId a, the first
     * entry wins. Returns null when getProgramConfigs gives null or no id matches.
     */
    fun findProductConfig(productId: String): ProductConfig? {
        val list = configManager.getProgramConfigs()
        return if (list == null) null else {
            var programConfig: ProductConfig? = null
            val iterator: Iterator<Any?> = list.iterator()
            while (iterator.hasNext()) {
                // Every element is cast to ProductConfig, so an element of another type, or a null
                // one, throws instead of being skipped.
                val productConfig = iterator.next() as ProductConfig
                if (productId == productConfig.id) {
                    programConfig = productConfig
                    break
                }
            }
            programConfig
        }
    }

    fun getDefaultProductId(): String? {
        return configManager.getRegisteredUnicode()
    }

    companion object
}
